// Minecraft stand-in.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.levelgen.WorldDimensions;

public final class WorldPresets {
    /**
     * Ignores registries and returns an empty record; Minecraft builds the normal preset's
     * dimensions.
     */
    public static WorldDimensions createNormalWorldDimensions(HolderLookup.Provider registries) { return new WorldDimensions(); }
}
