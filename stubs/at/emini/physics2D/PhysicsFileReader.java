package at.emini.physics2D;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Emini physics engine's world file reader. The stand-in's own text format,
 * whitespace-separated, in pixels:
 * <pre>
 * c R              a circle shape of radius R
 * r W H            a rectangle shape W wide and H high
 * b S X Y M        a body of shape S centred at X,Y; M is 1 when it moves, 0 when fixed
 * l X1 Y1 X2 Y2    a landscape segment
 * </pre>
 * Shapes get ids 0, 1, 2, ... and bodies ids 0, 1, 2, ... in file order.
 */
public class PhysicsFileReader {
	private String text;
	private int pos;

	public PhysicsFileReader(String resource) {
		StringBuffer buffer = new StringBuffer();
		try {
			InputStream in = getClass().getResourceAsStream(resource);
			int c;
			while ((c = in.read()) != -1)
				buffer.append((char) c);
			in.close();
		} catch (IOException e) {
		}
		text = buffer.toString();
	}

	/** The next word, or null at the end. */
	String next() {
		while (pos < text.length() && text.charAt(pos) <= ' ')
			pos++;
		int start = pos;
		while (pos < text.length() && text.charAt(pos) > ' ')
			pos++;
		return pos > start ? text.substring(start, pos) : null;
	}

	int nextInt() {
		return Integer.parseInt(next());
	}
}
