// Stand-in for bPermissions' API.
package de.bananaco.bpermissions.api;

import java.util.*;

public class World {
	private final String name;
	private final Map<String, Group> groups = new HashMap<>();
	private final Map<String, List<String>> users = new HashMap<>();

	World(String name){
		this.name = name;
	}

	public Group getGroup(String group){
		return groups.computeIfAbsent(group, key -> new Group(this, key));
	}

	List<String> groupsOf(String user){
		return users.computeIfAbsent(user, key -> new ArrayList<>(List.of("default")));
	}

	void changed(String change){
		System.out.println("[bPermissions] " + name + ": " + change);
	}
}
