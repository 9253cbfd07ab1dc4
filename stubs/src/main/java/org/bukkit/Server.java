// Minecraft server stand-in; main runs a console.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private Map<Integer, Runnable> tasks = new HashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	private Set<String> commands = new HashSet<>();
	private JavaPlugin plugin;
	private int lastTaskId;

	/**
	 * Returns this server, whereas Bukkit returns separate scheduler and plugin manager objects.
	 */
	public Server getScheduler() { return this; }
	public Server getPluginManager() { return this; }

	/**
	 * Ignores plugin, delay and period; tick() runs every task once.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastTaskId, task);
		return lastTaskId;
	}

	public void cancelTask(int id) { tasks.remove(id); }

	public void tick() { tasks.values().forEach(Runnable::run); }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Matches handlers by first parameter type, with no priority ordering, unlike Bukkit.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void dispatch(Player player, String line) {
		String[] words = line.substring(1).split(" ");
		if (commands.contains(words[0])) {
			plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static Server load() throws Exception {
		Server server = new Server();
		for (Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml")); yml.hasNextLine();) {
			String line = yml.nextLine();
			if (line.startsWith("main:")) {
				server.plugin = (JavaPlugin) Class.forName(line.substring(5).trim()).newInstance();
			} else if (line.startsWith(" ")) {
				server.commands.add(line.split(":")[0].trim());
			}
		}
		server.plugin.server = server;
		server.plugin.onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = load();
		Player player = new Player();
		player.permissions.addAll(Arrays.asList(args));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (line.equals("tick")) {
				server.tick();
			} else if (line.startsWith("/")) {
				server.dispatch(player, line);
			}
		}
	}
}
