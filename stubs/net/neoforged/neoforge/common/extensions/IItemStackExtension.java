// Stand-in for NeoForge's net.neoforged.neoforge.common.extensions.IItemStackExtension: not the real
// interface. ItemStack holds the members that the mod calls.
package net.neoforged.neoforge.common.extensions;

public interface IItemStackExtension {
}
