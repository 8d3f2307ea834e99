// Stand-in for NeoForge's net.neoforged.neoforge.client.event.InputEvent: not the real class.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key;

        public Key(int key) {
            this.key = key;
        }
    }
}
