/*
 * Gives each Ender Dragon one chance to drop the scythe at the end of its death. Until the roll is
 * done, every damaging hit stores the looting level of its source in the dragon's persistent data,
 * so the last hit before death sets the odds. The tick handler waits for zero health and a death
 * timer of at least 199, marks the roll as done, then rolls through ScytheBossLoot.
 */
package pl.solsanex.kosapustki;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kosapustki")
public final class ScytheDragonDrop {

    private static final String ROLLED = "kosapustki:dragon_drop_rolled";
    private static final String LOOTING = "kosapustki:dragon_drop_looting";

    @SubscribeEvent(priority = -127)
    public static void onDragonDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof EnderDragon dragon)
                || dragon.level().isClientSide()
                || event.getAmount() <= 0.0F
                || dragon.getPersistentData().getBooleanOr(ROLLED, false)) {
            return;
        }

        DamageSource source = event.getSource();
        int looting = ForgeHooks.getLootingLevel(dragon, source.getEntity(), source);
        // This is overwritten on each hit. A dragon that never took a counted hit rolls with
        // looting 0.
        dragon.getPersistentData().putInt(LOOTING, looting);
    }

    @SubscribeEvent(priority = -127)
    public static void onDragonTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EnderDragon dragon)
                || !(dragon.level() instanceof ServerLevel level)
                || dragon.getHealth() > 0.0F
                || dragon.dragonDeathTime < 199
                || dragon.getPersistentData().getBooleanOr(ROLLED, false)) {
            return;
        }

        // The flag is set before the roll so later death ticks skip it, even when drops are off or
        // the roll fails.
        dragon.getPersistentData().putBoolean(ROLLED, true);
        if (level.getGameRules().get(GameRules.MOB_DROPS)
                && ScytheBossLoot.roll(dragon.getRandom(), dragon.getPersistentData().getIntOr(LOOTING, 0))) {
            dragon.spawnAtLocation(level, new ItemStack(KosaPustki.SCYTHE.get()));
        }
    }
}
