// Minecraft stand-in.
package net.minecraft.world.level;

public record WorldDataConfiguration() {
    /**
     * Empty here, unlike Minecraft's, which holds datapack and feature-flag settings.
     */
    public static final WorldDataConfiguration DEFAULT = new WorldDataConfiguration();
}
