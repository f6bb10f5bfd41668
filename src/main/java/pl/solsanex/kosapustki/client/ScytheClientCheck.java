/*
 * Runs a one-time client self-test, only when the kosapustki.verifyClient system property is true.
 * From the title screen it creates a fresh creative, peaceful world. Once the player is in that
 * world with no screen open, it resolves the scythe's GUI model, scripts ScytheBlockInput through
 * several input cases and steps both animations, then opens Preview. After more than 40 ticks on
 * Preview it saves a screenshot, prints a pass line and stops the client. Every failed check
 * throws IllegalStateException, and the three flags advance the stages one way so each stage runs
 * once.
 */
package pl.solsanex.kosapustki.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import pl.solsanex.kosapustki.KosaPustki;

/**
 * With -Dkosapustki.verifyClient set, opens a test world, checks the scythe model, the block
 * swing gate and both animations, then saves a screenshot of a preview screen and exits.
 */
@Mod.EventBusSubscriber(modid = "kosapustki", value = Dist.CLIENT)
public final class ScytheClientCheck {

    private static boolean worldRequested;
    private static boolean started;
    private static boolean captured;
    /**
     * Counts ticks only while Preview is open; the capture happens on the 41st.
     */
    private static int ticks;

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent.Post event) {
        // Boolean.getBoolean is true only when the property equals "true", ignoring case, so a
        // normal launch returns here on every tick.
        if (!Boolean.getBoolean("kosapustki.verifyClient")) return;
        Minecraft mc = Minecraft.getInstance();

        // Waiting for no overlay keeps the world from being created while a loading overlay is
        // still shown.
        if (!worldRequested
                && mc.gui.screen() instanceof TitleScreen
                && mc.gui.overlay() == null) {
            worldRequested = true;
            // The millisecond suffix gives each run its own save name, and the title screen is
            // passed as the screen to go back to.
            mc.createWorldOpenFlows().createFreshLevel(
                    "scythe-verification-" + System.currentTimeMillis(),
                    new LevelSettings("Scythe verification", GameType.CREATIVE,
                            new LevelSettings.DifficultySettings(Difficulty.PEACEFUL,
                                    false, false),
                            true, WorldDataConfiguration.DEFAULT),
                    new WorldOptions(0L, false, false),
                    WorldPresets::createNormalWorldDimensions,
                    mc.gui.screen());
            return;
        }

        // This stage runs once the world has loaded, the player exists and no screen is left open.
        if (!started && worldRequested && mc.level != null && mc.player != null
                && mc.gui.screen() == null) {
            started = true;
            ItemStackRenderState model = new ItemStackRenderState();
            mc.getItemModelResolver().updateForTopItem(model,
                    new ItemStack(KosaPustki.SCYTHE.get()),
                    ItemDisplayContext.GUI,
                    mc.level, mc.player, 0);
            // An empty render state means no model could be resolved for the scythe.
            if (model.isEmpty()) throw new IllegalStateException("Void Scythe model is empty");
            checkBlockInput(mc, event);

            // A freshly baked humanoid model with a 64 by 64 texture layout gives applyArmSweep
            // real arm parts to write to, without needing any entity.
            ModelPart body = LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F),
                    64, 64).bakeRoot();
            HumanoidModel<HumanoidRenderState> animated = new HumanoidModel<>(body);
            // i runs from 0 to 100 inclusive, so progress goes from 0.00 to 1.00 in steps of 0.01,
            // giving 101 phases for each arm.
            for (int i = 0; i <= 100; i++) {
                for (HumanoidArm arm : HumanoidArm.values()) {
                    PoseStack handPose = new PoseStack();
                    ScytheItemAnimation.applyHandSweep(handPose, arm, 0.0F, i / 100.0F);
                    if (!handPose.last().pose().isFinite()) throw new IllegalStateException("Invalid first-person animation");
                    // The same model is reused and applyArmSweep reads the arm's current xRot, so
                    // each phase starts from the previous phase's result.
                    ScytheItemAnimation.applyArmSweep(animated, arm, i / 100.0F);
                    ModelPart sweptArm = arm == HumanoidArm.RIGHT ? animated.rightArm : animated.leftArm;
                    if (!Float.isFinite(sweptArm.xRot) || !Float.isFinite(sweptArm.yRot)
                            || !Float.isFinite(sweptArm.zRot)) {
                        throw new IllegalStateException("Invalid third-person animation");
                    }
                }
            }
            mc.gui.setScreen(new Preview());
            return;
        }

        // At 20 ticks per second, this leaves about two seconds for Preview to render before the
        // capture. captured prevents a second screenshot while ticks keeps counting.
        if (mc.gui.screen() instanceof Preview && ++ticks > 40 && !captured) {
            captured = true;
            Screenshot.takeScreenshot(mc.gameRenderer.mainRenderTarget(), image -> {
                // The try-with-resources closes the image once it has been written or the write
                // has failed.
                try (NativeImage ignored = image) {
                    // This is a relative path, resolved against the process's working directory.
                    Path out = Path.of("../build/reports/client-26.3.png");
                    Files.createDirectories(out.getParent());
                    image.writeToFile(out);
                    System.out.println("VOID_SCYTHE_26_3_CLIENT_PASSED: model resolved, both animation views checked across 101 phases");
                } catch (Exception e) {
                    // A write failure becomes an unchecked exception, so the pass line is not
                    // printed and the stop below is not reached.
                    throw new IllegalStateException(e);
                }
                mc.execute(mc::stop);
            });
        }
    }

    /**
     * Temporarily puts a scythe in the main hand, sets a block hit and sets the key state, then
     * runs scripted cases against ScytheBlockInput. The finally block restores all three, and its
     * onTick call resets the flag to match the restored key state.
     */
    private static void checkBlockInput(Minecraft mc, TickEvent.ClientTickEvent.Post tick) {
        ItemStack originalItem = mc.player.getMainHandItem();
        HitResult originalHit = mc.hitResult;
        boolean originalDown = mc.options.keyAttack.isDown();
        try {
            mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(KosaPustki.SCYTHE.get()));
            mc.hitResult = new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false);

            // Key up plus onTick clears the flag. With the key then held, the first attack must
            // swing and the next 20 repeats must not.
            mc.options.keyAttack.setDown(false);
            ScytheBlockInput.onTick(tick);
            mc.options.keyAttack.setDown(true);
            assertSwing(mc, true);
            for (int i = 0; i < 20; i++) assertSwing(mc, false);

            // Releasing and pressing again re-arms the gate.
            mc.options.keyAttack.setDown(false);
            ScytheBlockInput.onTick(tick);
            mc.options.keyAttack.setDown(true);
            assertSwing(mc, true);

            // A left-button press re-arms the gate through onMouse, which matches only while the
            // attack key is bound to the left mouse button, its default binding.
            ScytheBlockInput.onMouse(new InputEvent.MouseButton.Post(
                    new MouseButtonInfo(GLFW.GLFW_MOUSE_BUTTON_LEFT, 0), GLFW.GLFW_PRESS));
            assertSwing(mc, true);

            // With any other item, the gate leaves the swing on even though the flag is already
            // set.
            mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
            assertSwing(mc, true);

            mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(KosaPustki.SCYTHE.get()));
            mc.options.keyAttack.setDown(false);
            ScytheBlockInput.onTick(tick);
            mc.options.keyAttack.setDown(true);
            HitResult blockHit = mc.hitResult;
            // A miss consumes the flag without suppressing anything, because the target is not a
            // block. The next attack on the block is therefore treated as a repeat.
            mc.hitResult = BlockHitResult.miss(Vec3.ZERO, Direction.UP, BlockPos.ZERO);
            assertSwing(mc, true);
            mc.hitResult = blockHit;
            assertSwing(mc, false);

            System.out.println("VOID_SCYTHE_BLOCK_INPUT_PASSED: click, hold, re-click, other item, air-to-block");
        } finally {
            mc.player.setItemInHand(InteractionHand.MAIN_HAND, originalItem);
            mc.hitResult = originalHit;
            mc.options.keyAttack.setDown(originalDown);
            ScytheBlockInput.onTick(tick);
        }
    }

    /**
     * A new Attack event is built on each call, so the expected value depends only on what
     * onInteraction does to it.
     */
    private static void assertSwing(Minecraft mc, boolean expected) {
        InputEvent.InteractionKeyMappingTriggered.Attack event =
                new InputEvent.InteractionKeyMappingTriggered.Attack(mc.options.keyAttack,
                        InteractionHand.MAIN_HAND);
        ScytheBlockInput.onInteraction(event);
        if (event.shouldSwingHand() != expected) throw new IllegalStateException("Incorrect block swing gate: expected " + expected);
    }

    /**
     * Fills the screen and draws a title. Then it draws the scythe over a grey 16 by 16 square
     * scaled 8 times to 128 by 128, centred by shifting 64 left and up from the middle.
     */
    private static final class Preview extends Screen {
        Preview() { super(Component.literal("Void Scythe 26.3 verification")); }

        @Override
        public void extractRenderState(GuiGraphicsExtractor gui,
                int mouseX, int mouseY, float partialTick) {
            gui.fill(0, 0, width, height, 0xff24292e);
            gui.centeredText(font, "VOID SCYTHE - Minecraft 26.3", width / 2, 20, 0xffffffff);
            gui.pose().pushMatrix();
            gui.pose().translate(width / 2F - 64, height / 2F - 64).scale(8.0F);
            gui.fill(0, 0, 16, 16, 0xff8b8b8b);
            gui.fakeItem(new ItemStack(KosaPustki.SCYTHE.get()), 0, 0);
            gui.pose().popMatrix();
        }
    }
}
