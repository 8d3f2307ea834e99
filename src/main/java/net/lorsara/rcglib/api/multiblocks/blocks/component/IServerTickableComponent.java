/*
 * Multiblock component that also gets a server-side tick with its State-typed multiblock context.
 */
package net.lorsara.rcglib.api.multiblocks.blocks.component;

import net.lorsara.rcglib.api.multiblocks.blocks.env.IMultiblockContext;

public interface IServerTickableComponent<State> extends IMultiblockComponent<State> {
    void tickServer(IMultiblockContext<State> context);
}
