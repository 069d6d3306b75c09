/*
 * Fills a progress bar by 5 every 50 ms on its own thread, so it is full after 20 steps. It then
 * waits until flag is true before switching to the menu.
 */
package Class;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A loading bar; once full, and as soon as flag is set, the menu shows.
 */
public class LoadingCanvas extends Canvas implements Runnable {
	public boolean flag;
	private int loaded;

	public LoadingCanvas(GameMidlet midlet, boolean flag) {
		setFullScreenMode(true);
		this.flag = flag;
		new Thread(this).start();
	}

	public void run() {
		while (loaded < 100 || !flag) {
			if (loaded < 100)
				loaded += 5;
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
		LoadLavel.DisplayGameMenuCanvas();
	}

	protected void paint(Graphics g) {
		int w = getWidth(), h = getHeight();
		g.setColor(0x000000);
		g.fillRect(0, 0, w, h);
		g.setColor(0xffffff);
		g.drawString("Loading", w / 2, h / 2 - 20, Graphics.HCENTER | Graphics.TOP);
		g.drawRect(w / 8, h / 2, w * 3 / 4, 8);
		// The bar's width scales with loaded: on a 176 px screen the frame is 132 px wide, and 50
		// loaded fills 66 px of it.
		g.fillRect(w / 8, h / 2, w * 3 / 4 * loaded / 100, 8);
	}
}
