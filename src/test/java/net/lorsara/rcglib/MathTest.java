/*
 * Checks the box helpers, discrete lines and filled planes, and point rotation, encoding and
 * equality. Boxes are compared in sixteenths of a block, so expected values read as pixel
 * coordinates. Lines and planes are compared as lists or sets of SpatialPoint built with p.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.lorsara.rcglib.lib.math.spatial.SpatialLine;
import net.lorsara.rcglib.lib.math.spatial.SpatialPlane;
import net.lorsara.rcglib.lib.math.spatial.SpatialPoint;
import net.lorsara.rcglib.shapes.RcgLibShapes;

class MathTest {
    private static SpatialPoint p(int x, int y, int z) {
        return new SpatialPoint(x, y, z);
    }

    /** The box in sixteenths: min x, max x, min z, max z, min y, max y. */
    private static List<Double> sixteenths(VoxelShape shape) {
        // Multiplying by 16 turns block fractions back into pixels, listed as x, z and then y.
        return List.of(shape.min(Direction.Axis.X) * 16, shape.max(Direction.Axis.X) * 16, shape.min(Direction.Axis.Z) * 16,
                shape.max(Direction.Axis.Z) * 16, shape.min(Direction.Axis.Y) * 16, shape.max(Direction.Axis.Y) * 16);
    }

    @Test
    void rotateBoxTurnsAQuarterPerFacingAndAxleBoxIsCentred() {
        // North keeps the box as given: x 2 to 2+4=6, z 1 to 1+3=4, y 0 to 5.
        assertEquals(List.of(2.0, 6.0, 1.0, 4.0, 0.0, 5.0), sixteenths(RcgLibShapes.rotateBox(2, 0, 1, 4, 5, 3, Direction.NORTH)));
        // East turns a quarter: x runs 16-4=12 to 16-1=15, and z takes the old x range 2 to 6.
        assertEquals(List.of(12.0, 15.0, 2.0, 6.0, 0.0, 5.0), sixteenths(RcgLibShapes.rotateBox(2, 0, 1, 4, 5, 3, Direction.EAST)));
        // South turns half: x runs 16-6=10 to 16-2=14, and z runs 16-4=12 to 16-1=15.
        assertEquals(List.of(10.0, 14.0, 12.0, 15.0, 0.0, 5.0), sixteenths(RcgLibShapes.rotateBox(2, 0, 1, 4, 5, 3, Direction.SOUTH)));
        // West: x takes the old z range 1 to 4, and z runs 16-6=10 to 16-2=14.
        assertEquals(List.of(1.0, 4.0, 10.0, 14.0, 0.0, 5.0), sixteenths(RcgLibShapes.rotateBox(2, 0, 1, 4, 5, 3, Direction.WEST)));
        // UP gives the same box as north.
        assertEquals(List.of(2.0, 6.0, 1.0, 4.0, 0.0, 5.0), sixteenths(RcgLibShapes.rotateBox(2, 0, 1, 4, 5, 3, Direction.UP)));
        // A cube of side 4 centred on (8, 8, 8) spans 8-2=6 to 8+2=10 on each axis.
        assertEquals(List.of(6.0, 10.0, 6.0, 10.0, 6.0, 10.0), sixteenths(RcgLibShapes.axleBox(8, 8, 8, 4)));
    }

    @Test
    void spatialLineHoldsEveryStepAndItsCentre() {
        SpatialLine line = new SpatialLine(p(0, 0, 0), p(4, 2, 1));
        // The line takes one point per step along x, its longest axis, so 0 to 4 gives five
        // points.
        assertEquals(List.of(p(0, 0, 0), p(1, 1, 0), p(2, 1, 1), p(3, 2, 1), p(4, 2, 1)), line.getSpatialLine());
        // With five points the centre is the single middle point, (2, 1, 1).
        assertEquals(List.of(p(2, 1, 1)), line.getSpatialCenterPoints());
        assertEquals(List.of(p(0, 3, 0), p(0, 2, 0), p(0, 1, 0), p(0, 0, 0)), new SpatialLine(p(0, 3, 0), p(0, 0, 0)).getSpatialLine());
        // The reversed four-point line runs from start to end and has two middle points as its
        // centre.
        assertEquals(List.of(p(0, 1, 0), p(0, 2, 0)), new SpatialLine(p(0, 3, 0), p(0, 0, 0)).getSpatialCenterPoints());
    }

    @Test
    void spatialPlaneFillsTrianglesInEachAxisPlaneAndNamesItsType() {
        Set<SpatialPoint> floor = Set.copyOf(new SpatialPlane(p(0, 0, 0), p(4, 0, 0), p(0, 0, 4)).getSpatialPlane());
        // A floor triangle with legs of 4 along x and z covers 5+4+3+2+1 = 15 grid points.
        assertEquals(15, floor.size());
        assertTrue(floor.contains(p(1, 0, 1)) && floor.contains(p(2, 0, 1)));
        // The same triangle in the xy and yz planes also yields 15 points.
        assertEquals(15, new SpatialPlane(p(0, 0, 0), p(4, 0, 0), p(0, 4, 0)).getSpatialPlane().size());
        assertEquals(15, new SpatialPlane(p(0, 0, 0), p(0, 4, 0), p(0, 0, 4)).getSpatialPlane().size());
        // The type follows the vertex count: 3 is triangle, 4 quadrilateral, 6 hexagon, and 2
        // falls to polygon.
        assertEquals("triangle", new SpatialPlane(p(0, 0, 0), p(1, 0, 0), p(0, 1, 0)).getType());
        assertEquals("quadrilateral", new SpatialPlane(List.of(p(0, 0, 0), p(1, 0, 0), p(1, 1, 0), p(0, 1, 0))).getType());
        assertEquals("hexagon", new SpatialPlane(p(0, 0, 0), p(1, 0, 0), p(2, 0, 0), p(3, 0, 0), p(4, 0, 0), p(5, 0, 0)).getType());
        assertEquals("polygon", new SpatialPlane(p(0, 0, 0), p(1, 0, 0)).getType());
    }

    @Test
    void spatialPointRotatesAboutYAndCodesAsThreeInts() {
        SpatialPoint point = p(1, 5, 0);
        // Clockwise 90 about y maps (x, z) to (-z, x), so (1, 0) becomes (0, 1), with y kept at 5.
        assertEquals(p(0, 5, 1), point.rotate(Rotation.CLOCKWISE_90));
        // Counterclockwise maps (x, z) to (z, -x), so (1, 0) becomes (0, -1); half a turn gives
        // (-1, 0).
        assertEquals(p(0, 5, -1), point.rotate(Rotation.COUNTERCLOCKWISE_90));
        assertEquals(p(-1, 5, 0), point.rotate(Rotation.CLOCKWISE_180));
        // NONE returns the same instance and not a copy.
        assertSame(point, point.rotate(Rotation.NONE));
        // The codec writes a point as a list of three ints and refuses a list of two.
        assertEquals(List.of(1, 5, 0), SpatialPoint.CODEC.encodeStart(point).result().orElseThrow());
        assertEquals(point, SpatialPoint.CODEC.parse(List.of(1, 5, 0)).result().orElseThrow());
        assertTrue(SpatialPoint.CODEC.parse(List.of(1, 5)).isError());
        // A point equals a BlockPos with the same coordinates and hashes alike, so one can be
        // found in a set of the other.
        assertTrue(point.equals(new BlockPos(1, 5, 0)));
        assertTrue(new HashSet<BlockPos>(List.of(point)).contains(new BlockPos(1, 5, 0)));
    }
}
