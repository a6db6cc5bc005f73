// Stand-in for bPermissions' API.
package de.bananaco.bpermissions.api.util;

public enum CalculableType {
	USER
}
