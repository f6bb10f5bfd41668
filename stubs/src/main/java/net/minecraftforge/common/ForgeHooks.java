// Forge stand-in.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.Enchantments;

public final class ForgeHooks {
    /**
     * Reads only the main-hand enchantment; Forge also posts a looting event.
     */
    public static int getLootingLevel(Entity target, Entity killer, DamageSource cause) {
        return killer instanceof LivingEntity living ? living.getMainHandItem().getEnchantments()
                .getLevel(Registry.of(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING)) : 0;
    }
}
