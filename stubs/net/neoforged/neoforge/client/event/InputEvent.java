// Stand-in for NeoForge's InputEvent: key mapping 0 attacks, 1 uses, 2 picks a block.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {

    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {

        private final int button;
        private boolean swingHand = true;

        public InteractionKeyMappingTriggered(int button) { this.button = button; }
        public boolean isUseItem() { return button == 1; }
        public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
    }
}
