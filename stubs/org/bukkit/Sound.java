// Bukkit API stand-in: Sound.
package org.bukkit;

public enum Sound { ITEM_GOAT_HORN_SOUND_4, ITEM_GOAT_HORN_SOUND_6, ITEM_GOAT_HORN_SOUND_7 }
