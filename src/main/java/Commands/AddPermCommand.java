/*
 * Grants a permission node to a bPermissions group in each loaded world whose name is not in the
 * "ignored worlds" config list, then reports the change to the sender. Argument count and the
 * ep.addperm permission are checked first.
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

public class AddPermCommand implements CommandExecutor {
	private static WorldManager wm = WorldManager.getInstance();
	private EasyPromoter plugin;
	public AddPermCommand(EasyPromoter plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmnd, String label, String[] args){
		// args[0] is the group name and args[1] the permission node; any other argument count only
		// gets a usage message.
		if(args.length == 2){
			if(sender.hasPermission("ep.addperm")){
				try{
					for (World world : Bukkit.getServer().getWorlds()) {
						List<String> list = plugin.getConfig().getStringList("ignored worlds");
						if (!list.contains(world.getName())){
							de.bananaco.bpermissions.api.World w = wm.getWorld(world.getName());
							// The node is added with the value true. An exception ends the loop,
							// so worlds handled before it keep their change and the sender sees
							// the error instead of the success message.
							w.getGroup(args[0]).addPermission(args[1], true);
						}
					}
					sender.sendMessage(ChatColor.GREEN + "Added " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " to " + ChatColor.AQUA + args[0]);
					return true;
				}catch (Exception e){
					sender.sendMessage(ChatColor.RED + "Error: " + e.getMessage()); 
				}
			}else sender.sendMessage(ChatColor.RED + "No permission.");
		}else sender.sendMessage(ChatColor.RED + "Invalid usage.");
		// Every path returns true, so Bukkit never prints the command's registered usage text.
		return true;
	}
}
