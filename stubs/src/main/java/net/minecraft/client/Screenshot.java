// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

import java.awt.image.BufferedImage;
import java.util.function.Consumer;

public final class Screenshot {
    public static void takeScreenshot(RenderTarget target, Consumer<NativeImage> callback) {
        BufferedImage pixels = target.image();
        // Copies the image and calls back at once, where Minecraft reads the framebuffer from the
        // GPU.
        callback.accept(new NativeImage(new BufferedImage(pixels.getColorModel(), pixels.copyData(null), false, null)));
    }
}
