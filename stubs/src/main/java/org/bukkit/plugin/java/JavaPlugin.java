// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;

public class JavaPlugin {
	/**
	 * Set directly by Server.load, not by a plugin loader.
	 */
	public Server server;
	public Server getServer() { return server; }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
