package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.FXVector;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the car; playerBody is the car body, whose fall ends the game.
 */
public class Player {
	public static Body playerBody;
	private Decorater decorater = new Decorater();

	public void DrawWheel(Graphics g, Body body) {
		decorater.DrawCircle(g, body);
	}

	public void draw(Graphics g, Body body) {
		// Every draw records the body as the car, so playerBody is the last body drawn.
		playerBody = body;
		FXVector[] v = body.getVertices();
		g.setColor(0xff0000);
		for (int i = 0; i < v.length; i++) {
			// Wraps to v[0] so the outline closes.
			FXVector next = v[(i + 1) % v.length];
			g.drawLine(v[i].xAsInt(), v[i].yAsInt(), next.xAsInt(), next.yAsInt());
		}
	}
}
