// Minecraft stand-in.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Main {
    /**
     * Ignores its arguments, unlike Minecraft's main, which parses them.
     */
    public static void main(String[] args) throws Exception { start().run(); }

    public static Minecraft start() throws Exception {
        Minecraft minecraft = new Minecraft();
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            // Tabs are filled once at startup here; Forge posts this event whenever tab contents
            // are rebuilt.
            BuildCreativeModeTabContentsEvent.BUS.post(new BuildCreativeModeTabContentsEvent(tab));
        }
        for (var item : Registry.of(Registries.ITEM).holders()) {
            item.value().initializeClient(extensions -> IClientItemExtensions.BY_ITEM.put(item.value(), extensions));
        }
        minecraft.gui.setScreen(new TitleScreen());
        return minecraft;
    }
}
