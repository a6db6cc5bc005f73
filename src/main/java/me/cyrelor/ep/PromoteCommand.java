/*
 * Moves a player between bPermissions groups. In each loaded world not in "ignored worlds", it
 * removes the player's first listed group and adds the group given as the second argument, then
 * reports the promotion once.
 */
package me.cyrelor.ep;

import de.bananaco.bpermissions.api.ApiLayer;
import de.bananaco.bpermissions.api.util.CalculableType;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PromoteCommand implements CommandExecutor {
	private EasyPromoter plugin;
	public PromoteCommand(EasyPromoter plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmnd, String label, String[] args){
		if(args.length == 2){
			if(sender.hasPermission("ep.promote")){
				try{
					for (World world : Bukkit.getServer().getWorlds()) {
						List<String> list = plugin.getConfig().getStringList("ignored worlds");
						if (!list.contains(world.getName())){
							// Only ranks[0] is removed and any other groups stay. For groups
							// [default, vip] promoted to mod, vip stays and mod is added. With no
							// groups, ranks[0] throws and the catch reports it.
							String[] ranks = ApiLayer.getGroups(world.getName(), CalculableType.USER, args[0]);
							String group = ranks[0];
							ApiLayer.removeGroup(world.getName(), CalculableType.USER, args[0], group);
							ApiLayer.addGroup(world.getName(), CalculableType.USER, args[0], args[1]);
						}
					}
					sender.sendMessage(ChatColor.AQUA + args[0] + ChatColor.GREEN + " has been promoted to: " + ChatColor.AQUA + args[1]);
					// The success message is sent once, after every world has been handled.
					return true;
				}catch (Exception e){
					sender.sendMessage(ChatColor.RED + "Error: " + e.getMessage()); 
				}
			}else sender.sendMessage(ChatColor.RED + "No permission.");
		}else sender.sendMessage(ChatColor.RED + "Invalid usage.");
		return true;
	}
}
