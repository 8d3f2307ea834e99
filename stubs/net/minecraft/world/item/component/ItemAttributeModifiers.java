// Stand-in for Minecraft's net.minecraft.world.item.component.ItemAttributeModifiers: not the real
// record. It holds no modifiers.
package net.minecraft.world.item.component;

public final class ItemAttributeModifiers {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers();

    private ItemAttributeModifiers() {
    }
}
