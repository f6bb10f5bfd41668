/*
 * Gives fully charged scythe hits two independent chances on the server: one to blind the damaged
 * entity and one to heal the attacker. beforeAttack stores each attack's charge along with the
 * player's current tick. onDamage acts only on a snapshot from that same tick, so the attack event
 * must reach this class before the damage event of the same hit.
 */
package pl.solsanex.kosapustki;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kosapustki")
public final class ScytheCombat {

    /**
     * Carrying the tick lets a snapshot left over from an earlier attack be told apart from the
     * current one.
     */
    private record Charge(int tick, boolean full) {}

    /**
     * Weak keys let a player that is no longer referenced anywhere else drop out of the map
     * without being removed explicitly.
     */
    private static final Map<Player, Charge> CHARGES = new WeakHashMap<>();

    /** Blindness die chance per full-charge hit. */
    public static final float BLIND_CHANCE = 0.10F;
    public static final int BLIND_TICKS = 60;
    /** One-half-heart (1 HP) heal die chance. */
    public static final float HEAL_CHANCE = 0.10F;
    public static final float HEAL_AMOUNT = 1.0F;

    /** Snapshots the attack charge before vanilla resets it. */
    @SubscribeEvent(priority = -127)
    public static void beforeAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (!player.level().isClientSide()) {
            CHARGES.put(player, new Charge(player.tickCount, player.getAttackStrengthScale(0.5F) >= 1.0F));
        }
    }

    @SubscribeEvent(priority = -127)
    public static void onDamage(LivingDamageEvent event) {
        DamageSource source = event.getSource();
        if (event.getEntity().level().isClientSide()
                || event.getAmount() <= 0.0F
                || !(source.getEntity() instanceof Player player)
                || source.getDirectEntity() != player
                || !source.is(DamageTypes.PLAYER_ATTACK)
                || !player.getMainHandItem().is(KosaPustki.SCYTHE.get())
                || !fullyCharged(player)) {
            return;
        }

        // The two effects use separate draws, so each has a 10% chance and both happen on about 1%
        // of qualifying hits.
        if (player.getRandom().nextFloat() < BLIND_CHANCE) {
            event.getEntity().addEffect(
                    new MobEffectInstance(MobEffects.BLINDNESS, BLIND_TICKS, 0), player);
        }
        if (player.getRandom().nextFloat() < HEAL_CHANCE) {
            player.heal(HEAL_AMOUNT);
        }
    }

    private static boolean fullyCharged(Player player) {
        Charge c = CHARGES.get(player);
        // A player with no snapshot counts as not charged. So does a player whose snapshot is from
        // another tick, for example one stored at tick 500 but checked at tick 501.
        return c != null && c.tick == player.tickCount && c.full;
    }
}
