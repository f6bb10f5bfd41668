// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.input.*;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class InputEvent {
    public static final class MouseButton {
        public record Post(MouseButtonInfo info, int action) {
            public static final EventBus<Post> BUS = new EventBus<>();

            public int getButton() { return info.button(); }
        }
    }

    public record Key(KeyEvent getInfo, int getAction) {
        public static final EventBus<Key> BUS = new EventBus<>();
    }

    public static final class InteractionKeyMappingTriggered {
        public static final class Attack {
            public static final EventBus<Attack> BUS = new EventBus<>();
            private boolean swingHand = true;

            /**
             * Key mapping and hand are dropped here, though the game's event keeps them.
             */
            public Attack(KeyMapping keyMapping, InteractionHand hand) {}

            public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }

            public boolean shouldSwingHand() { return swingHand; }
        }
    }
}
