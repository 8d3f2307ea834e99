package net.lorsara.rcglib.lib.math.spatial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * SpatialPlane 表示虚拟3D空间中的一个平面。
 * 这个类提供了创建和操作3D空间中的平面的方法。
 * 它可以创建三角形、四边形、五边形、六边形和多边形。
 */
public class SpatialPlane {
	// 平面的点列表
	private List<SpatialPoint> vertices;
	// 构成平面的点列表
	private List<SpatialPoint> spatialPlane;

	/**
	 * 构造 SpatialPlane 对象。
	 * @param vertices 平面的点列表
	 */
	public SpatialPlane(List<SpatialPoint> vertices) {
		// The list is copied, so later changes to the caller's list do not affect this plane.
		this.vertices = new ArrayList<>(vertices);
	}

	/**
	 * 通过 3 个点构造 SpatialPlane 对象，底层是三角形。
	 * @param first 第一个点
	 * @param second 第二个点
	 * @param third 第三个点
	 */
	public SpatialPlane(SpatialPoint first, SpatialPoint second, SpatialPoint third) {
		// Only this constructor fills spatialPlane. It holds the edge points plus the triangle
		// interior rasterised along three projections, and the set merges duplicates.
		List<SpatialPoint> vertices = new ArrayList<>();
		vertices.add(first);
		vertices.add(second);
		vertices.add(third);
		this.vertices = vertices;

		// 创建一个用于快速查找的点集
		Set<SpatialPoint> pointSet = new HashSet<>();

		// 添加三个端点的边
		List<SpatialLine> edges = new ArrayList<>();
		edges.add(new SpatialLine(first, second));
		edges.add(new SpatialLine(second, third));
		edges.add(new SpatialLine(third, first));

		// 添加所有边上的点
		for (SpatialLine edge : edges) {
			pointSet.addAll(edge.getSpatialLine());
		}

		// 轴的最小/最大范围
		// 避免遍历整个3D空间
		int minX = Math.min(Math.min(first.getX(), second.getX()), third.getX());
		int maxX = Math.max(Math.max(first.getX(), second.getX()), third.getX());
		int minY = Math.min(Math.min(first.getY(), second.getY()), third.getY());
		int maxY = Math.max(Math.max(first.getY(), second.getY()), third.getY());
		int minZ = Math.min(Math.min(first.getZ(), second.getZ()), third.getZ());
		int maxZ = Math.max(Math.max(first.getZ(), second.getZ()), third.getZ());

		// 扩展边界一点，以确保完整性
		minX--;
		maxX++;
		minY--;
		maxY++;
		minZ--;
		maxZ++;

		// 计算平面方程 ax + by + cz + d = 0
		double[] v1 = {second.getX() - first.getX(), second.getY() - first.getY(), second.getZ() - first.getZ()};
		double[] v2 = {third.getX() - first.getX(), third.getY() - first.getY(), third.getZ() - first.getZ()};

		// 叉积得到法线向量 (a, b, c)
		double a = v1[1] * v2[2] - v1[2] * v2[1];
		double b = v1[2] * v2[0] - v1[0] * v2[2];
		double c = v1[0] * v2[1] - v1[1] * v2[0];

		// 计算 d: ax + by + cz + d = 0
		double d = -(a * first.getX() + b * first.getY() + c * first.getZ());

		// 法线向量的长度
		double norm = Math.sqrt(a * a + b * b + c * c);
		if (norm < 1e-10) {
			// 退化三角形 (共线点)
			spatialPlane = new ArrayList<>(pointSet);
		}

		// 遍历XY平面，检查XZ平面，然后遍历YZ平面
		// 这确保了捕捉到主要轴平面上的点

		// XY平面
		for (int y = minY; y <= maxY; y++) {
			List<Integer> xFound = new ArrayList<>();

			for (int x = minX; x <= maxX; x++) {
				if (isPointInTriangleXY(x, y, first, second, third)) {
					xFound.add(x);
				}
			}

			if (!xFound.isEmpty()) {
				int xMin = Collections.min(xFound);
				int xMax = Collections.max(xFound);

				for (int x = xMin; x <= xMax; x++) {
					// 使用平面方程计算Z坐标
					// 这只适用于XY平面投影，当平面不垂直于XY平面时。
					// 当平面平行于XY平面时，Z坐标是常数。
					// 我们必须处理除以零错误。
					if (Math.abs(c) > 1e-10) {
						double z = (-a * x - b * y - d) / c;
						pointSet.add(new SpatialPoint(x, y, (int) Math.round(z)));
					}
				}
			}
		}

		// XZ平面
		// The XZ projection of the triangle: its points as (x, z), tested with the XY test.
		SpatialPoint firstXZ = new SpatialPoint(first.getX(), first.getZ(), 0);
		SpatialPoint secondXZ = new SpatialPoint(second.getX(), second.getZ(), 0);
		SpatialPoint thirdXZ = new SpatialPoint(third.getX(), third.getZ(), 0);
		for (int z = minZ; z <= maxZ; z++) {
			List<Integer> xFound = new ArrayList<>();

			for (int x = minX; x <= maxX; x++) {
				// 检查 (x, z) 是否在三角形的XZ投影内
				if (Math.abs(b) > 1e-10) {
					if (isPointInTriangleXY(x, z, firstXZ, secondXZ, thirdXZ)) {
						xFound.add(x);
					}
				}
			}

			if (!xFound.isEmpty()) {
				int xMin = Collections.min(xFound);
				int xMax = Collections.max(xFound);

				for (int x = xMin; x <= xMax; x++) {
					if (Math.abs(b) > 1e-10) {
						double y = (-a * x - c * z - d) / b;
						pointSet.add(new SpatialPoint(x, (int) Math.round(y), z));
					}
				}
			}
		}

		// YZ平面
		// The YZ projection of the triangle: its points as (y, z), tested with the XY test.
		SpatialPoint firstYZ = new SpatialPoint(first.getY(), first.getZ(), 0);
		SpatialPoint secondYZ = new SpatialPoint(second.getY(), second.getZ(), 0);
		SpatialPoint thirdYZ = new SpatialPoint(third.getY(), third.getZ(), 0);
		for (int z = minZ; z <= maxZ; z++) {
			List<Integer> yFound = new ArrayList<>();

			for (int y = minY; y <= maxY; y++) {
				if (Math.abs(a) > 1e-10) {
					if (isPointInTriangleXY(y, z, firstYZ, secondYZ, thirdYZ)) {
						yFound.add(y);
					}
				}
			}

			if (!yFound.isEmpty()) {
				int yMin = Collections.min(yFound);
				int yMax = Collections.max(yFound);

				for (int y = yMin; y <= yMax; y++) {
					if (Math.abs(a) > 1e-10) {
						double x = (-b * y - c * z - d) / a;
						pointSet.add(new SpatialPoint((int) Math.round(x), y, z));
					}
				}
			}
		}

		// The list is built from a HashSet, so the order of spatialPlane is unspecified.
		spatialPlane = new ArrayList<>(pointSet);
	}

