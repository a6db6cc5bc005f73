// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.*;

public interface Plugin {
	File getDataFolder();

	PluginDescriptionFile getDescription();
}
