// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    /**
     * Unregistered holders that match no key, whereas Minecraft registers each attribute.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute(1.0D));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute(4.0D));
    public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = Holder.direct(new Attribute(0.0D));
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute(20.0D));
}
