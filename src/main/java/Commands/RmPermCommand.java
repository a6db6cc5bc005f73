/*
 * Removes a permission node from a bPermissions group in each loaded world whose name is absent
 * from the "ignored worlds" config list. It reports either success or the exception message to the
 * sender.
 */
package Commands;

import de.bananaco.bpermissions.api.WorldManager;

import java.util.List;

import me.cyrelor.ep.EasyPromoter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RmPermCommand implements CommandExecutor {
	private static WorldManager wm = WorldManager.getInstance();
	private EasyPromoter plugin;
	public RmPermCommand(EasyPromoter plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmnd, String label, String[] args){
		if(args.length == 2){
			if(sender.hasPermission("ep.rmperm")){
				try{
					for (World world : Bukkit.getServer().getWorlds()) {
						// The list is read again for every world. A missing key yields an empty
						// list, so every world passes the filter.
						List<String> list = plugin.getConfig().getStringList("ignored worlds");
						if (!list.contains(world.getName())){
							de.bananaco.bpermissions.api.World w = wm.getWorld(world.getName());
							// An exception here ends the loop, so worlds handled earlier stay
							// changed and the error message replaces the success one.
							w.getGroup(args[0]).removePermission(args[1]);
						}
					}
					sender.sendMessage(ChatColor.GREEN + "Removed " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " from " + ChatColor.AQUA + args[0]);
					return true;
				}catch (Exception e){
					sender.sendMessage(ChatColor.RED + "Error: " + e.getMessage()); 
				}
			}else sender.sendMessage(ChatColor.RED + "No permission.");
		}else sender.sendMessage(ChatColor.RED + "Invalid usage.");
		// Reached after the error, refusal or usage messages; returning true suppresses Bukkit's
		// usage text.
		return true;
	}
}
