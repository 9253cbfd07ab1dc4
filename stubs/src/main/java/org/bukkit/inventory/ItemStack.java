// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Holds only a type, with no amount.
 */
public class ItemStack {
	private Material type;
	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
}
