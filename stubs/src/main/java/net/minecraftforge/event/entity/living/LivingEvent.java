// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class LivingEvent {
    public record LivingTickEvent(LivingEntity getEntity) {
        public static final EventBus<LivingTickEvent> BUS = new EventBus<>();
    }
}
