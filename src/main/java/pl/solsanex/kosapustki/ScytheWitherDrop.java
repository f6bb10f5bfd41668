/*
 * Adds the scythe to a Wither's death drops on the server when the mob-drop game rule is on. The
 * odds come from ScytheBossLoot, based on the looting level of the damage source; for example,
 * looting 2 gives 20 in 10000.
 */
package pl.solsanex.kosapustki;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kosapustki")
public final class ScytheWitherDrop {

    @SubscribeEvent(priority = -127)
    public static void onWitherDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof WitherBoss wither)
                || !(wither.level() instanceof ServerLevel level)
                || !level.getGameRules().get(GameRules.MOB_DROPS)) {
            return;
        }

        int looting = ForgeHooks.getLootingLevel(wither, event.getSource().getEntity(), event.getSource());
        if (!ScytheBossLoot.roll(wither.getRandom(), looting)) return;

        ItemEntity drop = new ItemEntity(wither.level(), wither.getX(), wither.getY(), wither.getZ(),
                new ItemStack(KosaPustki.SCYTHE.get()));
        // Gives the item the standard pick-up delay before it joins the event's drop list, rather
        // than being spawned directly.
        drop.setDefaultPickUpDelay();
        event.getDrops().add(drop);
    }
}
