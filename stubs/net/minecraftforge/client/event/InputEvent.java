// Stand-in for Forge's InputEvent and InputEvent.InteractionKeyMappingTriggered.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final boolean pickBlock;

        public InteractionKeyMappingTriggered(boolean pickBlock) {
            // Only the pick-block flag is kept, while Forge's event also carries the key mapping
            // and hand.
            this.pickBlock = pickBlock;
        }

        public boolean isPickBlock() {
            return pickBlock;
        }
    }
}
