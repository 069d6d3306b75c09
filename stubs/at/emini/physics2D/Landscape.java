package at.emini.physics2D;

import java.util.Vector;

/**
 * Stand-in for the Emini physics engine: the fixed ground, a list of line segments.
 */
public class Landscape {
	private Vector starts = new Vector(), ends = new Vector();

	void addSegment(FXVector start, FXVector end) {
		starts.addElement(start);
		ends.addElement(end);
	}

	public int segmentCount() {
		return starts.size();
	}

	public FXVector startPoint(int i) {
		return (FXVector) starts.elementAt(i);
	}

	public FXVector endPoint(int i) {
		return (FXVector) ends.elementAt(i);
	}

	/** The highest ground at x that lies at or below y, or Integer.MAX_VALUE when there is none. */
	int groundUnder(int xFX, int yFX) {
		int ground = Integer.MAX_VALUE;
		for (int i = 0; i < segmentCount(); i++) {
			FXVector a = startPoint(i), b = endPoint(i);
			if (xFX < Math.min(a.xFX, b.xFX) || xFX > Math.max(a.xFX, b.xFX))
				continue;
			int y = a.xFX == b.xFX ? Math.min(a.yFX, b.yFX)
					: a.yFX + (int) ((long) (b.yFX - a.yFX) * (xFX - a.xFX) / (b.xFX - a.xFX));
			if (y >= yFX && y < ground)
				ground = y;
		}
		return ground;
	}
}
