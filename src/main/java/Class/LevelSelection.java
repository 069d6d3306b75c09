/*
 * Lays out and drives the level-select grid, five icons per row, using static state shared by
 * paint, keyPressed and pointerPressed. The constructor sizes icons and margins from the screen
 * and loads the unlocked count stored in Configuration under levelun. Keys move selectIndex across
 * the grid. Fire, or a tap on an unlocked icon, starts "/Lavel/N.phy" through
 * GameMidlet.menuCanvas, but only while the selection is below the unlocked count.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelSelection {
	public static int screenWidth,screenHeight;
	public static Image background,UnlockLevel,LockedLevel;
	/**
	 * Number of playable levels; indices 0 to unlocked-1 are open.
	 */
	public static int unlocked=1;
	public static Font font;
	public static int Xcord,Ycord;
	public static int selectIndex =0;
	public static int MaxLevel;
	public static String levelun ="levelun";
	public static MenuCanvas menuCanvas;
	public static int topAdHeight;
	public static int Sycord;
	public static String[] Level = {"/res/level/level_1.txt","/res/level/level_2.txt","/res/level/level_3.txt",
		"/res/level/level_4.txt","/res/level/level_5.txt","/res/level/level_6.txt","/res/level/level_7.txt",
		"/res/level/level_8.txt","/res/level/level_9.txt",
		"/res/level/level_10.txt"};
	/**
	 * Set to the zero-based selection when a level starts; paint uses its own one-based local of
	 * the same name.
	 */
	public static int levelNo =1;
	public static int gap;
	
	public LevelSelection(int Width, int Height, int maxLevel, MenuCanvas menu){
		
		this.menuCanvas = menu;
		screenWidth = Width;
		screenHeight = Height;
		this.MaxLevel = maxLevel;
		// The top 20% is kept for the ad, e.g. height 320 gives 64, and the grid starts at y 74.
		topAdHeight = screenHeight * 20/100;
		unlocked = getUnlockedLevel();
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		
		
		try {
			UnlockLevel = Image.createImage("/res/splash/UnlockLevel.png");
			LockedLevel = Image.createImage("/res/splash/LockedLevel.png");
			
			
			// Icons are 12% of the width from 320 up and 16% below it via the shift, e.g. width
			// 240 gives 3840/100 = 38.
			if(screenWidth >= 320){
				LockedLevel = CommanFunctions.scale(LockedLevel, screenWidth * 12/100, screenWidth * 12/100);
				UnlockLevel =CommanFunctions.scale(UnlockLevel, screenWidth * 12/100, screenWidth * 12/100);	
			}
			else{
				LockedLevel = CommanFunctions.scale(LockedLevel, (screenWidth << 4)/100, (screenWidth << 4)/100);
				UnlockLevel =CommanFunctions.scale(UnlockLevel, (screenWidth << 4)/100, (screenWidth << 4)/100);	
			}
			}
		 catch (IOException e) {
			e.printStackTrace();
		}
		// Left margin is 5% of the width and the gap is half of it, e.g. width 240 gives 12 and 6.
		Xcord = screenWidth * 5/100;
		gap = Xcord/2;
		Ycord =screenHeight;
		Ycord = topAdHeight + 10;
		
				
	}
	public static void setUnlockedLevel(int level){
		// Reading the value back keeps unlocked equal to what was stored.
		Configuration.Set(levelun, ""+level);
		unlocked = getUnlockedLevel();
	}
	
	public static int getUnlockedLevel(){
		String unlock = Configuration.Get(levelun);
		// An empty stored value means only level 1 is open; a non-numeric value makes parseInt
		// throw.
		if(unlock.length() > 0)
			return Integer.parseInt(unlock);
		else
			return 1;
	}
	
	public void paint(Graphics g){
		int x,y;
		
		y = Ycord;
		
		x =Xcord;
		int levelNo;
		
		for(int l=0;l <MaxLevel;l++){
			levelNo = l+1;
			
			if(selectIndex == l){
				
				// The highlight square, 14% of the width, is painted before the icon so the icon
				// lands on top; Sycord records its row.
				g.setColor(65331);
				g.fillRect(x, y, screenWidth * 14/100, screenWidth * 14/100);
				Sycord=y;
			}
			
			if(l < unlocked){
				g.drawImage(UnlockLevel, x, y, 0);
				g.setColor(0);
				g.drawString(""+levelNo, x + UnlockLevel.getWidth()/2  , y + UnlockLevel.getHeight()/2 - font.getHeight()/2, Graphics.TOP|Graphics.HCENTER);
			}
			else{
				g.drawImage(LockedLevel, x, y, 0);
			}
			// A row breaks after every fifth icon; rows step by icon height plus gap, or plus 2 on
			// screens 240 high or less.
			x = x + UnlockLevel.getWidth() + gap;
			
			 // five levels per row
			 if (((l+1)) % 5 == 0) {
	                if(LevelSelection.screenHeight>240)
	                {
	                	y = y + UnlockLevel.getHeight() + gap;
	                }
	                else
	                {
	                	y = y + UnlockLevel.getHeight() +2;
	                	
	                }
	                x = Xcord;
	            }
		}
		}
	
	public static void keyPressed(int key){
		if(key==-3){ // for Left key
			if(selectIndex > 0)
				selectIndex--;
		}
		else if(key==-4){ // for Right key
			if(selectIndex < MaxLevel - 1)
				selectIndex++;
		}
		else if(key==-1){ // for up key
			// Up and down move a whole row; e.g. with MaxLevel 10, index 4 goes down to 9, but
			// index 5 cannot move down.
			if(selectIndex > 4)
				selectIndex -=5;
		}
		else if(key==-2){ // for down key
			if(selectIndex < MaxLevel - 5)
				selectIndex +=5;
		}
		else if(key==-5){
		
			// The loop matches only when selectIndex is below unlocked, so fire on a locked level
			// does nothing; levelCounter and the file number are one-based.
			for (int i = 0; i < unlocked; i++) {
				 if(selectIndex == i){
					levelNo=selectIndex;
					GameCanvas.levelCounter =selectIndex+1;
					MenuCanvas.runPhysics=false;
					GameMidlet.menuCanvas.startGame("/Lavel/" + (selectIndex+1) + ".phy" );
				}
			 }
		}
	}
	public static void pointerPressed(int px, int py){
		System.out.println("pointerPressed selection");
		int y = Ycord;
		int x =Xcord;
		{
			for (int i = 0; i < unlocked; i++) {
				// Hit testing walks only unlocked icons, using the same layout as paint.
				if(py > y && py < y + UnlockLevel.getHeight() && px > x && px < x + UnlockLevel.getWidth()){
					// Strict comparisons exclude the icon edges; a hit reuses the fire-key path to
					// start the level.
					selectIndex = i;
					System.out.println("click on " + i);
					keyPressed(-5);				
				}
				x+= UnlockLevel.getWidth() + gap;
				if (((i+1)) % 5 == 0) {
					x = Xcord;
					y  += UnlockLevel.getHeight() + (screenHeight > 240 ? gap : 2);
				}
			}
		}
	}
	/**
	 * Writes the static MaxLevel through this, so every user of the class sees the change.
	 */
	public void SetMaxLevel(int maxlevel){
		this.MaxLevel = maxlevel;
	}
	public int getSelectIndex(){
		return selectIndex;
	}
}
