/*
 * Loads the plugin named in plugin.yml into the stub Server and checks the velocity it sets on a
 * player. JUnit builds a new instance per test, so each test starts with a fresh server and a
 * player with no permissions. Commands and events go in through dispatch and callEvent, and
 * assertSpeedAfterTick checks the result after one tick.
 */
package quavonix.quickie;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class QuickieTest {
	private Server server;
	private Player player = new Player();

	@Before
	public void load() throws Exception {
		server = Server.load();
	}

	/**
	 * Velocity starts null, so a task must set it during the tick; with facing x 0.6 and speed 3
	 * the expected x velocity is 1.8.
	 */
	private void assertSpeedAfterTick(double speed) {
		server.tick();
		assertEquals(player.facing.getX() * speed, player.velocity.getX(), 1e-9);
	}

	@Test
	public void commands() {
		server.dispatch(player, "/quickie");
		assertSpeedAfterTick(1);
		server.dispatch(player, "/quickiespeed 3");
		// Without quickie.unlimited the new speed is expected to have no effect.
		assertSpeedAfterTick(1);
		player.permissions.add("quickie.unlimited");
		server.dispatch(player, "/quickiespeed 3");
		assertSpeedAfterTick(3);
		server.dispatch(player, "/quickiespeed -1");
		assertSpeedAfterTick(3);
		server.dispatch(player, "/quickiequit");
		assertSpeedAfterTick(0);
	}

	@Test
	public void emerald() throws Exception {
		player.permissions.add("quickie");
		player.itemInHand = new ItemStack(Material.EMERALD);
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		assertSpeedAfterTick(1);
		player.sneaking = true;
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
		// Sneaking is expected to scale the speed to 0.6, giving x velocity 0.36.
		assertSpeedAfterTick(.6);
	}

	@Test
	public void protections() throws Exception {
		server.dispatch(player, "/quickie");
		EntityDamageEvent damage = new EntityDamageEvent(player);
		PlayerKickEvent kick = new PlayerKickEvent(player, "You moved too quickly");
		server.callEvent(damage);
		server.callEvent(kick);
		assertTrue(damage.cancelled && kick.cancelled);
		server.callEvent(new PlayerQuitEvent(player));
		// A new event is needed because the old one is still marked cancelled.
		server.callEvent(damage = new EntityDamageEvent(player));
		assertFalse(damage.cancelled);
	}
}
