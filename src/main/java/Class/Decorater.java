/*
 * Fills bodies with flat colours: a grey disc sized from the shape's bounding radius, or a brown
 * polygon built from the body's vertices.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.FXVector;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a level's decorations.
 */
public class Decorater {

	public void DrawCircle(Graphics g, Body body) {
		// The square root truncates, so a radius square of 50 gives r = 7, and the disc's box has
		// side 2r around the centre.
		int r = (int) Math.sqrt(body.shape().getBoundingRadiusSquare());
		g.setColor(0xc0c0c0);
		g.fillArc(body.positionFX().xAsInt() - r, body.positionFX().yAsInt() - r, r << 1, r << 1, 0, 360);
	}

	public void SmallWood(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		g.setColor(0x996633);
		// This fans triangles from vertex 0, so a four-corner box gives two triangles that fill
		// it.
		for (int i = 2; i < v.length; i++)
			g.fillTriangle(v[0].xAsInt(), v[0].yAsInt(), v[i - 1].xAsInt(), v[i - 1].yAsInt(), v[i].xAsInt(), v[i].yAsInt());
	}
}
