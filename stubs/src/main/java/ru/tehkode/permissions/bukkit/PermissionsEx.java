// Stand-in for PermissionsEx's API.
package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.*;

public class PermissionsEx {
	private static final PermissionManager manager = new PermissionManager();

	public static PermissionManager getPermissionManager(){
		return manager;
	}

	public static PermissionUser getUser(String name){
		return manager.getUser(name);
	}
}
