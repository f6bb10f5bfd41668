// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public record GameRenderer(RenderTarget mainRenderTarget) {
    public void render(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(mainRenderTarget.image());
        graphics.fill(0, 0, mainRenderTarget.image().getWidth(), mainRenderTarget.image().getHeight(), 0xFF000000);
        // The mouse is always at 0,0 and the partial tick is 0 here.
        if (screen != null) screen.extractRenderState(graphics, 0, 0, 0.0F);
    }
}
