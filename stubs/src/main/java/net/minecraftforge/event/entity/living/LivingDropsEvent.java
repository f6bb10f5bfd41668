// Forge stand-in.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record LivingDropsEvent(LivingEntity getEntity, DamageSource getSource, Collection<ItemEntity> getDrops,
        boolean recentlyHit) {
    public static final EventBus<LivingDropsEvent> BUS = new EventBus<>();
}
