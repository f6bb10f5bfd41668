/*
 * Tests the scythe item against the stub game in two ways. The first two tests start a child JVM
 * on the same class path and check what it prints. The rest drive a shared server level and
 * player, or a fresh client player, directly. Main.start runs once before every test and fills the
 * creative tabs and the client item extensions that the tab and arm pose tests read. Each test
 * that needs a held item sets it on the shared player before acting.
 */
package pl.solsanex.kosapustki;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.main.Main;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.*;

/** Each feature through the mod as the host joins it; the game tests and the self-check run in their own JVM. */
class KosaPustkiTest {
    /**
     * A single level and player serve all tests, and JUnit does not run methods in source order,
     * so no test may depend on what another left in the main hand.
     */
    private static final ServerLevel LEVEL = new ServerLevel(new MinecraftServer());
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL.getServer(), LEVEL,
            new GameProfile(UUID.randomUUID(), "t"), new ClientInformation());

    @BeforeAll
    static void start() throws Exception {
        // Must run first: it loads the mod, posts a contents event for each creative tab and
        // stores each item's client extensions, which later lookups such as
        // IClientItemExtensions.of depend on.
        Main.start();
    }

    @Test
    void gameTestServerPassesAllFive() throws Exception {
        // Requiring exactly 5 passed and 0 failed catches both a failing game test and one that
        // never ran.
        assertTrue(java(".", "net.minecraft.gametest.Main").contains("5 passed, 0 failed"));
    }

    @Test
    void clientSelfCheckPassesAndSavesTheScreenshot() throws Exception {
        Path screenshot = Path.of("build/reports/client-26.3.png");
        // Deleting the old file first means the size check below proves that this run wrote the
        // screenshot.
        Files.deleteIfExists(screenshot);
        // The child process runs with run as its working directory, so the folder has to exist
        // before it starts.
        Files.createDirectories(Path.of("run"));
        // The property comes before the main class, so it becomes a JVM system property and not a
        // program argument.
        String output = java("run", "-Dkosapustki.verifyClient=true", "net.minecraft.client.main.Main");
        assertTrue(output.contains("VOID_SCYTHE_BLOCK_INPUT_PASSED") && output.contains("VOID_SCYTHE_26_3_CLIENT_PASSED"));
        assertTrue(Files.size(screenshot) > 0);
    }

    @Test
    void inventoryTickStripsSweepingEdge() {
        ItemStack scythe = new ItemStack(KosaPustki.SCYTHE.get());
        // The enchantment is added at level 3 before the tick, so an empty set afterwards shows
        // that the tick removed it.
        scythe.enchant(Registry.of(Registries.ENCHANTMENT).getOrThrow(Enchantments.SWEEPING_EDGE), 3);
        PLAYER.setItemInHand(MAIN_HAND, scythe);
        PLAYER.doTick();
        assertEquals(Set.of(), scythe.getEnchantments().keySet());
    }

    @Test
    void tooltipReadsTheEnglishText() {
        List<String> lines = new ArrayList<>();
        // Only the line consumer is real; the method has to cope with null for every other
        // argument.
        KosaPustki.SCYTHE.get().appendHoverText(null, null, null, line -> lines.add(line.getString()), null);
        assertEquals(List.of("Innate Sweeping III", "10% chance to blind on a full hit", "10% chance to heal on a full hit"), lines);
    }

    @Test
    void dragonDropsWithTheLootingItWasHurtWith() {
        ItemStack weapon = new ItemStack(KosaPustki.SCYTHE.get());
        weapon.enchant(Registry.of(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 3);
        PLAYER.setItemInHand(MAIN_HAND, weapon);
        EnderDragon dragon = new EnderDragon(EntityTypes.ENDER_DRAGON, LEVEL);
        // Damage equal to the dragon's full health, as a player attack, kills it while the scythe
        // with Looting is in the player's hand.
        dragon.hurtServer(LEVEL, LEVEL.damageSources().playerAttack(PLAYER), dragon.getHealth());
        // The stub dragon adds one to this counter on each tick while its health is at or below
        // zero, so one tick moves it from 199 to 200.
        dragon.dragonDeathTime = 199;
        // Finds the lowest seed whose first draw below ROLL_BOUND is 24; seeding the dragon's
        // random with it fixes the roll made on the next tick.
        long seed = 0;
        while (RandomSource.create(seed).nextInt(ScytheBossLoot.ROLL_BOUND) != 24) seed++;
        dragon.getRandom().setSeed(seed);
        dragon.tick();
        // Exactly one scythe entity must lie within 4 blocks of the dragon's box, so a missing
        // drop or a doubled drop both fail.
        assertEquals(1, LEVEL.getEntitiesOfClass(ItemEntity.class, dragon.getBoundingBox().inflate(4),
                drop -> drop.getItem().is(KosaPustki.SCYTHE.get())).size());
    }

    @Test
    void onlyTheCombatTabHoldsTheScythe() {
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            // The combat tab has to list the scythe alone, and every other tab has to stay empty.
            assertEquals(tab.key() == CreativeModeTabs.COMBAT ? List.of(KosaPustki.SCYTHE.get()) : List.of(),
                    tab.displayItems().stream().map(ItemStack::getItem).toList());
        }
    }

    @Test
    void armPoseFollowsTheSwingAndItemUse() {
        LocalPlayer player = new LocalPlayer(new ClientLevel());
        ItemStack scythe = new ItemStack(KosaPustki.SCYTHE.get());
        var extensions = IClientItemExtensions.of(scythe);
        // Before any swing the extensions give the holding pose.
        assertEquals("KOSA_PUSTKI_HOLD", extensions.getArmPose(player, MAIN_HAND, scythe).name());
        // Swinging switches the pose to the sweep, which is then applied to a baked model.
        player.swing(MAIN_HAND);
        HumanoidModel.ArmPose sweep = extensions.getArmPose(player, MAIN_HAND, scythe);
        assertEquals("KOSA_PUSTKI_SWEEP", sweep.name());
        var model = new HumanoidModel<>(LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0), 64, 64).bakeRoot());
        sweep.applyTransform(model, new HumanoidRenderState(), HumanoidArm.RIGHT);
        // The sweep transform must turn the right arm about x away from its rest value of zero.
        assertNotEquals(0.0F, model.rightArm.xRot);
        player.startUsingItem(MAIN_HAND);
        // While the item is in use the extensions return null, which leaves the arm pose to the
        // default.
        assertNull(extensions.getArmPose(player, MAIN_HAND, scythe));
    }

    private static String java(String directory, String... mainAndArguments) throws Exception {
        // Uses the running JVM's own java binary and class path, so the child sees the same stubs
        // and mod classes.
        var command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path")));
        command.addAll(List.of(mainAndArguments));
        // Merging stderr into stdout lets a single stream carry all output and keeps the child
        // from blocking on an unread error pipe.
        Process process = new ProcessBuilder(command).directory(new File(directory)).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall the child while the test
        // waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        // A nonzero exit fails the test, with the child's whole output as the message.
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}
