// Bukkit API stand-in: Bukkit.
package org.bukkit;

public class Bukkit {
    public static Server server;

    /**
     * Returns the server itself, where Bukkit returns a separate BukkitScheduler.
     */
    public static Server getScheduler() {
        return server;
    }

    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
    }
}
