/*
 * Runs the main menu on its own thread: every 50 ms while runmenu is set, it ticks the menu world
 * if runPhysics is set, then repaints. screen decides what paint shows and where keys go: the menu
 * world, the level grid in a LevelSelection built on each Play, or a help or about text. Items 0
 * to 5 are chosen with up, down and fire, or by tapping a body whose shape id is the item number,
 * and doItem carries out the chosen item.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import at.emini.physics2D.Body;

/**
 * The menu: the menu world's bodies are its items, picked by shape id; Play opens the level grid,
 * Help and About a text screen.
 */
public class MenuCanvas extends Canvas implements Runnable {
	public static Image selected, unselected;
	/**
	 * The constructor fills these from 0.png to 6.png; a failed load only prints its stack trace,
	 * and the remaining images stay null.
	 */
	public static Image[] menuImage = new Image[7];
	public static int selectedIndex;
	public static boolean isSoundActivate = true;
	public static boolean runmenu, runPhysics;
	/**
	 * Help_Screen and About_Screen equal item numbers 1 and 2, so doItem can store those items
	 * straight into screen.
	 */
	static final int Menu_Screen = -1, Level_Screen = 0, Help_Screen = 1, About_Screen = 2;
	int screen = Menu_Screen;
	private GameMidlet midlet;
	private GraphicsWorld world;
	private LevelSelection levelSelection;

	public MenuCanvas(GameMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		try {
			selected = Image.createImage("/res/menu/selected.png");
			unselected = Image.createImage("/res/menu/unselected.png");
			for (int i = 0; i < menuImage.length; i++)
				menuImage[i] = Image.createImage("/res/menu/" + i + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		new Thread(this).start();
	}

	public void setWorld(GraphicsWorld world) {
		this.world = world;
		screen = Menu_Screen;
	}

	public void run() {
		while (true) {
			if (runmenu && world != null) {
				if (runPhysics)
					world.tick();
				repaint();
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (screen == Level_Screen) {
			levelSelection.paint(g);
		} else if (screen == Menu_Screen) {
			if (world != null)
				world.draw(g);
		} else {
			String[] lines = screen == Help_Screen
					? new String[] { "Up/Down: choose", "Fire: select", "Left/Right: drive", "Pass the flag", "Right soft: back" }
					: new String[] { ConfigValue.AppName, ConfigValue.AppVer, ConfigValue.VendorName };
			g.setColor(0xffffff);
			for (int i = 0; i < lines.length; i++)
				g.drawString(lines[i], getWidth() / 2, 20 + i * 20, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected void keyPressed(int key) {
		// On any sub-screen, -7 returns to the menu; other keys reach the grid only on the level
		// screen, and are ignored on help or about.
		if (screen != Menu_Screen) {
			if (key == -7)
				screen = Menu_Screen;
			else if (screen == Level_Screen)
				LevelSelection.keyPressed(key);
		} else if (key == -1 && selectedIndex > 0) {
			selectedIndex--;
		} else if (key == -2 && selectedIndex < 5) {
			selectedIndex++;
		} else if (key == -5) {
			doItem(selectedIndex);
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		if (screen == Level_Screen) {
			LevelSelection.pointerPressed(x, y);
		} else if (screen == Menu_Screen) {
			for (int i = 0; i < WorldInfo.BodyCount; i++) {
				Body body = WorldInfo.body[i];
				int dx = x - body.positionFX().xAsInt(), dy = y - body.positionFX().yAsInt();
				// Squared distances are compared, so no square root is needed: with a radius
				// square of 400, a tap 12 right and 16 down (144 + 256 = 400) still hits.
				if (dx * dx + dy * dy <= body.shape().getBoundingRadiusSquare()) {
					// Only the first body hit is used, and its shape id becomes the item, so the
					// shape order in the menu file fixes the item numbers.
					selectedIndex = body.shape().getId();
					doItem(selectedIndex);
					break;
				}
			}
		}
		repaint();
	}

	private void doItem(int item) {
		if (item == 0) {
			// A new grid is built on each Play, sized to the current canvas, with this canvas
			// passed in.
			levelSelection = new LevelSelection(getWidth(), getHeight(), LoadLavel.MaxLevel, this);
			screen = Level_Screen;
		} else if (item == 1 || item == 2) {
			screen = item;
		} else if (item == 3) {
			midlet.iOpenUrl(ConfigValue.WwwPath);
		} else if (item == 4) {
			isSoundActivate = !isSoundActivate;
		} else if (item == 5) {
			midlet.midpStop();
		}
	}

	public void startGame(String path) {
		// The level is loaded before the game screen is shown and play starts.
		LoadLavel.loadLevel(path);
		LoadLavel.DisplayGame();
		LoadLavel.StartGame();
	}
}
