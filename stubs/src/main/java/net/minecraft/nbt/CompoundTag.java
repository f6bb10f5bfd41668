// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public record CompoundTag(Map<String, Object> tags) {
    public CompoundTag() { this(new HashMap<>()); }

    public boolean getBooleanOr(String key, boolean fallback) { return tags.get(key) instanceof Boolean value ? value : fallback; }

    /**
     * Only Integer values match, unlike the game, which converts any numeric tag.
     */
    public int getIntOr(String key, int fallback) { return tags.get(key) instanceof Integer value ? value : fallback; }

    public void putBoolean(String key, boolean value) { tags.put(key, value); }

    public void putInt(String key, int value) { tags.put(key, value); }
}
