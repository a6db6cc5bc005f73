// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()){
			try (Reader reader = new FileReader(file)){
				// Bad YAML throws here; Bukkit logs it instead.
				Map<String, Object> map = new Yaml().load(reader);
				if (map != null) config.values.putAll(map);
			}catch (IOException e){
				System.err.println(e);
			}
		}
		return config;
	}
}
