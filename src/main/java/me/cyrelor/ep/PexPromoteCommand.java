package me.cyrelor.ep;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Swaps a PermissionsEx user's first group for group args[1], where args[0] is the user name.
 */
public class PexPromoteCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmnd, String label, String[] args){
		if(args.length == 2){
			if(sender.hasPermission("ep.promote")){
				try{
					PermissionUser user = PermissionsEx.getUser(args[0]);
					PermissionGroup[] groups = user.getGroups();
					// Only the first group is removed and any others stay. With no groups,
					// groups[0] throws, and the catch reports it before addGroup runs.
					user.removeGroup(groups[0]);
					user.addGroup(args[1]);
					sender.sendMessage(ChatColor.AQUA + args[0] + ChatColor.GREEN + " has been promoted to: " + ChatColor.AQUA + args[1]);
				}catch (Exception e){
					sender.sendMessage(ChatColor.RED + "Error: " + e.getMessage()); 
				}
			}else sender.sendMessage(ChatColor.RED + "No permission.");
		}else sender.sendMessage(ChatColor.RED + "Invalid usage.");
		// Always true, so Bukkit's usage message never appears.
		return true;
	}
}
