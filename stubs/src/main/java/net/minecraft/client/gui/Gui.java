// Minecraft stand-in.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import net.minecraft.client.gui.screens.*;

public class Gui {
    private final Font font = new Font();
    private final BufferedImage window;
    private Screen screen;

    public Gui(BufferedImage window) { this.window = window; }

    public Screen screen() { return screen; }

    /** Nothing loads in the background in this stand-in, so no overlay is ever shown. */
    public Overlay overlay() { return null; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(font, window.getWidth(), window.getHeight());
    }
}
