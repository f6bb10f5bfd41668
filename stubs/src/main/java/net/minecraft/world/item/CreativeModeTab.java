// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public record CreativeModeTab(ResourceKey<CreativeModeTab> key, List<ItemStack> displayItems) {}
