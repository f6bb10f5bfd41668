// Minecraft and Forge stand-in: nothing moves by itself or swims in this world.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public int tickCount;
    public double fallDistance;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO;
    private boolean onGround;
    private boolean sprinting;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public RandomSource getRandom() { return random; }

    public double getX() { return position.x(); }

    public double getY() { return position.y(); }

    public double getZ() { return position.z(); }

    public void setPos(Vec3 position) { this.position = position; }

    /**
     * Velocity is dropped here; the game stores it and moves the entity by it.
     */
    public void setDeltaMovement(Vec3 deltaMovement) { }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public boolean isSwimming() { return false; }

    /**
     * Every entity gets a 0.6 by 1.8 box here, where the game sizes it by type.
     */
    public AABB getBoundingBox() { return new AABB(getX() - 0.3, getY(), getZ() - 0.3, getX() + 0.3, getY() + 1.8, getZ() + 0.3); }

    public CompoundTag getPersistentData() { return persistentData; }

    public void tick() { tickCount++; }

    public void discard() { level.removeEntity(this); }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }
}
