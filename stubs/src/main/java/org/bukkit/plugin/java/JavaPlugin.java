// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private FileConfiguration config;
	private boolean enabled;

	final void init(PluginDescriptionFile description){
		this.description = description;
		for (String name : description.getCommands().keySet()) commands.put(name, new PluginCommand());
	}

	public File getDataFolder(){
		return new File("plugins", description.getName());
	}

	public FileConfiguration getConfig(){
		// Bukkit also sets the jar's config.yml as defaults; not here.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		return config;
	}

	public void saveConfig(){
		try{
			getConfig().save(new File(getDataFolder(), "config.yml"));
		}catch (IOException e){
			System.err.println(e);
		}
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name){
		return commands.get(name);
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public boolean isEnabled(){
		return enabled;
	}

	protected final void setEnabled(boolean enabled){
		this.enabled = enabled;
		// Unlike Bukkit, no onDisable runs, and onEnable repeats if already enabled.
		if (enabled) onEnable();
	}

	public void onEnable(){
	}
}
