// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public static <T> Registry<T> of(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }

    public void register(ResourceKey<T> key, T value) { holders.put(key, new Holder.Reference<>(key, value)); }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        // A missing key throws NullPointerException here, where the game throws
        // IllegalStateException.
        return Objects.requireNonNull(holders.get(key), () -> "Missing registry entry: " + key.location());
    }

    public Collection<Holder.Reference<T>> holders() { return holders.values(); }
}
