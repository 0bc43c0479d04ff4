// Bukkit API stand-in: PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public record PlayerDeathEvent(Player player) {
    public Player getEntity() {
        return player;
    }

    /**
     * Broadcasts at once instead of only storing the message.
     */
    public void setDeathMessage(String message) {
        Bukkit.broadcastMessage(message);
    }
}
