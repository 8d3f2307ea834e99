// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: not the real interface.
// Nothing is drawn to buffers here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
