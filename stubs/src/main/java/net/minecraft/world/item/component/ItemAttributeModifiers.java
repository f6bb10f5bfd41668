// Minecraft stand-in.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {}

    public static Builder builder() { return new Builder(new ArrayList<>()); }

    public double compute(Holder<Attribute> attribute, double base, EquipmentSlot slot) {
        for (Entry entry : modifiers) {
            // Every amount is added outright, whatever its operation, unlike the game, which also
            // applies multiplier operations.
            if (entry.attribute() == attribute && entry.slot().test(slot)) base += entry.modifier().amount();
        }
        return base;
    }

    public record Builder(List<Entry> entries) {
        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries)); }
    }
}
