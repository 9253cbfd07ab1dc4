// Bukkit stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private Vector direction;
	public Location(Vector direction) { this.direction = direction; }
	/**
	 * Copies the stored vector; Bukkit derives the direction from yaw and pitch.
	 */
	public Vector getDirection() { return new Vector(direction.getX(), direction.getY(), direction.getZ()); }
}
