// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * An unregistered holder that matches no key, unlike Minecraft's registered reference.
     */
    public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect());
}
