// Minecraft stand-in.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public int dragonDeathTime;

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(level); }

    @Override
    public void tick() {
        super.tick();
        // Only counts ticks; no experience drop or removal at 200 as in Minecraft.
        if (getHealth() <= 0.0F) dragonDeathTime++;
    }
}
