// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    private static final List<CreativeModeTab> TABS = new ArrayList<>();
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = tab("building_blocks");
    public static final ResourceKey<CreativeModeTab> COMBAT = tab("combat");

    /**
     * Only the tabs declared here are listed, far fewer than the game's.
     */
    public static List<CreativeModeTab> allTabs() { return TABS; }

    private static ResourceKey<CreativeModeTab> tab(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
        TABS.add(new CreativeModeTab(key, new ArrayList<>()));
        return key;
    }
}
