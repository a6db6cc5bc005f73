// Stand-in for bPermissions' API.
package de.bananaco.bpermissions.api;

import java.util.*;

public class Group {
	private final World world;
	private final String name;
	private final Map<String, Boolean> permissions = new HashMap<>();

	Group(World world, String name){
		this.world = world;
		this.name = name;
	}

	public void addPermission(String node, boolean value){
		permissions.put(node, value);
		world.changed("group " + name + " + " + node);
	}

	public void removePermission(String node){
		permissions.remove(node);
		world.changed("group " + name + " - " + node);
	}

	public boolean hasPermission(String node){
		return permissions.getOrDefault(node, false);
	}
}
