// Bukkit API stand-in: Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final String name;
    public boolean op;
    public Location location = new Location(0, 0, 0);

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public void sendMessage(String message) {
        System.out.println(name + " reads: " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }

    public void addPotionEffect(PotionEffect effect) {
        System.out.println(name + " gets " + effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        System.out.println(name + " loses " + type);
    }

    /**
     * Ignores positive values, unlike Bukkit, which sets them; zero or less prints a death and
     * fires PlayerDeathEvent.
     */
    public void setHealth(double health) {
        if (health <= 0) {
            System.out.println(name + " dies");
            Bukkit.server.callEvent(new PlayerDeathEvent(this));
        }
    }
}
