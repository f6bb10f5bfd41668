// Minecraft stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final boolean miss;

    /**
     * All arguments are dropped here; the game keeps them.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(false); }

    private BlockHitResult(boolean miss) { this.miss = miss; }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) { return new BlockHitResult(true); }

    @Override
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
