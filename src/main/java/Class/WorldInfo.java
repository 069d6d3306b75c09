/*
 * Holds one loaded world in static fields shared by the canvases and tests. loadWorld replaces
 * world, body and BodyCount together from a resource path.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.PhysicsFileReader;
import at.emini.physics2D.World;

/**
 * The loaded world: the menu's or a level's.
 */
public class WorldInfo {
	public static final String Menu = "/res/menu.phy";
	public static World world;
	public static Body[] body;
	public static int BodyCount;

	public WorldInfo() {
		loadWorld(Menu);
	}

	public static void loadWorld(String path) {
		world = World.loadWorld(new PhysicsFileReader(path));
		body = world.getBodies();
		BodyCount = world.getBodyCount();
	}
}
