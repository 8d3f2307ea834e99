// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot: not the real enum.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
