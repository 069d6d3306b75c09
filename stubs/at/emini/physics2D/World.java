package at.emini.physics2D;

import java.util.Vector;

/**
 * Stand-in for the Emini physics engine, which no registry serves: bodies over a landscape,
 * moved by tick().
 */
public class World {
	private Body[] bodies = new Body[0];
	private Landscape landscape = new Landscape();

	public World() {
	}

	/** A view of the same bodies and landscape. */
	public World(World world) {
		bodies = world.bodies;
		landscape = world.landscape;
	}

	/** Builds a world from the reader's records; see PhysicsFileReader for the format. */
	public static World loadWorld(PhysicsFileReader reader) {
		World world = new World();
		Vector shapes = new Vector(), bodies = new Vector();
		String record;
		while ((record = reader.next()) != null) {
			if (record.equals("c")) {
				int r = reader.nextInt();
				shapes.addElement(new Shape(shapes.size(), r, r, r * r));
			} else if (record.equals("r")) {
				int w = reader.nextInt(), h = reader.nextInt();
				shapes.addElement(new Shape(shapes.size(), w / 2, h / 2, (w * w + h * h) / 4));
			} else if (record.equals("b")) {
				bodies.addElement(new Body(bodies.size(), (Shape) shapes.elementAt(reader.nextInt()),
						reader.nextInt(), reader.nextInt(), reader.nextInt() == 1));
			} else if (record.equals("l")) {
				world.landscape.addSegment(new FXVector(reader.nextInt() << 12, reader.nextInt() << 12),
						new FXVector(reader.nextInt() << 12, reader.nextInt() << 12));
			}
		}
		world.bodies = new Body[bodies.size()];
		bodies.copyInto(world.bodies);
		return world;
	}

	public Body[] getBodies() {
		return bodies;
	}

	public int getBodyCount() {
		return bodies.length;
	}

	public Landscape getLandscape() {
		return landscape;
	}

	public void tick() {
		for (int i = 0; i < bodies.length; i++)
			bodies[i].tick(landscape);
	}
}
