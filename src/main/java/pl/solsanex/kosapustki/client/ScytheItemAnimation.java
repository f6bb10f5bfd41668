/*
 * Supplies the scythe's third-person arm poses and first-person hand transform. getArmPose chooses
 * SWEEP for the hand that is currently swinging and HOLD otherwise, with no custom pose while
 * using an item, swimming or flying. Both sweep paths read the same piecewise curves of swing
 * progress from 0 to 1: they wind out over the first quarter, cross by 0.60, hold until 0.72 and
 * return to rest at 1.
 */
package pl.solsanex.kosapustki.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Scythe-specific animation: a custom hold and sweep arm pose in third person, and a
 * transform of the held item during the swing in first person.
 */
public final class ScytheItemAnimation implements IClientItemExtensions {

    private static final HumanoidModel.ArmPose HOLD = HumanoidModel.ArmPose.create(
            "KOSA_PUSTKI_HOLD", false, false,
            (model, entity, arm) -> applyHold(model, arm));

    private static final HumanoidModel.ArmPose SWEEP = HumanoidModel.ArmPose.create(
            "KOSA_PUSTKI_SWEEP", false, false,
            (model, state, arm) -> {
                applyArmSweep(model, arm, state.swingAnimation);
                // Zeroed after the sweep is written, so later readers of this render state see no
                // remaining swing progress.
                state.swingAnimation = 0.0F;
            });

    @Override
    public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
        if (entity.isUsingItem() || entity.isSwimming() || entity.isFallFlying()) return null;
        // The swing-animation check keeps SWEEP for the tail of a swing after isSwinging turns
        // false. A second hand that also holds a scythe gets HOLD.
        return entity.getCurrentSwing() != null
                && entity.getCurrentSwing().hand() == hand
                && (entity.isSwinging() || entity.getSwingAnimation(1.0F) > 0.0F)
                ? SWEEP : HOLD;
    }

    @Override
    public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm hand,
            ItemStack stack, float partialTick, float equipProcess, float swingProcess) {
        // Returning false leaves the held item to the default transform, including whenever no
        // swing is in progress.
        if (player.isUsingItem() || swingProcess <= 0.0F) return false;
        applyHandSweep(poseStack, hand, equipProcess, swingProcess);
        return true;
    }

    /** Raises the held arm for the sweep and turns the body and shoulders with it. */
    public static void applyArmSweep(HumanoidModel<?> model, HumanoidArm hand, float swing) {
        ModelPart arm = hand == HumanoidArm.RIGHT ? model.rightArm : model.leftArm;
        float sign = hand == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        float weight = thirdPersonWeight(swing);
        float angle = thirdPersonSweep(swing);
        // At weight 0, pitch, yaw and roll take the same values applyHold uses (hold pitch,
        // -sign*0.2 and sign*0.08). At swing 0.5 the weight is 1, giving a pitch of -1.22 and a
        // roll of -sign*π/2.
        float lowerPitch = arm.xRot * 0.2F - 0.8F;
        float raisedPitch = -1.22F;
        float pitch = Mth.lerp(weight, lowerPitch, raisedPitch);
        float yaw = sign * (angle - 0.2F * (1.0F - weight));
        float roll = sign * Mth.lerp(weight, 0.08F, -(float) Math.PI / 2.0F);
        // Composes yaw, roll and pitch into one rotation and reads it back as the three Euler
        // angles the model part stores.
        Vector3f euler = new Matrix4f()
                .rotationY(yaw)
                .rotateZ(roll)
                .rotateX(pitch)
                .getEulerAnglesZYX(new Vector3f());
        arm.xRot = euler.x;
        arm.yRot = euler.y;
        arm.zRot = euler.z;

        // The body turns by 22% of the sweep angle, and both shoulders move around its vertical
        // axis at radius 5. For example, a body yaw of 0 puts the right arm at x -5, z 0.
        model.body.yRot = sign * angle * 0.22F;
        float sin = Mth.sin(model.body.yRot);
        float cos = Mth.cos(model.body.yRot);
        model.rightArm.x = -5.0F * cos;
        model.rightArm.z = 5.0F * sin;
        model.leftArm.x = 5.0F * cos;
        model.leftArm.z = -5.0F * sin;
    }

    public static void applyHold(HumanoidModel<?> model, HumanoidArm hand) {
        ModelPart arm = hand == HumanoidArm.RIGHT ? model.rightArm : model.leftArm;
        float sign = hand == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        arm.xRot = arm.xRot * 0.2F - 0.8F;
        arm.yRot = -sign * 0.2F;
        arm.zRot = sign * 0.08F;
    }

    public static void applyHandSweep(PoseStack poseStack, HumanoidArm hand, float equipProcess, float swing) {
        float sign = hand == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        float angle = sweep(swing);
        float weight = raisedWeight(swing);

        // Sets the base hand position, lowered by up to 0.6 while equipping. The next step shifts
        // it sideways with the sweep and along z with the raise before the rotations.
        poseStack.translate(sign * 0.56F, -0.52F - equipProcess * 0.6F, -0.72F);
        poseStack.translate(-sign * 0.30F * angle, 0.10F * weight, -0.90F * weight);
        poseStack.rotate(Axis.YP.rotation(sign * angle));
        poseStack.rotate(Axis.ZP.rotationDegrees(-sign * 90.0F * weight));
    }

    /** First-person item angle: the third-person sweep mirrored. */
    public static float sweep(float swing) { return -thirdPersonSweep(swing); }

    /** Third-person model angle: out to +1.35, across to -1.35, held there, then back to rest. */
    public static float thirdPersonSweep(float swing) {
        // For example, swing 0.125 gives smooth(0.5) = 0.5, so 0.675. Swing 0.425 is halfway
        // through the cross, so 0.
        float t = Mth.clamp(swing, 0.0F, 1.0F);
        if (t < 0.25F) return 1.35F * smooth(t / 0.25F);
        if (t < 0.60F) return Mth.lerp(smooth((t - 0.25F) / 0.35F), 1.35F, -1.35F);
        if (t < 0.72F) return -1.35F;
        return -1.35F * (1.0F - smooth((t - 0.72F) / 0.28F));
    }

    public static float thirdPersonWeight(float swing) {
        float t = Mth.clamp(swing, 0.0F, 1.0F);
        // Ramps from 0 to 1 over the wind-out, stays at 1 through the cross and the hold, and
        // ramps back to 0 during the return.
        if (t < 0.25F) return smooth(t / 0.25F);
        if (t < 0.72F) return 1.0F;
        return 1.0F - smooth((t - 0.72F) / 0.28F);
    }

    public static float raisedWeight(float swing) { return thirdPersonWeight(swing); }

    /**
     * Smoothstep gives 0 at 0, 0.5 at 0.5 and 1 at 1, with zero slope at both ends so the curve
     * segments join without a jump in speed. Callers pass only values from 0 to 1.
     */
    private static float smooth(float t) { return t * t * (3.0F - 2.0F * t); }
}
