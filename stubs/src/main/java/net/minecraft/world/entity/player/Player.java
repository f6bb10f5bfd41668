// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.*;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    protected GameType gameType = GameType.SURVIVAL;
    private int attackStrengthTicker;

    protected Player(Level level) { super(level); }

    public GameType gameMode() { return gameType; }

    public float getAttackStrengthScale(float partialTick) {
        return Mth.clamp((attackStrengthTicker + partialTick) * (float) getAttributeValue(Attributes.ATTACK_SPEED) / 20.0F,
                0.0F, 1.0F);
    }

    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
    }

    public void attack(Entity target) {
        AttackEntityEvent.BUS.post(new AttackEntityEvent(this, target));
        if (!(target instanceof LivingEntity living) || !(level() instanceof ServerLevel level)) return;
        float charge = getAttackStrengthScale(0.5F);
        // No critical or enchantment bonus is added here, unlike the game.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * (0.2F + charge * charge * 0.8F);
        boolean full = charge > 0.9F;
        attackStrengthTicker = 0;
        DamageSource source = level.damageSources().playerAttack(this);
        living.hurtServer(level, source, damage);
        // Any held item can sweep here, where the game also requires an item able to sweep.
        if (!full || !onGround() || isSprinting()) return;
        float sweep = 1.0F + (float) getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO) * damage;
        for (LivingEntity other : level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1.0, 0.25, 1.0),
                entity -> entity != this && entity != target)) {
            other.hurtServer(level, source, sweep);
        }
    }
}
