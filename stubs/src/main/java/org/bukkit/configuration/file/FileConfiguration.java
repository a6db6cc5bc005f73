// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public FileConfigurationOptions options(){
		return options;
	}

	/**
	 * Flat keys here; Bukkit splits dotted paths into sections.
	 */
	public Object get(String path){
		return values.getOrDefault(path, defaults.get(path));
	}

	public String getString(String path){
		// Casts here; Bukkit returns the value's toString.
		return (String) get(path);
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path){
		Object value = get(path);
		return value instanceof List ? (List<String>) value : List.of();
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>();
		if (options.copyDefaults) saved.putAll(defaults);
		saved.putAll(values);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)){
			new Yaml().dump(saved, writer);
		}
	}
}
