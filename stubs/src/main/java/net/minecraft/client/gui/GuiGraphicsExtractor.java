// Minecraft stand-in.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;

/**
 * Paints with Java 2D onto an in-memory image, turning the pose's 3x2 matrix into an AWT
 * transform, where Minecraft renders GUI through the GPU.
 */
public class GuiGraphicsExtractor {
    private final Graphics2D graphics;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(BufferedImage target) { graphics = target.createGraphics(); }

    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        paint(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        Graphics2D g = paint(color);
        g.setFont(font.awtFont);
        g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y + g.getFontMetrics().getAscent());
    }

    /** Item models are not drawn by this stand-in. */
    public void fakeItem(ItemStack stack, int x, int y) { }

    private Graphics2D paint(int color) {
        graphics.setTransform(new AffineTransform(pose.m00(), pose.m01(), pose.m10(), pose.m11(), pose.m20(), pose.m21()));
        graphics.setColor(new Color(color, true));
        return graphics;
    }
}
