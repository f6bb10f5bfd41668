// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SWEEPING_EDGE = register("sweeping_edge");
    public static final ResourceKey<Enchantment> LOOTING = register("looting");

    private static ResourceKey<Enchantment> register(String name) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
        // In the game these entries come from data packs, not code.
        Registry.of(Registries.ENCHANTMENT).register(key, new Enchantment());
        return key;
    }
}
