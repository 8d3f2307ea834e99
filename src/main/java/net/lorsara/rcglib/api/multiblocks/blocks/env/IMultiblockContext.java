/*
 * Declares an empty generic interface over a State type; it has no methods or constants.
 */
package net.lorsara.rcglib.api.multiblocks.blocks.env;

public interface IMultiblockContext<State> {
}
