// Stand-in for a Minecraft server, its plugin manager and scheduler, and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.PluginCommand.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final Map<String, CommandExecutor> commands = new HashMap<>();
    private Listener listener;
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long tick;

    /**
     * Returns the server itself, where Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * Keeps only the latest listener and replaces any earlier one, while Bukkit keeps them all.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listener = listener;
    }

    public void callEvent(Object event) {
        try {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task);
    }

    /**
     * Has no Bukkit counterpart: it loads plugin.yml as properties, enables its main class, then
     * replays stdin lines such as op, move, wait or /command.
     */
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Properties plugin = new Properties();
        plugin.load(Server.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.getProperty("main")).getConstructor().newInstance()).onEnable();
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            Player player = players.computeIfAbsent(words[0], Player::new);
            switch (words[1]) {
                case "op" -> player.op = true;
                case "move" -> {
                    player.location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            Double.parseDouble(words[4]));
                    server.callEvent(new PlayerMoveEvent(player));
                }
                case "wait" -> {
                    for (int i = Integer.parseInt(words[2]); i > 0; i--) {
                        server.tasks.getOrDefault(++server.tick, List.of()).forEach(Runnable::run);
                    }
                }
                default -> {
                    String label = words[1].substring(1);
                    server.commands.get(label).onCommand(words[0].equals("console") ? System.out::println : player,
                            null, label, Arrays.copyOfRange(words, 2, words.length));
                }
            }
        }
    }
}
