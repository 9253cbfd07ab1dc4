/*
 * Moves a player the way they face by scheduling a repeating synchronous task that, each tick,
 * sets their velocity to their look direction scaled by a speed fixed at start; the returned task
 * id is the only handle for stopping it.
 */
package quavonix.quickie;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Flight {
	 
	private Player player;
	private int taskId;

	private Vector velocity;
	private double value;
	private Quickie plugin;

	
public int startFlight(Player player, Double val) {

	plugin = Quickie.instance;
	this.player = player;
	velocity = new Vector();
	value = val;
	
	
			// Every tick, push the player along their view direction scaled by the speed value
			this.taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {

				        Location loc = Flight.this.player.getLocation();
				        velocity = loc.getDirection();
				        // The look direction is unit length, so a speed of 1.4 gives a push of 1.4
				        // blocks per tick.
				        velocity.setX(velocity.getX() * value);
				        velocity.setY(velocity.getY() * value);
				        velocity.setZ(velocity.getZ() * value);
				        Flight.this.player.setVelocity(velocity);

					}
			}, 1L, 1L);
			return taskId;
			
		}
			
		
}
