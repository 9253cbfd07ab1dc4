// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	public Set<String> permissions = new HashSet<>();
	public Vector facing = new Vector(0.6, 0, 0.8);
	public ItemStack itemInHand;
	public boolean sneaking;
	public Vector velocity;
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public Location getLocation() { return new Location(facing); }
	public ItemStack getItemInHand() { return itemInHand; }
	public boolean isSneaking() { return sneaking; }
	/**
	 * Prints to standard output instead of the player's chat.
	 */
	public void sendMessage(String message) { System.out.println(message); }
	/**
	 * Also prints the new velocity.
	 */
	public void setVelocity(Vector velocity) { System.out.println("velocity " + (this.velocity = velocity)); }
}
