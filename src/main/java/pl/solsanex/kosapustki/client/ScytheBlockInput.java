/*
 * Tracks in one shared flag whether the attack key has already triggered an attack since it was
 * last pressed or re-armed. Attack-key presses reset the flag. So does any client tick with no
 * player, an open screen or the attack key up. onInteraction sets the flag on every attack
 * trigger, and turns off the swing only when the flag was already set, the scythe is held and a
 * block is targeted.
 */
package pl.solsanex.kosapustki.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pl.solsanex.kosapustki.KosaPustki;

/** While the attack key is held on a block, only the first attack swings the scythe. */
@Mod.EventBusSubscriber(modid = "kosapustki", value = Dist.CLIENT)
public final class ScytheBlockInput {

    private static boolean attackConsumed;

    @SubscribeEvent
    public static void onMouse(InputEvent.MouseButton.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.options.keyAttack.matches(InputConstants.Type.MOUSE.getOrCreate(event.getButton()))) {
            attackConsumed = false;
        }
    }

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        if (event.getAction() != -1
                && Minecraft.getInstance().options.keyAttack.matches(event.getInfo())) {
            attackConsumed = false;
        }
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.gui.screen() != null || !mc.options.keyAttack.isDown()) {
            attackConsumed = false;
        }
    }

    @SubscribeEvent(priority = -127)
    public static void onInteraction(InputEvent.InteractionKeyMappingTriggered.Attack event) {
        Minecraft mc = Minecraft.getInstance();
        // The flag is read before it is set, so the first trigger after a reset sees false. It is
        // set even when the checks below return early, so aiming at air first and then at a block
        // still counts as a repeat.
        boolean repeated = attackConsumed;
        attackConsumed = true;
        if (mc.player == null
                || !mc.player.getMainHandItem().is(KosaPustki.SCYTHE.get())
                || mc.hitResult == null
                || mc.hitResult.getType() != HitResult.Type.BLOCK) {
            return;
        }
        if (repeated) {
            event.setSwingHand(false);
        }
    }
}
