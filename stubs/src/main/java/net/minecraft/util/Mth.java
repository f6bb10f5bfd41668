// Minecraft stand-in.
package net.minecraft.util;

public final class Mth {
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    /**
     * Uses the exact Math.sin, where Minecraft reads a lookup table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float cos(float value) { return (float) Math.cos(value); }

    public static float clamp(float value, float min, float max) { return Math.clamp(value, min, max); }
}
