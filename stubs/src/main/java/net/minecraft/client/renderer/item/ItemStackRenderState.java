// Minecraft stand-in.
package net.minecraft.client.renderer.item;

import java.net.URL;

public final class ItemStackRenderState {
    URL model;

    public boolean isEmpty() { return model == null; }
}
