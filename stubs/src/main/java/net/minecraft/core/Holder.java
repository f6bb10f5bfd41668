// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> key);

    /** A holder of an unregistered value, equal only to itself. */
    static <T> Holder<T> direct(T value) {
        return new Holder<>() {
            public T value() { return value; }

            public boolean is(ResourceKey<T> key) { return false; }
        };
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public boolean is(ResourceKey<T> other) { return key.equals(other); }
    }
}
