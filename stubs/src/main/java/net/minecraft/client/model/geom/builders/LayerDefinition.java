// Minecraft stand-in.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh) {
    /**
     * Ignores the texture size, which Minecraft keeps for baking UVs.
     */
    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh);
    }

    public ModelPart bakeRoot() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : mesh.parts()) parts.put(name, new ModelPart(Map.of()));
        return new ModelPart(parts);
    }
}
