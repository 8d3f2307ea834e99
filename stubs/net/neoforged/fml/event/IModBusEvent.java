// Stand-in for FML's net.neoforged.fml.event.IModBusEvent: not the real interface.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
