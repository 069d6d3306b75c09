package at.emini.physics2D;

/**
 * Stand-in for the Emini physics engine: a shape at a position; a moving body has a velocity.
 */
public class Body {
	private static final int GRAVITY = 1 << 10;
	private int id;
	private Shape shape;
	private FXVector position, velocity = new FXVector(0, 0);
	private boolean moves;

	Body(int id, Shape shape, int x, int y, boolean moves) {
		this.id = id;
		this.shape = shape;
		this.moves = moves;
		position = new FXVector(x << 12, y << 12);
	}

	public Shape shape() {
		return shape;
	}

	public int getId() {
		return id;
	}

	public FXVector positionFX() {
		return position;
	}

	/** The corners of the shape's box, clockwise from the top left. */
	public FXVector[] getVertices() {
		int x = position.xFX, y = position.yFX, w = shape.halfWidth << 12, h = shape.halfHeight << 12;
		return new FXVector[] { new FXVector(x - w, y - h), new FXVector(x + w, y - h),
				new FXVector(x + w, y + h), new FXVector(x - w, y + h) };
	}

	public void applyMomentum(FXVector momentum) {
		velocity.xFX += momentum.xFX;
		velocity.yFX += momentum.yFX;
	}

	/** Gravity and velocity move the body; the ground under its centre stops its fall. */
	void tick(Landscape landscape) {
		if (!moves)
			return;
		int oldY = position.yFX;
		velocity.yFX += GRAVITY;
		position.xFX += velocity.xFX;
		position.yFX += velocity.yFX;
		int ground = landscape.groundUnder(position.xFX, oldY);
		int half = shape.halfHeight << 12;
		if (position.yFX + half >= ground) {
			position.yFX = ground - half;
			velocity.yFX = 0;
		}
	}
}
