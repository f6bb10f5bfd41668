/*
 * Registers five game tests for the scythe item. They cover its attributes and enchanting rules,
 * the primary hit and sweep damage, the chance-based heal and blindness on hit, boss drop rolls
 * for the Wither and Ender Dragon, and Looting-scaled drop thresholds. Tests that need an attacker
 * get a survival player from player(), which joins the server over an in-memory channel, holds the
 * scythe and is charged. Random outcomes are made repeatable by searching for seeds whose first
 * draws give the wanted result, then seeding the entity's RandomSource with them.
 */
package pl.solsanex.kosapustki.verification;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;

import pl.solsanex.kosapustki.KosaPustki;
import pl.solsanex.kosapustki.ScytheBossLoot;
import pl.solsanex.kosapustki.ScytheCombat;
import pl.solsanex.kosapustki.ScytheDragonDrop;

public final class ScytheGameTests {
    /**
     * Test functions are namespaced "kosapustki" and only reach the registry once register(bus)
     * has run.
     */
    private static final DeferredRegister<Consumer<GameTestHelper>> TESTS = DeferredRegister.create(
        Registries.TEST_FUNCTION, "kosapustki");

    static {
        // Each supplier hands back a method reference, so the test id is the name string and the
        // body is the matching static method.
        TESTS.register("stats", () -> ScytheGameTests::stats);
        TESTS.register("combat", () -> ScytheGameTests::combat);
        TESTS.register("effects", () -> ScytheGameTests::effects);
        TESTS.register("boss_drops", () -> ScytheGameTests::bossDrops);
        TESTS.register("looting", () -> ScytheGameTests::looting);
    }

    /**
     * Must be called during mod setup with the mod's bus group, or none of the static entries are
     * registered.
     */
    public static void register(BusGroup bus) {
        TESTS.register(bus);
    }

