// Minecraft stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.*;

public class Gui {
    private final Font font = new Font();
    private final int width;
    private final int height;
    private Screen screen;

    public Gui(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Screen screen() { return screen; }

    /** Nothing loads in the background in this stand-in, so no overlay is ever shown. */
    public Overlay overlay() { return null; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(font, width, height);
    }
}
