// Minecraft stand-in: the window's framebuffer is an image in memory.
package com.mojang.blaze3d.pipeline;

import java.awt.image.BufferedImage;

public record RenderTarget(BufferedImage image) {}
