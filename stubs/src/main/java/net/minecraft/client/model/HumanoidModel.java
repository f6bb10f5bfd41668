// Minecraft and Forge stand-in.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends HumanoidRenderState> {
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;

    public HumanoidModel(ModelPart root) {
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
    }

    /**
     * Both arguments are ignored and only body and arms exist, unlike the game's mesh, which also
     * has head, hat and legs.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        return new MeshDefinition(List.of("body", "right_arm", "left_arm"));
    }

    public record ArmPose(String name, IArmPoseTransformer transformer) {
        public static ArmPose create(String name, boolean twoHanded, boolean affectsOffhandPose, IArmPoseTransformer transformer) {
            return new ArmPose(name, transformer);
        }

        public void applyTransform(HumanoidModel<?> model, HumanoidRenderState state, HumanoidArm arm) {
            transformer.applyTransform(model, state, arm);
        }
    }
}
