// Stand-in for NeoForge's InputEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {

    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {

        private final int button;

        public InteractionKeyMappingTriggered(int button) { this.button = button; }
        public boolean isUseItem() { return button == 1; }
        /**
         * Does nothing; NeoForge's version controls hand swinging.
         */
        public void setSwingHand(boolean swingHand) { }
    }
}
