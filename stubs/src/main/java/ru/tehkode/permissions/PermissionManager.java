// Stand-in for PermissionsEx's API.
package ru.tehkode.permissions;

import java.util.*;

public class PermissionManager {
	private final Map<String, PermissionGroup> groups = new HashMap<>();
	private final Map<String, PermissionUser> users = new HashMap<>();

	public PermissionGroup getGroup(String name){
		return groups.computeIfAbsent(name, PermissionGroup::new);
	}

	public PermissionUser getUser(String name){
		return users.computeIfAbsent(name, key -> new PermissionUser(key, getGroup("default")));
	}
}
