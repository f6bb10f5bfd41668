// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;

public class KeyMapping {
    private final InputConstants.Key key;
    private boolean down;

    public KeyMapping(InputConstants.Key key) { this.key = key; }

    public boolean matches(InputConstants.Key other) { return key.equals(other); }

    /**
     * Ignores the scancode, which Minecraft's matching falls back to.
     */
    public boolean matches(KeyEvent event) { return matches(InputConstants.Type.KEYSYM.getOrCreate(event.key())); }

    public boolean isDown() { return down; }

    public void setDown(boolean down) { this.down = down; }
}
