package net.lorsara.rcglib.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Helpers for block shapes. The 16.0 below is one full block edge in Block.box units, so rotated
 * boxes mirror against that edge.
 */
public final class RcgLibShapes {
    /**
     * create a box from top left corner and size
     * @param x1 x in blocks (top left corner)
     * @param y1 y in blocks (top left corner)
     * @param z1 z in blocks (top left corner)
     * @param width width in blocks
     * @param height height in blocks
     * @param depth depth in blocks
     * @return box VoxelShape
     */
    public static VoxelShape box(double x1, double y1, double z1, double width, double height, double depth){
        // Turns a min corner plus a size into the two opposite corners that Block.box takes.
        return Block.box(x1,y1,z1,x1 + width, y1 + height, z1 + depth);
    }

    /**
     * create a box from top left corner and size, rotated to the given direction
     * @param x x in blocks (top left corner)
     * @param y y in blocks (top left corner)
     * @param z z in blocks (top left corner)
     * @param width width of box, in blocks
     * @param height height of box, in blocks
     * @param depth  depth of box, in blocks
     * @param facing the facing direction
     * @return rotated VoxelShape
     */
    public static VoxelShape rotateBox(double x, double y, double z, double width, double height, double depth, Direction facing){
        // Quarter turns about the vertical axis, with NORTH as the unrotated layout. EAST and WEST
        // swap width and depth. Example x=2, z=1, width=4, depth=3: EAST gives x 12..15 and z
        // 2..6, SOUTH gives x 10..14 and z 12..15, WEST gives x 1..4 and z 10..14.
        return switch (facing) {
            case NORTH -> RcgLibShapes.box(x,y,z,width,height,depth);
            case EAST -> RcgLibShapes.box(16.0 - z - depth,y,x,depth,height,width);
            case SOUTH -> RcgLibShapes.box(16.0 - x - width,y,16.0 - z - depth,width,height,depth);
            case WEST -> RcgLibShapes.box(z,y,16.0 - x - width,depth,height,width);
            // UP and DOWN land here and stay unrotated, the same as NORTH.
            default -> RcgLibShapes.box(x,y,z,width,height,depth);
        };
    }

    /**
     * Get axle VoxelShape
     * @param x1 x in blocks (centered)
     * @param y1 y in blocks (centered)
     * @param z1 z in blocks (centered)
     * @param dia dia in blocks
     * @return axle VoxelShape
     */
    public static VoxelShape axleBox(double x1, double y1, double z1, double dia){
        // The inputs are the centre, so half the diameter is subtracted to get the min corner.
        // Centre 8 with dia 4 gives 6 to 10 on every axis, which is a cube rather than a cylinder.
        x1 = x1 - (dia / 2);
        y1 = y1 - (dia / 2);
        z1 = z1 - (dia / 2);
        return Block.box(x1,y1,z1,x1 + dia, y1 + dia, z1 + dia);
    }
}
