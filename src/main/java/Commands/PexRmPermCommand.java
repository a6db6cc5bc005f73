/*
 * Removes a permission node from a PermissionsEx group named by the first argument, after checking
 * that there are exactly two arguments and that the sender has ep.rmperm.
 */
package Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PexRmPermCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmnd, String label, String[] args){
		if(args.length == 2){
			if(sender.hasPermission("ep.rmperm")){
				try{
					// The group is looked up through the global permission manager, so no world
					// loop or ignored-worlds filter applies here.
					PermissionGroup group = PermissionsEx.getPermissionManager().getGroup(args[0]);
					group.removePermission(args[1]);
					sender.sendMessage(ChatColor.GREEN + "Removed " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " from " + ChatColor.AQUA + args[0]);
				}catch (Exception e){
					sender.sendMessage(ChatColor.RED + "Error: " + e.getMessage()); 
				}
			}else sender.sendMessage(ChatColor.RED + "No permission.");
		}else sender.sendMessage(ChatColor.RED + "Invalid usage.");
		// Always true, so Bukkit shows no usage text, even after errors.
		return true;
	}
}
