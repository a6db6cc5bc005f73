/*
 * Grants a permission node to a PermissionsEx group named by the first argument, after checking
 * that there are exactly two arguments and that the sender has ep.addperm.
 */
package Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PexAddPermCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmnd, String label, String[] args){
		if(args.length == 2){
			if(sender.hasPermission("ep.addperm")){
				try{
					// The group comes from the global permission manager, so no world loop or
					// ignored-worlds filter applies here.
					PermissionGroup group = PermissionsEx.getPermissionManager().getGroup(args[0]);
					group.addPermission(args[1]);
					sender.sendMessage(ChatColor.GREEN + "Added " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " to " + ChatColor.AQUA + args[0]);
				}catch (Exception e){
					sender.sendMessage(ChatColor.RED + "Error: " + e.getMessage()); 
				}
			}else sender.sendMessage(ChatColor.RED + "No permission.");
		}else sender.sendMessage(ChatColor.RED + "Invalid usage.");
		// Always true, so Bukkit shows no usage text, even after errors.
		return true;
	}
}
