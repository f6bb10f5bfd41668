// Forge stand-in.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = new EventBus<>();

    public ResourceKey<CreativeModeTab> getTabKey() { return tab.key(); }

    public void accept(Supplier<? extends ItemLike> item) { tab.displayItems().add(new ItemStack(item.get())); }
}
