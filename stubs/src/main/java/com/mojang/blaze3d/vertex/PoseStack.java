// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack {
    /**
     * Holds a single pose with no push or pop, unlike Minecraft's stack.
     */
    private final Pose pose = new Pose(new Matrix4f());

    public void translate(float x, float y, float z) { pose.pose().translate(x, y, z); }

    public void rotate(Quaternionf rotation) { pose.pose().rotate(rotation); }

    public Pose last() { return pose; }

    public record Pose(Matrix4f pose) {}
}
