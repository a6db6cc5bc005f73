// Stand-in for PermissionsEx's API.
package ru.tehkode.permissions;

import java.util.*;

import ru.tehkode.permissions.bukkit.*;

public class PermissionUser {
	private final String name;
	private final List<PermissionGroup> groups = new ArrayList<>();

	PermissionUser(String name, PermissionGroup group){
		this.name = name;
		groups.add(group);
	}

	public PermissionGroup[] getGroups(){
		return groups.toArray(new PermissionGroup[0]);
	}

	public void removeGroup(PermissionGroup group){
		groups.remove(group);
		System.out.println("[PermissionsEx] user " + name + " - " + group.getName());
	}

	public void addGroup(String group){
		groups.add(PermissionsEx.getPermissionManager().getGroup(group));
		System.out.println("[PermissionsEx] user " + name + " + " + group);
	}
}
