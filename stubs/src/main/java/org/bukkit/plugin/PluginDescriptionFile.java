// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public final class PluginDescriptionFile {
	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream){
		// No checks; Bukkit requires name, version and main.
		map = new Yaml().load(stream);
	}

	public String getName(){
		return (String) map.get("name");
	}

	public String getVersion(){
		return map.get("version").toString();
	}

	public String getMain(){
		return (String) map.get("main");
	}

	public Map<String, Map> getCommands(){
		return (Map) map.getOrDefault("commands", Map.of());
	}
}
