/*
 * Holds the static running and displayed flags that other classes read to tell which mode is
 * active. DisplayGame and DisplayGameMenuCanvas flip the canvas run flags, build a new
 * GraphicsWorld over WorldInfo.world, and make the matching canvas current. The constructor only
 * records the midlet they use.
 */
package Class;

public class LoadLavel {
	static boolean running = false;
	static boolean displayed = false;
	public static String Level1 ="/Lavel/1.phy";
	public static String Level2 ="/Lavel/2.phy";
	public static int MaxLevel =15;
	static GameMidlet midlet;
	LoadLavel(GameMidlet gameMidlet) {
		midlet = gameMidlet;
	}
	
	public static void loadLevel(String level) {
		WorldInfo.loadWorld(level);
	}
	public static void DisplayGame(){
		GameCanvas.rungame = true;
		MenuCanvas.runmenu = false;
		// Setting displayed before building the world switches GraphicsWorld to game drawing.
		displayed=true;
		GraphicsWorld world = new GraphicsWorld(WorldInfo.world);
		 midlet.gameCanvas.setWorld(world);
		 GameMidlet.display.setCurrent(midlet.gameCanvas);
	}
	
	/**
	 * displayed is cleared before the world is built so that it draws the menu, and running is
	 * stopped.
	 */
	public static void DisplayGameMenuCanvas(){
		MenuCanvas.runmenu = true;
		MenuCanvas.runPhysics=true;
		GameCanvas.rungame = false; 
		displayed = false;
		running =false;
		GraphicsWorld world = new GraphicsWorld(WorldInfo.world);
		 GameMidlet.menuCanvas.setWorld(world);
		
		 GameMidlet.display.setCurrent(GameMidlet.menuCanvas);
	}
	public static void StartGame() {
		running = true;
	}
	public static void pauseGame(){
		running = false;
	}
	public static boolean IsRunning(){
		return running;
	}
	public static boolean IsDisplayed(){
		return displayed;
	}
	
	/**
	 * Clears displayed only; no screen is switched.
	 */
	public void returntoMainMenu(){
		 displayed=false;
	}

}
