/*
 * Loads or creates a metrics config file beside the plug-in's data folder, filling in an opt-out
 * flag, a random guid and a report url. It then saves the file so the guid stays the same across
 * restarts. start schedules a daemon timer whose task calls postPlugin, which form-encodes the
 * plug-in's name and version with the guid and POSTs them. The constructor must run before start,
 * since both read the loaded configuration.
 */
package me.cyrelor.ep.Util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Sends the plug-in's name and version, with this server's guid, to the stats server every 10
 * minutes, as set in plugins/PluginMetrics/config.yml.
 */
public class Metrics {
	private final Plugin plugin;
	private final YamlConfiguration configuration;

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
		// The parent of the data folder is the shared plugins folder, so plug-ins using this class
		// share one file and one guid.
		File file = new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml");
		configuration = YamlConfiguration.loadConfiguration(file);
		configuration.addDefault("opt-out", false);
		// A new random guid is made on each call but used only when the loaded file has none; the
		// save below then fixes it in the file.
		configuration.addDefault("guid", UUID.randomUUID().toString());
		configuration.addDefault("url", "http://localhost:8080/report");
		configuration.options().copyDefaults(true);
		// With copyDefaults set, save writes every missing default into the file; an IOException
		// here leaves the constructor.
		configuration.save(file);
	}

	public boolean start(){
		if (configuration.getBoolean("opt-out")) return false;
		// A daemon timer does not keep the JVM alive; delay 0 sends the first report at once, then
		// every 600000 ms.
		new Timer("Metrics", true).schedule(new TimerTask(){
			public void run(){
				try{
					postPlugin();
				}catch (IOException e){
					// A failed report is dropped; the next one tries again.
				}
			}
		}, 0, 10 * 60 * 1000);
		return true;
	}

	private void postPlugin() throws IOException {
		String data = "plugin=" + encode(plugin.getDescription().getName()) + "&version="
				+ encode(plugin.getDescription().getVersion()) + "&guid=" + encode(configuration.getString("guid"));
		HttpURLConnection connection = (HttpURLConnection) new URL(configuration.getString("url")).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()){
			out.write(data.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the response code sends the buffered body and waits for the reply; the code
		// itself is not checked.
		connection.getResponseCode();
	}

	private static String encode(String text){
		// URLEncoder turns spaces into + and escapes & and =, so a name or version cannot split
		// the form fields.
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}
}
