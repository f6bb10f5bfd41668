// Minecraft stand-in.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
    public float x;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    /**
     * A missing child throws NullPointerException here, unlike the game's NoSuchElementException.
     */
    public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }
}
