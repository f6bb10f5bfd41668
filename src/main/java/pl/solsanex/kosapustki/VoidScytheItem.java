/*
 * Defines a netherite-tier, fire-resistant scythe whose sweeping attack is built in rather than
 * enchanted. The constructor fixes its main-hand damage, speed and sweeping ratio. The tick,
 * enchanting-table and book hooks together keep Sweeping Edge off the stack, and the client hook
 * and tooltip hand the animation and three description lines to the game.
 */
package pl.solsanex.kosapustki;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import pl.solsanex.kosapustki.client.ScytheItemAnimation;

public final class VoidScytheItem extends Item {
    public VoidScytheItem(Properties properties) {
        // The explicit attribute list is set after sword(), replacing the modifiers that call puts
        // on the same component, so these values are what the weapon carries in the main hand.
        // With the player's base attack damage of 1 and attack speed of 4, the scythe hits for 12
        // at 1.6 attacks per second, and the sweeping ratio rises from 0 to 0.75.
        super(properties
                .sword(ToolMaterial.NETHERITE, 7.0F, -2.4F)
                .fireResistant()
                .attributes(ItemAttributeModifiers.builder()
                        .add(
                                Attributes.ATTACK_DAMAGE,
                                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 11.0D, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .add(
                                Attributes.ATTACK_SPEED,
                                new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4D, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .add(
                                Attributes.SWEEPING_DAMAGE_RATIO,
                                new AttributeModifier(Identifier.fromNamespaceAndPath(KosaPustki.MOD_ID, "innate_sweep"), 0.75D,
                                        AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .build()));
    }

    // Sweeping is innate, so any Sweeping Edge enchantment is stripped from the stack.
    public void inventoryTick(
            ItemStack stack,
            ServerLevel level,
            Entity owner,
            EquipmentSlot slot) {
        // The cheap check runs first so the enchantment component is only rebuilt on a tick where
        // Sweeping Edge is actually present, and any other enchantments on the stack are kept.
        if (stack.getEnchantments().keySet().stream().anyMatch(enchantment ->
                enchantment.is(Enchantments.SWEEPING_EDGE))) {
            EnchantmentHelper.updateEnchantments(stack,
                    mutable -> mutable.removeIf(enchantment -> enchantment.is(Enchantments.SWEEPING_EDGE)));
        }
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Holder<Enchantment> enchantment) {
        // Sweeping Edge is refused here whatever the parent class would otherwise allow.
        return !enchantment.is(Enchantments.SWEEPING_EDGE) && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Reads the book's stored enchantments, so a book carrying Sweeping Edge is rejected as a
        // whole even if its other enchantments would be allowed.
        boolean hasSweep = EnchantmentHelper.getEnchantmentsForCrafting(book).keySet().stream()
                .anyMatch(enchantment -> enchantment.is(Enchantments.SWEEPING_EDGE));
        return !hasSweep && super.isBookEnchantable(stack, book);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new ScytheItemAnimation());
    }

    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltipAdder,
            TooltipFlag flag) {
        // The three lines are added in this fixed order on every stack, regardless of the tooltip
        // flag or display settings.
        tooltipAdder.accept(Component.translatable("tooltip.kosapustki.sweeping").withStyle(ChatFormatting.GRAY));
        tooltipAdder.accept(Component.translatable("tooltip.kosapustki.blindness").withStyle(ChatFormatting.DARK_PURPLE));
        tooltipAdder.accept(Component.translatable("tooltip.kosapustki.healing").withStyle(ChatFormatting.DARK_GREEN));
    }
}
