// Stand-in for PermissionsEx's API.
package ru.tehkode.permissions;

import java.util.*;

public class PermissionGroup {
	private final String name;
	private final Set<String> permissions = new HashSet<>();

	PermissionGroup(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean has(String permission){
		// Exact match only; PermissionsEx also resolves wildcards and inheritance.
		return permissions.contains(permission);
	}

	public void addPermission(String permission){
		permissions.add(permission);
		System.out.println("[PermissionsEx] group " + name + " + " + permission);
	}

	public void removePermission(String permission){
		permissions.remove(permission);
		System.out.println("[PermissionsEx] group " + name + " - " + permission);
	}
}
