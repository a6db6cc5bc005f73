/*
 * Writes the "ignored worlds" default into config.yml, starts metrics, then chooses executors for
 * rmperm, addperm and rank according to which permissions plugin is installed. bPermissions wins
 * when both are present. With neither plugin, the plugin disables itself.
 */
package me.cyrelor.ep;

import Commands.AddPermCommand;
import Commands.PexAddPermCommand;
import Commands.PexRmPermCommand;
import Commands.RmPermCommand;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.cyrelor.ep.Util.Metrics;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyPromoter extends JavaPlugin {
	public Logger log = Logger.getLogger("Minecraft");
	/**
	 * Default for the "ignored worlds" key; it holds a sample entry only when no config file
	 * existed at enable time.
	 */
	List<String> ignoredWorlds = new ArrayList<String>();
	public void onEnable(){
		File file = new File(getDataFolder(), "config.yml");
		if(!file.exists()){
			ignoredWorlds.add("world_example");
			this.log.info("[EasyPromoter] creating config...");
		}
		FileConfiguration config = this.getConfig();
		// With copyDefaults(true), saveConfig writes this default only where the key is missing
		// and keeps any existing value.
		config.addDefault("ignored worlds", ignoredWorlds);
		config.options().copyDefaults(true);
		this.saveConfig();
		try{
			Metrics metrics = new Metrics(this);
			metrics.start();
		}catch(IOException e) {
			this.log.info("Failed to send stats for metrics!");
		}
		this.checkPl();
	}
	public void checkPl(){
		PluginManager pm = getServer().getPluginManager();
		Plugin bPermissions = pm.getPlugin("bPermissions");
		Plugin permissionsEx = pm.getPlugin("PermissionsEx");
		if (bPermissions != null){
			this.getCommand("rmperm").setExecutor(new RmPermCommand(this));
			this.getCommand("addperm").setExecutor(new AddPermCommand(this));
			this.getCommand("rank").setExecutor(new PromoteCommand(this));
			this.log.info("[EasyPromoter] hooked with: " +bPermissions.getDescription().getName());
		}else if(permissionsEx != null){
			this.getCommand("rmperm").setExecutor(new PexRmPermCommand());
			this.getCommand("addperm").setExecutor(new PexAddPermCommand());
			this.getCommand("rank").setExecutor(new PexPromoteCommand());
			this.log.info("[EasyPromoter] hooked with: " +permissionsEx.getDescription().getName());
		}else {
			this.log.warning("[EasyPromoter] Could not find valid permissions system, shutting down plugin...");
			// No executors are set on this path before the plugin is disabled.
			pm.disablePlugin(this);
		}
	}
}
