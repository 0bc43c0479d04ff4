// Bukkit API stand-in: PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerMoveEvent(Player player) {
    public Player getPlayer() {
        return player;
    }
}
