// Minecraft stand-in.
package net.minecraft.client.renderer.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level,
            LivingEntity owner, int seed) {
        Identifier model = stack.get(DataComponents.ITEM_MODEL);
        // This stub stores only the model JSON's resource URL, not a model the game has resolved.
        state.model = model == null ? null
                : getClass().getResource("/assets/" + model.namespace() + "/items/" + model.path() + ".json");
    }
}
