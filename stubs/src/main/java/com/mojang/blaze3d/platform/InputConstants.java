// Minecraft stand-in.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM, MOUSE;

        /**
         * Makes a new key on each call, while Minecraft caches one per value.
         */
        public Key getOrCreate(int value) { return new Key(this, value); }
    }

    public record Key(Type type, int value) {}
}
