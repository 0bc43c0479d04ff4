// Bukkit API stand-in: PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType { DARKNESS, POISON, NAUSEA, SLOWNESS }
