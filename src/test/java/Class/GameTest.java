/*
 * Drives the game end to end: start launches MicroEmulator headless on a descriptor and waits for
 * the menu, noting whether the loading canvas appeared on the way. Before each test the menu world
 * is reloaded and the menu shown, but static state such as the unlocked level, selectedIndex and
 * isSoundActivate carries over unless a test sets it. Helpers find bodies by shape id, tap their
 * centres, paint the menu into an off-screen image and read single pixels. await polls every 10 ms
 * and fails after 15 seconds.
 */
package Class;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import at.emini.physics2D.Body;

/**
 * The game's jobs, on the MIDlet as MicroEmulator starts it from the descriptor.
 */
public class GameTest {
	static boolean sawLoading;

	@BeforeClass
	public static void startGame() throws Exception {
		start("target/Game.jad");
	}

	static void start(String jad) throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", jad, "Class.GameMidlet" });
		await(() -> {
			// The check is ORed in on every poll because the loading canvas is shown only briefly,
			// and a single check at the end would miss it.
			sawLoading |= GameMidlet.display != null && GameMidlet.display.getCurrent() instanceof LoadingCanvas;
			return GameMidlet.menuCanvas != null && GameMidlet.display.getCurrent() == GameMidlet.menuCanvas;
		});
	}

	@Before
	public void showMenu() throws Exception {
		WorldInfo.loadWorld(WorldInfo.Menu);
		LoadLavel.DisplayGameMenuCanvas();
		await(() -> GameMidlet.display.getCurrent() == menu());
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	static MenuCanvas menu() {
		return GameMidlet.menuCanvas;
	}

	/**
	 * This returns the first body with that shape id, or null when none has it, and callers such
	 * as tap then fail.
	 */
	static Body body(int shape) {
		for (int i = 0; i < WorldInfo.BodyCount; i++)
			if (WorldInfo.body[i].shape().getId() == shape)
				return WorldInfo.body[i];
		return null;
	}

	static void tap(int shape) {
		// A tap at the body's centre is at distance zero, so the hit test picks this body unless
		// an earlier body in the list also covers that point.
		menu().pointerPressed(body(shape).positionFX().xAsInt(), body(shape).positionFX().yAsInt());
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	static Image paintMenu() {
		Image image = Image.createImage(176, 220);
		menu().paint(image.getGraphics());
		return image;
	}

	static void playLevel1() throws Exception {
		MenuCanvas.selectedIndex = 0;
		// Fire on item 0 opens the level grid, and fire again with selectIndex 0 starts level 1.
		menu().keyPressed(-5);
		LevelSelection.selectIndex = 0;
		menu().keyPressed(-5);
		await(() -> GameMidlet.display.getCurrent() == GameMidlet.midlet.gameCanvas);
	}

	static void fireOnGameCanvasShowsMenu() throws Exception {
		GameMidlet.midlet.gameCanvas.keyPressed(-5);
		await(() -> GameMidlet.display.getCurrent() == menu() && body(0) != null);
	}

	@Test
	public void startShowsLoadingThenMenu() {
		assertTrue(sawLoading);
		assertEquals("Physics Car", ConfigValue.AppName);
		assertEquals(1, ConfigValue.SmIdint);
		// On this descriptor CheckADD stays empty, whereas AdPathTest, with IOF set to No, expects
		// "Yes".
		assertEquals("", Configuration.Get("CheckADD"));
	}

	@Test
	public void menuItemsSettleAndKeysMoveHighlight() throws Exception {
		for (int shape = 0; shape < 6; shape++)
			assertNotNull(body(shape));
		// Menu bodies fall under gravity until the landscape stops them; waiting for y = 82 means
		// the pixel checks below sample the settled row.
		await(() -> body(0).positionFX().yAsInt() == 82);
		MenuCanvas.selectedIndex = 0;
		menu().keyPressed(-2);
		assertEquals(1, MenuCanvas.selectedIndex);
		Image image = paintMenu();
		// The sample point is two pixels inside the bounding radius, right of centre, where the
		// test expects selected.png's top-left colour on the highlighted item and unselected.png's
		// on the others.
		int ring = (int) Math.sqrt(body(1).shape().getBoundingRadiusSquare()) - 2;
		assertEquals(pixel(MenuCanvas.selected, 0, 0), pixel(image, body(1).positionFX().xAsInt() + ring, 82));
		assertEquals(pixel(MenuCanvas.unselected, 0, 0), pixel(image, body(0).positionFX().xAsInt() + ring, 82));
		// From 1, the first -1 goes to 0 and the second is ignored, because the index never goes
		// below 0.
		menu().keyPressed(-1);
		menu().keyPressed(-1);
		assertEquals(0, MenuCanvas.selectedIndex);
	}

	@Test
	public void soundTapFlipsItsPicture() {
		boolean sound = MenuCanvas.isSoundActivate;
		tap(4);
		assertEquals(!sound, MenuCanvas.isSoundActivate);
		int shown = pixel(paintMenu(), body(4).positionFX().xAsInt(), body(4).positionFX().yAsInt());
		// When sound was on, it is now off and picture 5 must show; when sound was off, picture 6
		// must show.
		assertEquals(pixel(MenuCanvas.menuImage[sound ? 5 : 6], 0, 0), shown);
		tap(4);
		assertEquals(sound, MenuCanvas.isSoundActivate);
	}

	@Test
	public void helpAndAboutShowTextAndGoBack() {
		final StringBuffer text = new StringBuffer();
		// This Graphics records each drawn string followed by | and ignores colours and fills, so
		// the about text can be compared exactly.
		Graphics g = new Graphics() {
			public void drawString(String s, int x, int y, int anchor) {
				text.append(s).append('|');
			}

			public void setColor(int rgb) {
			}

			public void fillRect(int x, int y, int w, int h) {
			}
		};
		tap(2);
		menu().paint(g);
		// The about screen draws AppName, AppVer and VendorName in that order, as taken from the
		// descriptor.
		assertEquals("Physics Car|Version 1.0.0|Game Developers|", text.toString());
		menu().keyPressed(-7);
		assertEquals(MenuCanvas.Menu_Screen, menu().screen);
		tap(1);
		assertEquals(MenuCanvas.Help_Screen, menu().screen);
		menu().keyPressed(-7);
		assertEquals(MenuCanvas.Menu_Screen, menu().screen);
	}

	@Test
	public void moreAppsReachesPlatformRequest() throws Exception {
		final StringBuffer messages = new StringBuffer();
		// The More item's platform request is detected through the emulator's message text, so the
		// test does not depend on any browser.
		Message.addListener((level, title, text, throwable) -> messages.append(text));
		tap(3);
		await(() -> messages.indexOf("MIDlet requests that the device handle") >= 0);
	}

	@Test
	public void playOpensFifteenLevelGridAndGoesBack() {
		LevelSelection.setUnlockedLevel(2);
		tap(0);
		assertEquals(MenuCanvas.Level_Screen, menu().screen);
		assertEquals(15, LevelSelection.MaxLevel);
		assertEquals(2, LevelSelection.unlocked);
		LevelSelection.selectIndex = 0;
		// With two levels unlocked, -4 moves the cursor from cell 0 to cell 1.
		menu().keyPressed(-4);
		assertEquals(1, LevelSelection.selectIndex);
		menu().keyPressed(-7);
		assertEquals(MenuCanvas.Menu_Screen, menu().screen);
	}

	@Test
	public void playLevelDrivesCar() throws Exception {
		playLevel1();
		assertEquals(1, GameCanvas.levelCounter);
		int x = body(2).positionFX().xAsInt();
		GameMidlet.midlet.gameCanvas.keyPressed(-4);
		await(() -> body(2).positionFX().xAsInt() > x + 5);
	}

	@Test
	public void levelCompleteUnlocksNextLevel() throws Exception {
		LevelSelection.setUnlockedLevel(1);
		playLevel1();
		// Four right pushes give the car speed; the test waits until the level-complete screen
		// shows and play has paused, then checks that level 1 unlocked level 2.
		for (int i = 0; i < 4; i++)
			GameMidlet.midlet.gameCanvas.keyPressed(-4);
		await(() -> GameCanvas.screen == GameCanvas.Full_Add_Screen && !LoadLavel.IsRunning());
		assertEquals(2, LevelSelection.getUnlockedLevel());
		fireOnGameCanvasShowsMenu();
	}

	@Test
	public void fallingOffIsGameOver() throws Exception {
		playLevel1();
		for (int i = 0; i < 4; i++)
			GameMidlet.midlet.gameCanvas.keyPressed(-3);
		await(() -> GameCanvas.screen == GameCanvas.Game_OverScreen);
		fireOnGameCanvasShowsMenu();
	}

	@Test
	public void settingsLiveInRecordStore() throws Exception {
		assertEquals("", Configuration.Get("never set"));
		// The second Set must overwrite record 1 rather than add a record, so one record holding
		// "4" remains.
		Configuration.Set("levelun", "3");
		Configuration.Set("levelun", "4");
		RecordStore store = RecordStore.openRecordStore("levelun", false);
		assertEquals("4", new String(store.getRecord(1)));
		assertEquals(1, store.getNumRecords());
		store.closeRecordStore();
		assertEquals("4", Configuration.Get("levelun"));
	}

	@Test
	public void levelGridKeysStopAtEdgesAndLockedLevelStartsNothing() {
		LevelSelection.setUnlockedLevel(1);
		tap(0);
		LevelSelection.selectIndex = 0;
		// The cursor is held at the grid's edges: at cell 0, -3 and -1 leave it at 0, and at cell
		// 14, the last of 15, -4 and -2 leave it at 14.
		menu().keyPressed(-3);
		menu().keyPressed(-1);
		assertEquals(0, LevelSelection.selectIndex);
		LevelSelection.selectIndex = 14;
		menu().keyPressed(-4);
		menu().keyPressed(-2);
		assertEquals(14, LevelSelection.selectIndex);
		GameCanvas.levelCounter = 0;
		LevelSelection.selectIndex = 1;
		// Cell 1 is level 2, which is locked when only level 1 is unlocked, so fire starts nothing
		// and levelCounter stays 0.
		menu().keyPressed(-5);
		assertEquals(0, GameCanvas.levelCounter);
		assertSame(menu(), GameMidlet.display.getCurrent());
		menu().keyPressed(-7);
	}

	@Test
	public void tapOnSecondRowLevelStartsThatLevel() throws Exception {
		LevelSelection.setUnlockedLevel(7);
		tap(0);
		int size = LevelSelection.UnlockLevel.getHeight();
		// The point is one pixel past the first cell and its gap, and three pixels into the second
		// row; with seven levels unlocked, the test expects level 7 to start from there.
		menu().pointerPressed(LevelSelection.Xcord + size + LevelSelection.gap + 1, LevelSelection.Ycord + size + 3);
		assertEquals(7, GameCanvas.levelCounter);
	}

	@Test
	public void levelCompleteUnlocksOnlyAboveUnlockedAndWithinLast() {
		LevelSelection.setUnlockedLevel(3);
		GameCanvas.levelCounter = 1;
		// Level 1 with 3 unlocked gives next = 2, which is not above 3; level 3 gives 4, which is
		// unlocked; level 15 with 14 unlocked gives 16, which is past the last level.
		GameCanvas.levelComplete();
		assertEquals(3, LevelSelection.getUnlockedLevel());
		GameCanvas.levelCounter = 3;
		GameCanvas.levelComplete();
		assertEquals(4, LevelSelection.getUnlockedLevel());
		LevelSelection.setUnlockedLevel(14);
		GameCanvas.levelCounter = 15;
		GameCanvas.levelComplete();
		assertEquals(14, LevelSelection.getUnlockedLevel());
	}

	@Test
	public void scaleGivesAskedSizeFromNearestPixels() {
		Image source = Image.createRGBImage(new int[] { 0xffff0000, 0xff0000ff }, 2, 1, true);
		// Columns map by x * 2 / 28, so 13 gives 0 (red) and 14 gives 1 (blue); every row maps to
		// source row 0, because the source is one pixel high.
		Image scaled = CommanFunctions.scale(source, 28, 20);
		assertEquals(28, scaled.getWidth());
		assertEquals(20, scaled.getHeight());
		assertEquals(0xffff0000, pixel(scaled, 13, 19));
		assertEquals(0xff0000ff, pixel(scaled, 14, 0));
	}
}
