// Minecraft stand-in: a screen draws nothing unless it draws itself.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected int width;
    protected int height;
    protected Font font;

    /**
     * The title is ignored here; the game's Screen keeps it.
     */
    protected Screen(Component title) { }

    public final void init(Font font, int width, int height) {
        this.font = font;
        this.width = width;
        this.height = height;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }
}