    private static ServerPlayer player(GameTestHelper h) {
        // Each call uses a random UUID, so repeated calls create distinct players rather than
        // clashing on one profile.
        CommonListenerCookie cookie = CommonListenerCookie.createInitial(
            new GameProfile(UUID.randomUUID(), "void-scythe-test"), false);
        ServerPlayer p = new ServerPlayer(h.getLevel().getServer(), h.getLevel(), cookie.gameProfile(),
            cookie.clientInformation()) {
            // The anonymous subclass pins gameMode() to survival, whatever the join sequence
            // assigns.
            public GameType gameMode() {
                return GameType.SURVIVAL;
            }
        };
        // An embedded Netty channel backs the connection, so placeNewPlayer and later packet sends
        // have a pipeline without a socket.
        var connection = new Connection(PacketFlow.SERVERBOUND);
        new EmbeddedChannel(connection);
        h.getLevel().getServer().getPlayerList().placeNewPlayer(connection, p, cookie);
        p.setGameMode(GameType.SURVIVAL);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(KosaPustki.SCYTHE.get()));
        // Charging here means the first attack in a test is at full strength, not weakened by the
        // cooldown that starts when the item is equipped.
        charge(p, h);
        return p;
    }

    /**
     * The 20 ticks fill the attack-strength timer, which at 1.6 attack speed needs 12.5 ticks.
     * Resetting to ground, with no motion, no sprint and zero fall distance, rules out a critical
     * or sprint hit, so damage stays exactly the weapon value.
     */
    private static void charge(ServerPlayer p, GameTestHelper h) {
        for (int i = 0; i < 20; i++) p.doTick();
        p.setPos(h.absoluteVec(new Vec3(1.5, 2, 0.5)));
        p.setDeltaMovement(Vec3.ZERO);
        p.setOnGround(true);
        p.setSprinting(false);
        p.fallDistance = 0;
    }

    private static void stats(GameTestHelper h) {
        ItemStack stack = new ItemStack(KosaPustki.SCYTHE.get());
        var modifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        // compute applies the item's modifiers to a given base: a base of 1 rising to 12 means the
        // modifiers add 11.
        h.assertTrue(modifiers.compute(Attributes.ATTACK_DAMAGE, 1, EquipmentSlot.MAINHAND) == 12,
            "12 attack damage required");
        // A tolerance is used because 4 minus the speed modifier need not be exact in double
        // arithmetic.
        h.assertTrue(Math.abs(modifiers.compute(Attributes.ATTACK_SPEED, 4, EquipmentSlot.MAINHAND) - 1.6) < 0.0001,
            "1.6 attack speed required");
        // 0.75 is the ratio Sweeping Edge III gives, so the scythe carries it without the
        // enchantment.
        h.assertTrue(modifiers.compute(Attributes.SWEEPING_DAMAGE_RATIO, 0, EquipmentSlot.MAINHAND) == 0.75,
            "Innate sweep III required");
        h.assertTrue(stack.getMaxDamage() == 2031, "Netherite durability required");
        var lookup = h.getLevel().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var sweep = lookup.getOrThrow(Enchantments.SWEEPING_EDGE);
        h.assertTrue(!stack.canApplyAtEnchantingTable(sweep), "Sweeping must not be enchantable");
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        EnchantmentHelper.updateEnchantments(book, b -> b.set(sweep, 3));
        // A Sweeping Edge III book is refused, while the Looting book below is accepted, so the
        // block applies per enchantment, not to every book.
        h.assertTrue(!stack.isBookEnchantable(book), "Sweeping books must be blocked");
        var looting = lookup.getOrThrow(Enchantments.LOOTING);
        ItemStack other = new ItemStack(Items.ENCHANTED_BOOK);
        EnchantmentHelper.updateEnchantments(other, b -> b.set(looting, 3));
        h.assertTrue(stack.isBookEnchantable(other), "Looting books must remain allowed");
        h.succeed();
    }

    private static void combat(GameTestHelper h) {
        ServerPlayer p = player(h);
        // Target stands two blocks ahead of the player and the second cow one block beside it,
        // inside sweep reach. With 100 health neither dies, so the exact damage can be read back.
        Cow target = h.spawnWithNoFreeWill(EntityTypes.COW, new Vec3(1.5, 2, 2.5));
        Cow nearby = h.spawnWithNoFreeWill(EntityTypes.COW, new Vec3(2.5, 2, 2.5));
        for (Cow e : List.of(target, nearby)) {
            e.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
            e.setHealth(100);
        }
        p.attack(target);
        // 100 − 12 = 88.
        h.assertTrue(Math.abs(target.getHealth() - 88) < 0.001,
            "Primary hit must deal 12 damage; health=" + target.getHealth());
        // Sweep damage is 1 + 0.75 × 12 = 10, leaving 90.
        h.assertTrue(Math.abs(nearby.getHealth() - 90) < 0.001,
            "Sweep III must deal 10 damage; health=" + nearby.getHealth());
        nearby.discard();
        p.setHealth(10);
        target.setHealth(100);
        // Clearing the invulnerability timer lets the next hit land right after the previous one.
        target.damageCooldownTime = 0;
        // This attack follows the last one without charging. The seed makes both rolls win, so a
        // heal here could only mean the charge check is missing.
        p.getRandom().setSeed(seed(true, true));
        p.attack(target);
        h.assertTrue(p.getHealth() == 10, "Uncharged attack must not heal");
        // Clearing effects makes the later blindness check reflect only the charged hit.
        target.removeAllEffects();
        charge(p, h);
        p.setHealth(10);
        target.setHealth(100);
        target.damageCooldownTime = 0;
        p.getRandom().setSeed(seed(true, true));
        p.attack(target);
        // 10 + 1 = 11, half a heart.
        h.assertTrue(p.getHealth() == 11 && target.hasEffect(MobEffects.BLINDNESS),
            "A full attack must independently allow both effects despite the new cooldown reset");
        target.discard();
        p.discard();
        h.succeed();
    }

    /**
     * Returns the first seed whose fresh RandomSource gives a first float on the requested side of
     * BLIND_CHANCE and a second on the requested side of HEAL_CHANCE. It matches only if the
     * combat code draws blindness before heal from the player's random. Throws if no seed below
     * 100,000 fits.
     */
    private static long seed(boolean blind, boolean heal) {
        for (long seed = 0; seed < 100_000; seed++) {
            RandomSource r = RandomSource.create(seed);
            if ((r.nextFloat() < ScytheCombat.BLIND_CHANCE) == blind && (r.nextFloat() < ScytheCombat.HEAL_CHANCE) == heal) return seed;
        }
        throw new IllegalStateException("No effect seed");
    }

    private static void effects(GameTestHelper h) {
        ServerPlayer p = player(h);
        Cow target = h.spawnWithNoFreeWill(EntityTypes.COW, new Vec3(1.5, 2, 2.5));
        target.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        AttackEntityEvent.BUS.post(new AttackEntityEvent(p, target));
        // A fixed seed makes the 10,000-hit counts repeat between runs.
        p.getRandom().setSeed(7_654_321);
        int heals = 0, blinds = 0, combined = 0;
        for (int i = 0; i < 10_000; i++) {
            // Each round resets player health, target health, invulnerability and effects, so
            // every hurtServer call rolls both effects from the same start.
            p.setHealth(10);
            target.setHealth(100);
            target.damageCooldownTime = 0;
            target.removeAllEffects();
            target.hurtServer(h.getLevel(), h.getLevel().damageSources().playerAttack(p), 1.0F);
            boolean healed = p.getHealth() == 11;
            boolean blind = target.hasEffect(MobEffects.BLINDNESS);
            h.assertTrue(p.getHealth() == 10 || healed, "Healing must be exactly half a heart");
            if (healed) heals++;
            if (blind) {
                blinds++;
                // 60 ticks at 20 per second is 3 seconds.
                h.assertTrue(target.getEffect(MobEffects.BLINDNESS).getDuration() == 60, "Blindness must last 3 seconds");
            }
            if (healed && blind) combined++;
        }
        System.out.println("Void Scythe 26.3: " + heals + " heals, " + blinds + " blinds, " + combined + " combined / 10000");
        // At 10% each, about 1000 heals and 1000 blinds are expected, so the window is 850–1150.
        // Both together should happen about 1% of the time, around 100, which checks that the
        // rolls are independent.
        h.assertTrue(heals > 850 && heals < 1150 && blinds > 850 && blinds < 1150 && combined > 60 && combined < 140,
            "10% independent effect chances required");
        target.discard();
        p.discard();
        h.succeed();
    }

    /**
     * Returns the first seed whose first roll under ROLL_BOUND is below the threshold. Threshold
     * 10 is the no-Looting tier checked in looting().
     */
    private static long winningSeed(int threshold) {
        for (long seed = 0; seed < 100_000; seed++)
            if (RandomSource.create(seed).nextInt(ScytheBossLoot.ROLL_BOUND) < threshold) return seed;
        throw new IllegalStateException("No drop seed");
    }

    private static void bossDrops(GameTestHelper h) {
        WitherBoss wither = new WitherBoss(EntityTypes.WITHER, h.getLevel());
        wither.getRandom().setSeed(winningSeed(10));
        ArrayList<ItemEntity> drops = new ArrayList<>();
        // The Wither is never added to the level. The drop event is posted straight away with an
        // empty list, and the handler must add exactly one scythe.
        LivingDropsEvent.BUS.post(new LivingDropsEvent(wither, h.getLevel().damageSources().generic(), drops, false));
        h.assertTrue(drops.size() == 1 && drops.getFirst().getItem().is(KosaPustki.SCYTHE.get()),
            "Wither must drop scythe on winning roll");

        EnderDragon dragon = new EnderDragon(EntityTypes.ENDER_DRAGON, h.getLevel());
        dragon.setPos(h.absoluteVec(new Vec3(1.5, 2, 1.5)));
        dragon.getRandom().setSeed(winningSeed(10));
        dragon.setHealth(0);
        // With health 0 and the death counter at 199, one tick reaches the final death tick, where
        // the dragon's drop should appear.
        dragon.dragonDeathTime = 199;
        dragon.tick();
        List<ItemEntity> found = h.getLevel().getEntitiesOfClass(ItemEntity.class, dragon.getBoundingBox().inflate(4),
            item -> item.getItem().is(KosaPustki.SCYTHE.get()));
        h.assertTrue(found.size() == 1, "Dragon must drop one scythe at death end");
        // Calling the tick handler again after the drop must not add a second scythe to the area.
        ScytheDragonDrop.onDragonTick(new LivingEvent.LivingTickEvent(dragon));
        h.assertTrue(h.getLevel().getEntitiesOfClass(ItemEntity.class, dragon.getBoundingBox().inflate(4),
            item -> item.getItem().is(KosaPustki.SCYTHE.get())).size() == 1, "Dragon must not roll twice");
        found.forEach(Entity::discard);
        h.succeed();
    }

    private static void looting(GameTestHelper h) {
        // Each Looting level adds 5 to the threshold, from 10 at level 0 up to 25 at level 3.
        int[] expected = {10, 15, 20, 25};
        for (int tier = 0; tier < 4; tier++)
            h.assertTrue(ScytheBossLoot.threshold(tier) == expected[tier],
                "Looting chance tiers must remain 0.10/0.15/0.20/0.25%");
        WitherBoss wither = new WitherBoss(EntityTypes.WITHER, h.getLevel());
        ServerPlayer p = player(h);
        var ench = h.getLevel().registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
            .getOrThrow(Enchantments.LOOTING);
        // Looting III goes on the player's held scythe. The player-attack damage source below lets
        // the handler find it.
        p.getMainHandItem().enchant(ench, 3);
        // Find a seed whose first roll is the highest one still winning under Looting III.
        long seed;
        // The search has no upper bound and runs until the first roll is exactly 24.
        for (seed = 0; RandomSource.create(seed).nextInt(ScytheBossLoot.ROLL_BOUND) != 24; seed++) {
        }
        wither.getRandom().setSeed(seed);
        ArrayList<ItemEntity> drops = new ArrayList<>();
        // Roll 24 loses at the base threshold of 10 but wins under 25, so a drop proves Looting
        // III was applied.
        LivingDropsEvent.BUS.post(new LivingDropsEvent(wither, h.getLevel().damageSources().playerAttack(p), drops, true));
        h.assertTrue(drops.size() == 1, "Looting III must allow the last 0.25% winning roll");
        p.discard();
        h.succeed();
    }
}