	/**
	 * 点是否在XY平面的三角形内。
	 * @param x X坐标
	 * @param y Y坐标
	 * @param first 三角形的第一点
	 * @param second 三角形的第二点
	 * @param third 三角形的第三点
	 * @return 如果点在三角形内，返回true；否则返回false
	 */
	private boolean isPointInTriangleXY(double x, double y, SpatialPoint first, SpatialPoint second, SpatialPoint third) {
		// This is a barycentric test on the XY projection only; z is ignored.
		double x0 = first.getX(), y0 = first.getY();
		double x1 = second.getX(), y1 = second.getY();
		double x2 = third.getX(), y2 = third.getY();

		// 计算行列式
		double denominator = (y1 - y2) * (x0 - x2) + (x2 - x1) * (y0 - y2);

		// 检查数值稳定性
		if (Math.abs(denominator) < 1e-10) {
			return false;  // 退化三角形
		}

		// 计算重心坐标
		double a = ((y1 - y2) * (x - x2) + (x2 - x1) * (y - y2)) / denominator;
		double b = ((y2 - y0) * (x - x2) + (x0 - x2) * (y - y2)) / denominator;
		double c = 1.0 - a - b;

		// 检查点是否在三角形内
		// 使用小的epsilon进行数值稳定性
		return a >= -0.01 && b >= -0.01 && c >= -0.01;
	}

