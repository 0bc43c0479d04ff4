// Bukkit API stand-in: Location.
package org.bukkit;

public record Location(double x, double y, double z) {
    /**
     * There is no world, so Bukkit's same-world check is skipped.
     */
    public double distance(Location other) {
        return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
    }
}
