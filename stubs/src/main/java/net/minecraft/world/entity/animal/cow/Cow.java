// Minecraft stand-in.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Cow extends LivingEntity {
    /**
     * Ignores the entity type.
     */
    public Cow(EntityType<? extends Cow> type, Level level) { super(level); }
}
