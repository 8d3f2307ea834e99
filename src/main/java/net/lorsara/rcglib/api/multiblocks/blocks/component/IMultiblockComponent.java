/*
 * Declares an empty interface, generic over a State type, with no members to implement.
 */
package net.lorsara.rcglib.api.multiblocks.blocks.component;

public interface IMultiblockComponent<State> {
}
