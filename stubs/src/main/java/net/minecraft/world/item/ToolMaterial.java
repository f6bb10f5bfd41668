// Minecraft stand-in.
package net.minecraft.world.item;

public record ToolMaterial(int durability, float attackDamageBonus) {
    public static final ToolMaterial NETHERITE = new ToolMaterial(2031, 4.0F);
}
