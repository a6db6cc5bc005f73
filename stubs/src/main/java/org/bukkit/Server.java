// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.plugin.*;

public interface Server {
	List<World> getWorlds();

	PluginManager getPluginManager();
}
