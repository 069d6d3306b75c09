/*
 * Runs a level on its own thread: every 50 ms, while rungame is set and a world is present, it
 * ticks the world on the play screen and repaints. Once screen leaves the play screen while the
 * level still runs, it unlocks the next level if the level was completed and then pauses. Left and
 * right push bodies with shape ids 1 to 3, and fire on an end screen reloads the menu world and
 * shows the menu.
 */
package Class;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import at.emini.physics2D.FXVector;

/**
 * Plays a level: ticks and draws its world; GraphicsWorld.draw moves screen on to level complete
 * or game over.
 */
public class GameCanvas extends Canvas implements Runnable {
	public static GameMidlet Midlet;
	public static final int Game_Screen = 0, Full_Add_Screen = 1, Game_OverScreen = 2;
	public static int screen;
	public static int screenH;
	public static boolean GameOverboolean;
	public static int levelCounter;
	public static boolean rungame;
	private GraphicsWorld world;

	public GameCanvas() {
		setFullScreenMode(true);
		screenH = getHeight();
		new Thread(this).start();
	}

	public void setWorld(GraphicsWorld world) {
		this.world = world;
		screen = Game_Screen;
	}

	public void run() {
		while (true) {
			if (rungame && world != null) {
				if (screen != Game_Screen && LoadLavel.IsRunning()) {
					if (screen == Full_Add_Screen)
						levelComplete();
					LoadLavel.pauseGame();
				}
				if (screen == Game_Screen && LoadLavel.IsRunning())
					world.tick();
				repaint();
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	/** Opens the next level when it is above the unlocked count and within the last. */
	static void levelComplete() {
		int next = levelCounter + 1;
		// Replaying level 1 with 3 unlocked gives next = 2, which is not above 3, so nothing
		// changes; finishing level 3 gives 4, which is unlocked.
		if (next > LevelSelection.getUnlockedLevel() && next <= LoadLavel.MaxLevel)
			LevelSelection.setUnlockedLevel(next);
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		world.draw(g);
		if (screen != Game_Screen) {
			g.setColor(0xffffff);
			g.drawString(screen == Full_Add_Screen ? "Level complete" : "Game over", getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected void keyPressed(int key) {
		if (screen != Game_Screen) {
			if (key == -5) {
				WorldInfo.loadWorld(WorldInfo.Menu);
				LoadLavel.DisplayGameMenuCanvas();
			}
		} else if (key == -3 || key == -4) {
			// 1 << 12 is one pixel in FXVector's 12 fraction bits, and momentum is added to
			// velocity, so each press adds one pixel per tick of sideways speed.
			FXVector push = new FXVector(key == -4 ? 1 << 12 : -1 << 12, 0);
			for (int i = 0; i < WorldInfo.BodyCount; i++) {
				int shape = WorldInfo.body[i].shape().getId();
				// Only bodies with shape ids 1 to 3 are pushed; every other body is left alone.
				if (shape >= 1 && shape <= 3)
					WorldInfo.body[i].applyMomentum(push);
			}
		}
	}

	protected void keyRepeated(int key) {
		keyPressed(key);
	}
}
