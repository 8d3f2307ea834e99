/*
 * An integer block position that is also a Minecraft BlockPos, so it works wherever such positions
 * are expected. Points are built from coordinates, a Vec3i or a BlockPos. The relative, rotate and
 * copy methods return new points, while the setters change this instance in place. CODEC reads and
 * writes a point as three ints.
 */
package net.lorsara.rcglib.lib.math.spatial;

import com.google.common.base.MoreObjects;
import com.mojang.serialization.Codec;

import java.util.stream.IntStream;

import javax.annotation.concurrent.Immutable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Rotation;
import net.lorsara.rcglib.api.annotations.NothingNullByDefault;

/**
 * 三维空间中以整数方块坐标表示的点。
 */
@NothingNullByDefault
@Immutable
public class SpatialPoint extends BlockPos {
	public SpatialPoint(int x, int y, int z) {
		super(x, y, z);
	}

	public SpatialPoint(Vec3i vec3i) {
		this(vec3i.getX(), vec3i.getY(), vec3i.getZ());
	}

	public SpatialPoint(BlockPos spatialBlockPos) {
		this(spatialBlockPos.getX(), spatialBlockPos.getY(), spatialBlockPos.getZ());
	}

	// 覆写了setX，setY，setZ：直接修改坐标并返回自身
	@Override
	protected SpatialPoint setX(int x) {
		// Writes the inherited field and returns this same object, unlike relative and rotate,
		// which build new points.
		this.x = x;
		return this;
	}

	@Override
	protected SpatialPoint setY(int y) {
		this.y = y;
		return this;
	}

	@Override
	protected SpatialPoint setZ(int z) {
		this.z = z;
		return this;
	}


	/**
	 * Uses only the argument, never this instance's coordinates.
	 */
	public SpatialPoint copy(SpatialPoint point) {
		return new SpatialPoint(point.getX(), point.getY(), point.getZ());
	}

	public SpatialPoint copy(Vec3i vec3i) {
		return new SpatialPoint(vec3i.getX(), vec3i.getY(), vec3i.getZ());
	}

	public SpatialPoint copy(BlockPos pos) {
		return new SpatialPoint(pos.getX(), pos.getY(), pos.getZ());
	}

	/**
	 * Offsets this point one block in the given direction
	 */
	@Override
	public SpatialPoint relative(Direction direction) {
		return new SpatialPoint(getX() + direction.getStepX(), getY() + direction.getStepY(), getZ() + direction.getStepZ());
	}

	@Override
	public SpatialPoint immutable() {
		// No copy is made; the same object comes back.
		return this;
	}

	/**
	 * 空间坐标系中，SpatialPoint的实现应该遵从右手坐标系，本方法支持直角坐标系中的三种情况（90°，180°，270°）和0°
	 * Rotates this point around the Y axis; no rotation returns this point itself.
	 */
	@Override
	public SpatialPoint rotate(Rotation rotation) {
		return switch (rotation) {
			// Turns about the Y axis and keeps Y. For (1, 5, 2) this case gives (2, 5, -1),
			// CLOCKWISE_90 gives (-2, 5, 1) and CLOCKWISE_180 gives (-1, 5, -2); NONE falls to
			// default.
			case COUNTERCLOCKWISE_90 -> new SpatialPoint(this.getZ(), this.getY(), -this.getX());
			case CLOCKWISE_90 -> new SpatialPoint(-this.getZ(), this.getY(), this.getX());
			case CLOCKWISE_180 -> new SpatialPoint(-this.getX(), this.getY(), -this.getZ());
			default -> this;
		};
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("x", getX())
				.add("y", getY())
				.add("z", getZ())
				.toString();
	}

	@Override
	public boolean equals(Object o) {
		// A plain BlockPos at the same coordinates is equal too, matching BlockPos.equals and hashCode.
		if (!(o instanceof Vec3i that)) return false;
		return getX() == that.getX() && getY() == that.getY() && getZ() == that.getZ();
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Decoding fails unless the stream holds exactly three ints, read as x, y, z; encoding writes
	 * them in that order.
	 */
	public static final Codec<SpatialPoint> CODEC = Codec.INT_STREAM.comapFlatMap((intStream) -> Util.fixedSize
			(intStream, 3).map((ints) -> new SpatialPoint(ints[0], ints[1], ints[2])), (s) -> IntStream.of(s.getX(), s
			.getY(), s.getZ()));

	public static final SpatialPoint ZERO = new SpatialPoint(0, 0, 0);
}
