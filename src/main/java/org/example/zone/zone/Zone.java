/*
 * Draws a circular safe zone around an operator and punishes any player who moves outside it. The
 * zone command stores the operator's location and a block radius. Move events then compare each
 * player's distance to that center. A player who crosses the border is added to a shared set and
 * begins a timed chain of sounds and potion effects that ends in death. Walking back inside clears
 * the effects and removes the player from the set, which stops the lethal last step.
 */
package org.example.zone.zone;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Zone extends JavaPlugin implements Listener {

    /**
     * Stays null until the first successful zone command, and until then move events do nothing.
     */
    private Location center;
    private int radius;
    /**
     * Holds players whose penalty chain has started. Membership when the final task runs decides
     * whether the player is killed.
     */
    private Set<Player> affectedPlayers = new HashSet<>();
    private Random random = new Random();

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("zone").setExecutor((sender, command, label, args) -> {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.isOp()) {
                    try {
                        // A missing argument or a non-numeric one throws, so center and radius
                        // keep their previous values.
                        radius = Integer.parseInt(args[0]);
                    } catch (RuntimeException e) {
                        // Returning false makes Bukkit show the command's usage text.
                        return false;
                    }
                    center = player.getLocation();
                    player.sendMessage("Зона установлена с радиусом " + radius + " блоков.");
                    applyShakeEffect(player);
                } else {
                    player.sendMessage("У вас нет прав для выполнения этой команды.");
                }
            } else {
                sender.sendMessage("Эту команду может выполнять только игрок.");
            }
            return true;
        });
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        if (center != null) {
            // Location.distance measures in 3D, so height counts too and the zone is really a
            // sphere.
            double distance = player.getLocation().distance(center);
            if (distance > radius) {
                // The membership check starts the chain only once per exit instead of on every
                // move event.
                if (!affectedPlayers.contains(player)) {
                    affectedPlayers.add(player);
                    applyEffects(player);
                }
            } else {
                if (affectedPlayers.contains(player)) {
                    removeEffects(player);
                    affectedPlayers.remove(player);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // remove returns true only for tracked players, so only deaths from the zone get the
        // custom message.
        if (affectedPlayers.remove(player)) {
            event.setDeathMessage(player.getName() + " He died because of oddities");
            // nextInt(100) returns 0–99, so this has a 1-in-100 chance.
            if (random.nextInt(100) < 1) {
                Bukkit.broadcastMessage("You're thinking too much.");
            }
        }
    }

    private void applyShakeEffect(Player player) {
        player.playSound(player.getLocation(), Sound.ITEM_GOAT_HORN_SOUND_6, 1.0f, 1.0f);
    }

    private void applyEffects(Player player) {
        player.playSound(player.getLocation(), Sound.ITEM_GOAT_HORN_SOUND_6, 1.0f, 1.0f);

        // At 20 ticks per second, darkness (400 ticks, 20 s) starts at 2 s, the other effects at 4
        // s, and death at 7 s.
        Bukkit.getScheduler().runTaskLater(this, () -> {
            player.addPotionEffect(new PotionEffect(PotionEffectType.DARKNESS, 400, 1));
            player.playSound(player.getLocation(), Sound.ITEM_GOAT_HORN_SOUND_7, 1.0f, 1.0f);

            Bukkit.getScheduler().runTaskLater(this, () -> {
                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.NAUSEA, 60, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 60, 1));

                Bukkit.getScheduler().runTaskLater(this, () -> {
                    // A player who returned inside was removed from the set, so the kill is
                    // skipped.
                    if (affectedPlayers.contains(player)) {
                        player.setHealth(0);
                        player.playSound(player.getLocation(), Sound.ITEM_GOAT_HORN_SOUND_4, 1.0f, 1.0f);
                    }
                }, 60L); // 3 seconds
            }, 40L); // 2 seconds
        }, 40L); // 2 seconds
    }

    private void removeEffects(Player player) {
        player.removePotionEffect(PotionEffectType.DARKNESS);
        player.removePotionEffect(PotionEffectType.POISON);
        player.removePotionEffect(PotionEffectType.NAUSEA);
        player.removePotionEffect(PotionEffectType.SLOWNESS);
    }
}
