// Stand-in for a Bukkit server.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;

public class StubServer implements Server, PluginManager, CommandSender {
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final JavaPlugin plugin;

	public StubServer(String... args) throws ReflectiveOperationException {
		for (String arg : args){
			// Only a named, never-enabled entry for getPlugin; a real server would load and enable
			// that plug-in.
			if (arg.matches("bPermissions|PermissionsEx")) load(new JavaPlugin(){}, new PluginDescriptionFile(new ByteArrayInputStream(("name: " + arg).getBytes())));
			else worlds.add(() -> arg);
		}
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(StubServer.class.getResourceAsStream("/plugin.yml"));
		plugin = load((JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance(), description);
		plugin.setEnabled(true);
	}

	private JavaPlugin load(JavaPlugin plugin, PluginDescriptionFile description){
		plugin.init(description);
		plugins.put(description.getName(), plugin);
		return plugin;
	}

	public List<World> getWorlds(){
		return worlds;
	}

	public PluginManager getPluginManager(){
		return this;
	}

	public Plugin getPlugin(String name){
		return plugins.get(name);
	}

	public void disablePlugin(Plugin plugin){
		((JavaPlugin) plugin).setEnabled(false);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		// Command names match by exact case here; Bukkit lowercases the label first.
		PluginCommand command = plugin.isEnabled() ? plugin.getCommand(words[0]) : null;
		if (command == null){
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The console, which holds every permission. */
	public void sendMessage(String message){
		System.out.println(message.replaceAll("\u00a7.", ""));
	}

	public boolean hasPermission(String name){
		return true;
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.dispatchCommand(server, in.nextLine());
	}
}
