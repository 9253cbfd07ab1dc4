// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent {
	private Player player;
	private String reason;
	/**
	 * Public field here; Bukkit exposes isCancelled() instead.
	 */
	public boolean cancelled;
	public PlayerKickEvent(Player player, String reason) { this.player = player; this.reason = reason; }
	public Player getPlayer() { return player; }
	public String getReason() { return reason; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
