// Minecraft stand-in: the game-test server runs every registered test function on a fresh level.
package net.minecraft.gametest;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Main {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load(Dist.DEDICATED_SERVER);
        var tests = Registry.of(Registries.TEST_FUNCTION).holders();
        int failed = 0;
        for (var test : tests) {
            GameTestHelper helper = new GameTestHelper(new ServerLevel(new MinecraftServer()));
            String result = "passed";
            try {
                test.value().accept(helper);
                // Tests run once with no ticks, so a test that succeeds only on a later tick fails
                // here, unlike the game's runner.
                if (!helper.hasSucceeded()) result = "failed: never succeeded";
            } catch (RuntimeException e) {
                result = "failed: " + e;
            }
            if (!result.equals("passed")) failed++;
            System.out.println(test.key().location() + " " + result);
        }
        System.out.println((tests.size() - failed) + " passed, " + failed + " failed");
        System.exit(failed == 0 ? 0 : 1);
    }
}
