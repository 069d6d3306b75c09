package at.emini.physics2D;

/**
 * Stand-in for the Emini physics engine: a circle or a rectangle, seen as its half extents.
 */
public class Shape {
	private int id;
	int halfWidth, halfHeight;
	private int radiusSquare;

	Shape(int id, int halfWidth, int halfHeight, int radiusSquare) {
		this.id = id;
		this.halfWidth = halfWidth;
		this.halfHeight = halfHeight;
		this.radiusSquare = radiusSquare;
	}

	public int getId() {
		return id;
	}

	/** The square of the bounding radius, in pixels. */
	public int getBoundingRadiusSquare() {
		return radiusSquare;
	}
}
