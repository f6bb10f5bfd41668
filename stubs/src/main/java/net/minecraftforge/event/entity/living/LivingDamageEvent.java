// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record LivingDamageEvent(LivingEntity getEntity, DamageSource getSource, float getAmount) {
    public static final EventBus<LivingDamageEvent> BUS = new EventBus<>();
}
