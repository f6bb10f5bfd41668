// Minecraft stand-in.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    void setSeed(long seed);

    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) { return new JavaRandom(seed); }

    final class JavaRandom extends Random implements RandomSource {
        JavaRandom(long seed) { super(seed); }
    }
}
