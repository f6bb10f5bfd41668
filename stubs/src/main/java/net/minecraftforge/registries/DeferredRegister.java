// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public record DeferredRegister<T>(ResourceKey<? extends Registry<T>> registry, String namespace, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String namespace) {
        return create(registry.getRegistryKey(), namespace);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new ArrayList<>());
    }

    public ResourceKey<T> key(String name) { return ResourceKey.create(registry, Identifier.fromNamespaceAndPath(namespace, name)); }

    /**
     * Unlike Forge, which rejects a duplicate name with IllegalArgumentException, this stub queues
     * duplicates without checking.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() -> Registry.of(registry).register(key(name), object.value = supplier.get()));
        return object;
    }

    public void register(BusGroup bus) { bus.registration.addAll(entries); }
}
