/*
 * Wraps a physics World and paints WorldInfo's bodies by shape id in one of two modes, chosen by
 * LoadLavel.IsDisplayed(). In game mode it draws scenery, the player's wheels and body, and the
 * landscape lines. It also switches GameCanvas.screen when the marker is passed, when the player
 * falls too far, or when a game-over delay ends. In menu mode it draws each body's selection frame
 * and icon from MenuCanvas images. The constructor caches the bodies with shape ids 8 and 1 in
 * static fields shared by every instance.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Graphics;

public class GraphicsWorld extends World 
{

	public Player player = new Player();
	public Decorater decorater = new Decorater();
	/**
	 * Recomputed per body in menu mode as the integer square root of the bounding radius square,
	 * e.g. 400 gives 20; it ends holding the last body's value.
	 */
	public static int radius;
	/**
	 * markerX and playerX keep their last values across frames, and each stays 0 until a shape-5
	 * or shape-2 body is seen.
	 */
	private int markerX;
	private int playerX;
	public static int transy =0;
	public static int transx;
	public static int No_of_star;
	public static int cont1;
	public static int StaticBodyID;
	public static int menuStaticId;
	public static Body StaticBody;
	public static Body menuStaticbody;
	/**
	 * Counts draw calls while GameCanvas.GameOverboolean is set.
	 */
	private int gameOverFrames;

	

	public GraphicsWorld(World world) 
	{
		super(world);
		// Both calls overwrite static fields, so the most recently constructed world's bodies win.
		setMenuStaticBody();
		setStaticBody();
		
	}
	
	/**
	 * Despite the names, this stores the shape-1 body in menuStaticbody and the next method stores
	 * the shape-8 body in StaticBody; if several match, the last one wins.
	 */
	public static void setStaticBody(){
	
		for(int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 1){
			
				StaticBodyID = WorldInfo.body[i].getId();
				menuStaticbody = WorldInfo.body[i];
			}
		}
	}
	
	
	public static void setMenuStaticBody(){
		
		for(int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 8){
			
				menuStaticId = WorldInfo.body[i].getId();
				StaticBody = WorldInfo.body[i];			
			}
		}
	}
	
	
	/**
	 * Resets the star count and cont1 to zero.
	 */
	public static void SetClass(){
		
		No_of_star = 0;	cont1  =0 ;
	}


	
	
	
	
	public void draw(Graphics g) 
	{

		int i;
		
		if (LoadLavel.IsDisplayed()) {
		int bodyCount = WorldInfo.BodyCount;
			
			for (i = 0; i < bodyCount; i++) {
				// The first pass draws scenery (ids 4 and 7) and records the marker, so the second
				// pass paints the player on top.
				if (WorldInfo.body[i].shape().getId() == 4) {
					decorater.DrawCircle(g ,WorldInfo.body[i]);
				} else if (WorldInfo.body[i].shape().getId() == 5) {
					
					markerX = WorldInfo.body[i].getVertices()[0].xAsInt();
				} else if (WorldInfo.body[i].shape().getId() == 6) {
				
				} else if (WorldInfo.body[i].shape().getId() == 7) {
					decorater.SmallWood(g ,WorldInfo.body[i]);
				}
			}
	
			for (i = 0; i < bodyCount; i++) {
				if (WorldInfo.body[i].shape().getId() == 1) {
					player.DrawWheel(g,WorldInfo.body[i]);
				} else if (WorldInfo.body[i].shape().getId() == 2) {
					playerX = WorldInfo.body[i].getVertices()[0].xAsInt();
					player.draw(g ,WorldInfo.body[i]);
				} else if (WorldInfo.body[i].shape().getId() == 3) {
					player.DrawWheel(g,WorldInfo.body[i]);
				}
			}
	
			// E.g. markerX 300 and playerX 310 selects the ad screen. The fall test runs after it,
			// so a player also below twice the screen height (640 for screenH 320) gets the
			// game-over screen instead.
			if (markerX < playerX){ 
				GameCanvas.screen=GameCanvas.Full_Add_Screen;
			}if(Player.playerBody.positionFX().yAsInt() > GameCanvas.screenH << 1){
				GameCanvas.screen=GameCanvas.Game_OverScreen;
			}
			
			if (GameCanvas.GameOverboolean) {
				// One increment per draw: on the 35th call the game-over screen is forced, and
				// both the counter and the flag are reset.
				gameOverFrames++;
				if (gameOverFrames == 35) {
					
					GameCanvas.screen =GameCanvas.Game_OverScreen;
					gameOverFrames = 0;
					GameCanvas.GameOverboolean = false;
				}
			}	
			g.setColor(0xffffff);
			Landscape landscape = getLandscape();
			for (int k=0;k<landscape.segmentCount();k++) {
				g.drawLine(landscape.startPoint(k).xAsInt(),
						landscape.startPoint(k).yAsInt(),
						landscape.endPoint(k).xAsInt(),
						landscape.endPoint(k).yAsInt());
				
			}
			
		}
		
		
		if (!LoadLavel.IsDisplayed()) {
			
			
			int bodyCount = WorldInfo.BodyCount;
			if (!LoadLavel.IsDisplayed()) {
				for (i = 0; i < bodyCount; i++) {
					
					if (WorldInfo.body[i].shape().getId() == 7) {
						WorldInfo.body[i].getId();
					}
					radius = WorldInfo.body[i].shape().getBoundingRadiusSquare();
					radius = (int) (Math.sqrt(radius));
					
					// The body whose shape id equals MenuCanvas.selectedIndex gets the selected
					// frame; the others get the unselected frame only for ids below 6.
					if(WorldInfo.body[i].shape().getId()==MenuCanvas.selectedIndex){
						g.drawImage(MenuCanvas.selected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}else{
						if(WorldInfo.body[i].shape().getId()<6){
							g.setColor(0x000000);
							g.drawImage(MenuCanvas.unselected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
						}
						
						
					}
					// The icon index follows the shape id, except that id 5 uses image 4 and id 4
					// shows image 6 or 5 depending on the sound state.
					if(WorldInfo.body[i].shape().getId()==0){
						
						g.drawImage(MenuCanvas.menuImage[0], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}else if(WorldInfo.body[i].shape().getId()==1){
						g.drawImage(MenuCanvas.menuImage[1], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}else if(WorldInfo.body[i].shape().getId()==2){
						g.drawImage(MenuCanvas.menuImage[2], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}else if(WorldInfo.body[i].shape().getId()==3){
						g.drawImage(MenuCanvas.menuImage[3], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}else if(WorldInfo.body[i].shape().getId()==5){
						g.drawImage(MenuCanvas.menuImage[4], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}else if(WorldInfo.body[i].shape().getId()==4){
						if(MenuCanvas.isSoundActivate)
							g.drawImage(MenuCanvas.menuImage[6], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
						if(!MenuCanvas.isSoundActivate)
						g.drawImage(MenuCanvas.menuImage[5], WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
					}
				}
			}
		} 
	}
}
