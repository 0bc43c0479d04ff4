// Bukkit API stand-in: PluginCommand and CommandExecutor.
package org.bukkit.command;

public interface PluginCommand {
    void setExecutor(CommandExecutor executor);

    interface CommandExecutor {
        boolean onCommand(CommandSender sender, PluginCommand command, String label, String[] args);
    }
}
