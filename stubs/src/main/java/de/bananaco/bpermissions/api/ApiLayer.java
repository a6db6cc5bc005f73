// Stand-in for bPermissions' API.
package de.bananaco.bpermissions.api;

import de.bananaco.bpermissions.api.util.*;

/**
 * Ignores type, unlike bPermissions, where it picks user or group.
 */
public class ApiLayer {
	public static String[] getGroups(String world, CalculableType type, String name){
		return WorldManager.getInstance().getWorld(world).groupsOf(name).toArray(new String[0]);
	}

	public static void removeGroup(String world, CalculableType type, String name, String group){
		World w = WorldManager.getInstance().getWorld(world);
		w.groupsOf(name).remove(group);
		w.changed("user " + name + " - " + group);
	}

	public static void addGroup(String world, CalculableType type, String name, String group){
		World w = WorldManager.getInstance().getWorld(world);
		w.groupsOf(name).add(group);
		w.changed("user " + name + " + " + group);
	}
}
