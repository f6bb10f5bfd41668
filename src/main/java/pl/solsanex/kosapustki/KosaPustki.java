/*
 * Registers the scythe item with Forge and adds it to the Combat creative tab. The constructor
 * hooks the deferred item register and the game tests onto the mod event bus, then subscribes a
 * tab-building listener that adds the scythe only when the Combat tab's contents are assembled.
 */
package pl.solsanex.kosapustki;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import pl.solsanex.kosapustki.verification.ScytheGameTests;

@Mod(KosaPustki.MOD_ID)
public final class KosaPustki {
    public static final String MOD_ID = "kosapustki";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * The Properties id is built from the same name as the registry entry, so the item's key
     * matches the place it is registered under.
     */
    public static final RegistryObject<Item> SCYTHE = ITEMS.register("kosa_pustki", () -> new VoidScytheItem(
            new Item.Properties().setId(ITEMS.key("kosa_pustki"))));

    public KosaPustki(FMLJavaModLoadingContext context) {
        ITEMS.register(context.getModBusGroup());
        ScytheGameTests.register(context.getModBusGroup());

        BuildCreativeModeTabContentsEvent.BUS.addListener(event -> {
            if (event.getTabKey() == CreativeModeTabs.COMBAT) {
                event.accept(SCYTHE);
            }
        });
    }
}
