// Stand-in for bPermissions' API.
package de.bananaco.bpermissions.api;

import java.util.*;

public class WorldManager {
	private static final WorldManager instance = new WorldManager();
	private final Map<String, World> worlds = new HashMap<>();

	public static WorldManager getInstance(){
		return instance;
	}

	public World getWorld(String name){
		return worlds.computeIfAbsent(name, World::new);
	}
}
