// Minecraft stand-in.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public record NativeImage(BufferedImage pixels) implements AutoCloseable {
    /**
     * Writes PNG through ImageIO here, not from native memory as in Minecraft.
     */
    public void writeToFile(Path path) throws IOException { ImageIO.write(pixels, "png", path.toFile()); }

    @Override
    public void close() { pixels.flush(); }
}
