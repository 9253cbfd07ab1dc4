/*
 * Lets permitted players toggle flight with an emerald and tune its speed, using two per-player
 * maps: flightids holds the scheduler task id of each running Flight, and speeds holds the last
 * chosen speed. A player counts as flying exactly while present in flightids, which the kick and
 * damage handlers check. Every speed change goes through changeSpeed, which ends the running task,
 * stores the speed and starts a new Flight, because a Flight reads its speed only once. Quitting
 * ends flight and forgets the speed.
 */
package quavonix.quickie;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Quickie extends JavaPlugin implements Listener {
	
	private HashMap<Player, Integer> flightids = new HashMap<Player, Integer>();
	public static Quickie instance;
	
	public void onEnable() {
		instance = this;
		Logger log = Logger.getLogger("Minecraft");
		log.info("You can now perform quickies!");
		instance.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		
	}

	// Keep flying players from being kicked by the server's movement check
	@EventHandler
	public void onKick(PlayerKickEvent e) {
		// Only kicks whose reason contains this text and that hit a flying player are cancelled.
		if (e.getReason().contains("You moved too") && flightids.containsKey(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		endFlight(event.getPlayer());
		speeds.remove(event.getPlayer());
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			if (flightids.containsKey(player)) {
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("quickie") && player.getItemInHand().getType() == Material.EMERALD) {
			// Right-click without sneaking toggles flight; sneaking clicks only adjust speed, and
			// only while flying.
			if (!player.isSneaking() && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				if (flightids.containsKey(player)) {
					endFlight(player);
				} else {
					startFlight(player);
				}
			} else if (player.isSneaking() && flightids.containsKey(player)){
				double speed = getSpeed(player);
				if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
					// Right-click lowers speed by 0.4 with a floor of 0.1, so from 1.0 it goes to
					// 0.6, about 0.2, then 0.1 and stays there; left-click raises it by 0.4,
					// capped in changeSpeed.
					if (speed > .4) {
						changeSpeed(player, speed - .4);
					} else {
						changeSpeed(player, .1);
					}
				} else if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
					changeSpeed(player, speed + .4);
				}
			}
		}
	}
		
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player player = null;
		if (sender instanceof Player) {
			player = (Player)sender;
		}

		// Non-player senders are ignored, and returning true means the usage text is never shown.
		if (cmd.getName().equalsIgnoreCase("quickie") && player != null) {
			startFlight(player);
		}
		if (cmd.getName().equalsIgnoreCase("quickiequit") && player != null) {
			endFlight(player);
		}
		if (cmd.getName().equalsIgnoreCase("quickiespeed") && player != null) {
			try {
				if (args.length == 1) {
					double value = Double.parseDouble(args[0]);
					// NaN, infinite and negative values reach the usage message through the catch;
					// a wrong argument count does nothing.
					if (!Double.isFinite(value) || value < 0) throw new NumberFormatException();
					// This also starts flight for a player who was not flying, since changeSpeed
					// always calls startFlight.
					changeSpeed(player, value);
				}
			} catch (Exception e) {
				player.sendMessage(ChatColor.AQUA + "Use /quickiespeed [speed]");
			}
		}
		return true;
	}

	
	private void startFlight(Player player) {
		if (!flightids.containsKey(player)) {
			double value = 1;
			if (speeds.containsKey(player)) {
				value = speeds.get(player);
			}
			Flight f = new Flight();
			int id = f.startFlight(player, value);
			flightids.put(player, id);

		}
	}
	
	private void endFlight(Player player) {
		if (flightids.containsKey(player)) {
			instance.getServer().getScheduler().cancelTask(flightids.get(player));
            Vector v = new Vector();
            v.setX(0);
            v.setY(0);
            v.setZ(0);		             
            // Zeroing velocity after cancelling stops the push left by the last tick.
            player.setVelocity(v);
			flightids.remove(player);
		}
	}
	
	
	private HashMap<Player, Double> speeds = new HashMap<Player, Double>();
	
	private void changeSpeed(Player player, double value) {
		if (value > 1) {
			if (!player.hasPermission("quickie.unlimited")) {
				value = 1;
			}
		}
		// The flight is restarted because a running Flight keeps the speed it was started with.
		endFlight(player);
		speeds.put(player, value);
		startFlight(player);
	}
	
	private double getSpeed(Player player) {
		if (speeds.containsKey(player)) {
			return speeds.get(player);
		} else {
			return 1;
		}
	}
	
}
