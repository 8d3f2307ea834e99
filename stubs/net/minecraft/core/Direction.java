// Stand-in for Minecraft's net.minecraft.core.Direction: not the real enum.
package net.minecraft.core;

import java.util.function.Predicate;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    /** SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for the vertical ones. */
    private final int data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    public float toYRot() {
        return (data2d & 3) * 90;
    }

    public static Direction fromYRot(double yRot) {
        int index = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
        for (Direction direction : values()) {
            if (direction.data2d == index) {
                return direction;
            }
        }
        throw new IllegalStateException();
    }

    public static Direction getNearest(double x, double y, double z) {
        Direction nearest = NORTH;
        // A zero vector gives DOWN here; the game starts its best at Float.MIN_VALUE, so it gives
        // NORTH.
        double best = Double.NEGATIVE_INFINITY;
        for (Direction direction : values()) {
            double dot = x * direction.stepX + y * direction.stepY + z * direction.stepZ;
            if (dot > best) {
                best = dot;
                nearest = direction;
            }
        }
        return nearest;
    }

    public enum Axis {
        X, Y, Z
    }

    public enum Plane implements Predicate<Direction> {
        HORIZONTAL, VERTICAL;

        @Override
        public boolean test(Direction direction) {
            // A null direction throws here, while the game's Plane gives false for null.
            return (direction.data2d >= 0) == (this == HORIZONTAL);
        }
    }
}
