/*
 * Multiblock component that also gets a client-side tick with its State-typed multiblock context.
 */
package net.lorsara.rcglib.api.multiblocks.blocks.component;

import net.lorsara.rcglib.api.multiblocks.blocks.env.IMultiblockContext;

public interface IClientTickableComponent<State> extends IMultiblockComponent<State> {
    void tickClient(IMultiblockContext<State> context);
}
