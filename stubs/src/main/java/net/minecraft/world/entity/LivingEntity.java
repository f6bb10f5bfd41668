// Minecraft and Forge stand-in: there are no elytra in this world.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private static final int SWING_DURATION = 6;
    public int damageCooldownTime;
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private float health;
    private Swing currentSwing;
    private int swingTime = -1;
    private boolean usingItem;

    public record Swing(InteractionHand hand) {}

    protected LivingEntity(Level level) {
        super(level);
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, key -> new AttributeInstance(key.value().defaultValue()));
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return mainHand.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY)
                .compute(attribute, getAttribute(attribute).getBaseValue(), EquipmentSlot.MAINHAND);
    }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }

    public void heal(float amount) { setHealth(health + amount); }

    public ItemStack getMainHandItem() { return mainHand; }

    /**
     * The hand is ignored, so any hand sets the main-hand item, unlike the game, which keeps a
     * separate offhand.
     */
    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    /**
     * A new effect always replaces the old one, where the game merges it with an existing effect
     * of the same kind.
     */
    public void addEffect(MobEffectInstance effect, Entity source) { effects.put(effect.getEffect(), effect); }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public void removeAllEffects() { effects.clear(); }

    /**
     * Damage lands on every call with no invulnerability ticks, unlike the game, which blunts
     * repeated hits during them.
     */
    public void hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (health <= 0.0F) return;
        LivingDamageEvent.BUS.post(new LivingDamageEvent(this, source, amount));
        setHealth(health - amount);
        if (health > 0.0F) return;
        List<ItemEntity> drops = new ArrayList<>();
        LivingDropsEvent.BUS.post(new LivingDropsEvent(this, source, drops, source.getEntity() instanceof Player));
        drops.forEach(level()::addFreshEntity);
    }

    @Override
    public void tick() {
        LivingEvent.LivingTickEvent.BUS.post(new LivingEvent.LivingTickEvent(this));
        super.tick();
        if (swingTime >= 0 && ++swingTime >= SWING_DURATION) swingTime = -1;
    }

    public void swing(InteractionHand hand) {
        currentSwing = new Swing(hand);
        swingTime = 0;
    }

    public Swing getCurrentSwing() { return currentSwing; }

    public boolean isSwinging() { return swingTime >= 0; }

    public float getSwingAnimation(float partialTick) { return isSwinging() ? (swingTime + partialTick) / SWING_DURATION : 0.0F; }

    public void startUsingItem(InteractionHand hand) { usingItem = true; }

    public boolean isUsingItem() { return usingItem; }

    public boolean isFallFlying() { return false; }
}
