// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }

    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }

    public static final class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments enchantments) { levels = new LinkedHashMap<>(enchantments.levels); }

        /**
         * A level of zero or less is stored here, where the game removes the entry.
         */
        public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }

        public boolean removeIf(Predicate<Holder<Enchantment>> filter) { return levels.keySet().removeIf(filter); }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(Map.copyOf(levels)); }
    }
}
