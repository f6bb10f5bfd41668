// Minecraft and Forge stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;

/**
 * Stacks carry no count here, unlike the game's.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this.item = item.asItem();
        components = new HashMap<>(this.item.components);
    }

    public Item getItem() { return item; }

    public boolean is(Item other) { return item == other; }

    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return Objects.requireNonNullElse(get(type), fallback);
    }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        // The level is set outright, where the game keeps the higher of the old and new levels.
        EnchantmentHelper.updateEnchantments(this, enchantments -> enchantments.set(enchantment, level));
    }

    public boolean canApplyAtEnchantingTable(Holder<Enchantment> enchantment) {
        return item.canApplyAtEnchantingTable(this, enchantment);
    }

    public boolean isBookEnchantable(ItemStack book) { return item.isBookEnchantable(this, book); }
}
