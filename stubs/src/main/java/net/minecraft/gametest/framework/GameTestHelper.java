// Minecraft stand-in.
package net.minecraft.gametest.framework;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class GameTestHelper {
    private final ServerLevel level;
    private final Vec3 origin = new Vec3(0, 64, 0);
    private boolean succeeded;

    public GameTestHelper(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return level; }

    public Vec3 absoluteVec(Vec3 relative) { return relative.add(origin); }

    public <E extends Entity> E spawnWithNoFreeWill(EntityType<E> type, Vec3 relative) {
        E entity = type.create(level);
        entity.setPos(absoluteVec(relative));
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * This stub throws IllegalStateException, not the game's test assertion exception.
     */
    public void assertTrue(boolean condition, String message) { if (!condition) throw new IllegalStateException(message); }

    public void succeed() { succeeded = true; }

    public boolean hasSucceeded() { return succeeded; }
}
