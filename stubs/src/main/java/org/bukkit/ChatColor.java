// Bukkit stand-in.
package org.bukkit;

/**
 * Only one constant here, unlike Bukkit's full color set.
 */
public enum ChatColor {
	AQUA;
	public String toString() { return "\u00a7b"; }
}
