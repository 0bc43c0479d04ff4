// Bukkit API stand-in: JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public Server getServer() {
        return Bukkit.server;
    }

    /**
     * Accepts any name, where Bukkit gives null for commands not declared in plugin.yml.
     */
    public PluginCommand getCommand(String name) {
        return executor -> Bukkit.server.commands.put(name, executor);
    }

    public abstract void onEnable();
}
