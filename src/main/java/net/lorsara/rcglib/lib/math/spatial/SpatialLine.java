/*
 * Turns two integer grid points into the chain of grid points joining them with a three-axis
 * Bresenham walk, then picks the middle one or two of those points. The constructor and both
 * setters store the end points, rebuild the point list, and only then rebuild the middle points,
 * which read that list. Equality and hashing cover the end points and both derived lists.
 */
package net.lorsara.rcglib.lib.math.spatial;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 空间直线
 */
public class SpatialLine {

	/**
	 *  空间点1
	 */
	public SpatialPoint start;
	/**
	 *  空间点2
	 */
	public SpatialPoint end;
	/**
	 * 直线上所有点的列表
	 */
	private List<SpatialPoint> spatialLine;
	/**
	 * 线上的中心点
	 */
	private List<SpatialPoint> spatialCenterPoints;

	// 构造方法
	public SpatialLine(SpatialPoint start, SpatialPoint end) {
		this.start = start;
		this.end = end;
		// The point lists are computed here, and again by setStart and setEnd.
		this.spatialLine = calculateLinePoints(start, end);
		// Must run after the line above, because calculateCenterPoints reads the spatialLine field
		// just set.
		this.spatialCenterPoints = calculateCenterPoints();
	}

	private List<SpatialPoint> calculateCenterPoints() {
		List<SpatialPoint> centerPoints = new ArrayList<>();
		if (spatialLine.isEmpty()) {
			return centerPoints;
		}
		// 取中间索引
		//1. 如果长度是单数，取中间点
		//2. 如果长度是双数,取中间两个点
		int centerIndex = spatialLine.size() / 2;
		// 添加中心点
		centerPoints.add(spatialLine.get(centerIndex));
		// 如果列表长度为偶数,添加两个中心点
		if (spatialLine.size() % 2 == 0 && spatialLine.size() > 1) {
			// The upper middle goes first and the lower second: 5 points give index 2 only, while
			// 4 points give index 2 then index 1.
			centerPoints.add(spatialLine.get(centerIndex - 1));
		}
		return centerPoints;
	}

	/**
	 * 构建直线点位（三维 Bresenham 算法），包含起点和终点
	 */
	private List<SpatialPoint> calculateLinePoints(SpatialPoint start, SpatialPoint end) {
		List<SpatialPoint> points = new ArrayList<>();

		int x0 = start.getX();
		int y0 = start.getY();
		int z0 = start.getZ();

		int x1 = end.getX();
		int y1 = end.getY();
		int z1 = end.getZ();

		int dx = Math.abs(x1 - x0);
		int dy = Math.abs(y1 - y0);
		int dz = Math.abs(z1 - z0);

		// A zero difference still gives -1, which is harmless: that axis's error term starts below
		// zero and gains 0 each step, so the axis never moves.
		int sx = x1 > x0 ? 1 : -1;
		int sy = y1 > y0 ? 1 : -1;
		int sz = z1 > z0 ? 1 : -1;

		// 选择方向
		if (dx >= dy && dx >= dz) { // x-major
			// The axis with the largest difference steps every time, and x wins ties. Each other
			// axis keeps an error term 2*minor-major; the term gains 2*minor per step, and once it
			// is non-negative the axis moves and the term loses 2*major. For (0,0,0) to (3,1,0),
			// err1 is -1, 1, -3 at the checks, giving (0,0,0), (1,0,0), (2,1,0).
			int err1 = 2 * dy - dx;
			int err2 = 2 * dz - dx;

			while (x0 != x1) {
				points.add(new SpatialPoint(x0, y0, z0));

				if (err1 >= 0) {
					y0 += sy;
					err1 -= 2 * dx;
				}

				if (err2 >= 0) {
					z0 += sz;
					err2 -= 2 * dx;
				}

				err1 += 2 * dy;
				err2 += 2 * dz;
				x0 += sx;
			}
		} else if (dy >= dx && dy >= dz) { // y-major
			int err1 = 2 * dx - dy;
			int err2 = 2 * dz - dy;

			while (y0 != y1) {
				points.add(new SpatialPoint(x0, y0, z0));

				if (err1 >= 0) {
					x0 += sx;
					err1 -= 2 * dy;
				}

				if (err2 >= 0) {
					z0 += sz;
					err2 -= 2 * dy;
				}

				err1 += 2 * dx;
				err2 += 2 * dz;
				y0 += sy;
			}
		} else { // z-major
			// Here err1 drives y and err2 drives x.
			int err1 = 2 * dy - dz;
			int err2 = 2 * dx - dz;

			while (z0 != z1) {
				points.add(new SpatialPoint(x0, y0, z0));

				if (err1 >= 0) {
					y0 += sy;
					err1 -= 2 * dz;
				}

				if (err2 >= 0) {
					x0 += sx;
					err2 -= 2 * dz;
				}

				err1 += 2 * dy;
				err2 += 2 * dx;
				z0 += sz;
			}
		}

		// The loops stop before the end point, so it is added here, giving max(dx, dy, dz) + 1
		// points in all, or one point when start equals end.
		points.add(new SpatialPoint(x1, y1, z1));

		return points;
	}

	@Override
	public String toString() {
		return "SpatialLine{" +
				"start=" + start +
				", end=" + end +
				", spatialLine=" + spatialLine +
				", spatialCenterPoints=" + spatialCenterPoints +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SpatialLine that)) return false;
		return Objects.equals(getStart(), that.getStart()) && Objects.equals(getEnd(), that.getEnd()) && Objects.equals(getSpatialLine(), that.getSpatialLine()) && Objects.equals(getSpatialCenterPoints(), that.getSpatialCenterPoints());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getStart(), getEnd(), getSpatialLine(), getSpatialCenterPoints());
	}

	public SpatialPoint getStart() {
		return start;
	}

	public SpatialPoint getEnd() {
		return end;
	}

	public List<SpatialPoint> getSpatialLine() {
		return spatialLine;
	}

	public List<SpatialPoint> getSpatialCenterPoints() {
		return spatialCenterPoints;
	}

	public void setStart(SpatialPoint start) {
		// Assigning the public start or end fields directly leaves both point lists as they were;
		// only these setters rebuild them.
		this.start = start;
		this.spatialLine = calculateLinePoints(start, end);
		this.spatialCenterPoints = calculateCenterPoints();
	}

	public void setEnd(SpatialPoint end) {
		this.end = end;
		this.spatialLine = calculateLinePoints(start, end);
		this.spatialCenterPoints = calculateCenterPoints();
	}
}
