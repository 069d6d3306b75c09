package at.emini.physics2D;

/**
 * Stand-in for the Emini physics engine, which no registry serves: a point in fixed point, 12
 * fraction bits.
 */
public class FXVector {
	public int xFX, yFX;

	public FXVector(int xFX, int yFX) {
		this.xFX = xFX;
		this.yFX = yFX;
	}

	public int xAsInt() {
		return xFX >> 12;
	}

	public int yAsInt() {
		return yFX >> 12;
	}
}