	/**
	 * 通过 4 个点构造 SpatialPlane 对象，底层是四边形。
	 * @param first 第一个点
	 * @param second 第二个点
	 * @param third 第三个点
	 * @param fourth 第四个点
	 */
	public SpatialPlane(SpatialPoint first, SpatialPoint second, SpatialPoint third, SpatialPoint fourth) {
		List<SpatialPoint> vertices = new ArrayList<>();
		vertices.add(first);
		vertices.add(second);
		vertices.add(third);
		vertices.add(fourth);
		this.vertices = vertices;
	}

	/**
	 * 通过 5 个点构造 SpatialPlane 对象，底层是五边形。
	 * @param first 第一个点
	 * @param second 第二个点
	 * @param third 第三个点
	 * @param fourth 第四个点
	 * @param fifth 第五个点
	 */
	public SpatialPlane(SpatialPoint first, SpatialPoint second, SpatialPoint third, SpatialPoint fourth, SpatialPoint fifth) {
		List<SpatialPoint> vertices = new ArrayList<>();
		vertices.add(first);
		vertices.add(second);
		vertices.add(third);
		vertices.add(fourth);
		vertices.add(fifth);
		this.vertices = vertices;
	}

	/**
	 * 通过 6 个点构造 SpatialPlane 对象，底层是六边形。
	 * @param first 第一个点
	 * @param second 第二个点
	 * @param third 第三个点
	 * @param fourth 第四个点
	 * @param fifth 第五个点
	 * @param sixth 第六个点
	 */
	public SpatialPlane(SpatialPoint first, SpatialPoint second, SpatialPoint third, SpatialPoint fourth, SpatialPoint fifth, SpatialPoint sixth) {
		List<SpatialPoint> vertices = new ArrayList<>();
		vertices.add(first);
		vertices.add(second);
		vertices.add(third);
		vertices.add(fourth);
		vertices.add(fifth);
		vertices.add(sixth);
		this.vertices = vertices;
	}

	/**
	 * 通过 2 个或更多点构造 SpatialPlane 对象，底层是一个多边形。
	 * @param first 第一个点
	 * @param second 第二个点
	 * @param polygonPoints 多边形的点
	 */
	public SpatialPlane(SpatialPoint first, SpatialPoint second, SpatialPoint... polygonPoints) {
		// Java tries fixed-arity constructors first, so this one runs only for two points or for
		// seven or more. List.of throws NullPointerException for a null array or a null element.
		List<SpatialPoint> vertices = new ArrayList<>();
		vertices.add(first);
		vertices.add(second);
		vertices.addAll(List.of(polygonPoints));
		this.vertices = vertices;
	}

	/**
	 * 获取平面的具体类型。
	 * @return 表示平面类型的字符串
	 */
	public String getType() {
		// The type comes from the vertex count alone; two vertices give "polygon".
		return switch (vertices.size()) {
			case 3 -> "triangle";
			case 4 -> "quadrilateral";
			case 5 -> "pentagon";
			case 6 -> "hexagon";
			default -> "polygon";
		};
	}

	/**
	 * 返回平面的字符串表示形式。
	 * @return 平面的字符串表示形式
	 */
	@Override
	public String toString() {
		return "SpatialPlane{" +
				"vertices=" + vertices +
				", type=" + getType() +
				'}';
	}

	/**
	 * 检查当前对象是否等于另一个对象。
	 * @param o 另一个对象
	 * @return 如果当前对象等于另一个对象，返回true；否则返回false
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SpatialPlane that)) return false;
		// Equality follows vertex order, so the same points in another order are not equal.
		return Objects.equals(getVertices(), that.getVertices());
	}

	/**
	 * 返回平面的哈希码。
	 * @return 平面的哈希码
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getVertices());
	}

	/**
	 * 获取平面的点列表。
	 * @return 平面的点列表
	 */
	public List<SpatialPoint> getVertices() {
		return vertices;
	}

	/**
	 * The points that make up the plane; only the three-point constructor fills them, else null.
	 */
	public List<SpatialPoint> getSpatialPlane() {
		return spatialPlane;
	}
}
