package pl.solsanex.kosapustki;

import net.minecraft.util.RandomSource;

/** Scythe drop odds out of ROLL_BOUND: 0.10% base, +0.05% per looting level, up to 0.25%. */
public final class ScytheBossLoot {

    public static final int ROLL_BOUND = 10000;

    public static int threshold(int lootingLevel) {
        if (lootingLevel >= 3) return 25; // max 0.25%
        if (lootingLevel == 2) return 20; // 0.20%
        if (lootingLevel == 1) return 15; // 0.15%
        return 10;                        // base 0.10%
    }

    /**
     * Draws 0 to 9999. For example, looting 1 gives threshold 15, so 15 of 10000 draws drop the
     * scythe (0.15%).
     */
    public static boolean roll(RandomSource random, int lootingLevel) {
        return random.nextInt(ROLL_BOUND) < threshold(lootingLevel);
    }
}
