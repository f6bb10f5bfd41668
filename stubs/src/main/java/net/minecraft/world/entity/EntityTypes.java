// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;

public final class EntityTypes {
    public static final EntityType<Cow> COW = new EntityType<>(Cow::new);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>(WitherBoss::new);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new);
}
