/*
 * Bootstraps the game. The constructor loads world data, copies JAD properties into ConfigValue,
 * then picks a start path. If the IOF property is "No", or the stored CheckADD value already
 * equals pasString, it builds both canvases and shows the start ad at once. Otherwise a
 * LoadingCanvas shows while a background thread posts to the server. That thread then either
 * stores the flag and shows the ad, or builds the canvases and sets the loading flag. The static
 * display, menuCanvas, midlet and isRFWP are read by other classes.
 */
package Class;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class GameMidlet extends MIDlet implements FullScreenAdsObserver {


	public GameCanvas gameCanvas;
	public static Display display;
	public static MenuCanvas menuCanvas;
	/**
	 * Holds the stored CheckADD value after startup; midpStop and startMainApp compare it with
	 * pasString.
	 */
	public static String isRFWP = "";
	public static String pasString = "Yes";
	public static GameMidlet midlet;
	private String checkAddKey = "CheckADD";
	/**
	 * True only when this run's background POST returned pasString.
	 */
	private boolean serverAllowed = false;
	private String defaultUrl = " ";
	
	private GetFullScreenAdd fullScreenAd;

	public GameMidlet() {

		display = Display.getDisplay(this);

		new WorldInfo();
		
		new LoadLavel(this);
		GameCanvas.Midlet=this;
		LoadLavel.midlet=this;
	
		try
		{
			// Properties are read in order and any exception skips the rest; SMID is parsed last,
			// so a non-numeric value leaves only SmIdint unset.
			ConfigValue.AppVer = getAppProperty("MIDlet-Version");
			ConfigValue.AppVer="Version "+ConfigValue.AppVer;
			ConfigValue.VendorName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppName = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
		}
		catch (Exception e) {
		}
		
		System.out.println("loding Canvas0");
		
		midlet = this;

		try {
			// A null IOF property throws here, and the outer catch then ends the constructor with
			// no screen set.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(checkAddKey, pasString);
			}
			isRFWP = Configuration.Get(checkAddKey);
			if (isRFWP.equalsIgnoreCase(pasString)) {

				createCanvases();
				showFullScreenAd();
				
				return;
			}
			
			// The loading screen shows while the POST runs on its own thread, so the constructor
			// returns before the request.
			final LoadingCanvas loading = new LoadingCanvas(this, false);
			display.setCurrent(loading);
			System.out.println("loding Canvas1");
			new Thread() { public void run() {
			String serverVal = "";
			try {
				serverVal = HTTPPost.instance().HttpByPost();
			} catch (Exception e2) {
				
			}
			// A null reply becomes an empty string so the comparison below cannot throw.
			if(serverVal == null)
				serverVal ="";
			
			if (serverVal.equalsIgnoreCase(pasString)) {

				serverAllowed = true;
				
				isRFWP = pasString;
				Configuration.Set(checkAddKey, pasString);
				
				createCanvases();
				showFullScreenAd();
				
				return;
				
			}else{
				createCanvases();
				
				// This path shows no ad, and the flag is set only after both canvases exist.
				loading.flag = true;
				
				
			}
			}}.start();
		
		} catch (Exception e) {
		}
	}
	
	public void callMainCanvas() {

		display.setCurrent(menuCanvas);
	}

	public void startApp() {
	

	}

	public void iOpenUrl(String url) {
		System.out.println(" " + url);
		// Empty input, or a URL not starting with a space, falls back to defaultUrl;
		// platformRequest failures are swallowed.
		if (url.length() == 0 || !url.startsWith(" "))
			url = defaultUrl;
		try {
			System.out.println(" " + url);
			platformRequest(url);
		} catch (Exception e) {

		}
	}
	
	
	
	private void showFullScreenAd(){
		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
		fullScreenAd.showAtStart();
	}

	private void createCanvases() {
		menuCanvas = new MenuCanvas(this);
		
		gameCanvas = new GameCanvas();
		
		
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean arg0) {
		notifyDestroyed();
	}

	public void startMainApp() 
	{
		// Both branches show a new LoadingCanvas built with true, so the flag state does not
		// change what appears.
		if (isRFWP.equalsIgnoreCase(pasString) && !serverAllowed) 
		{
			LoadingCanvas canvas;
			canvas = new LoadingCanvas(this, true);
			display.setCurrent(canvas);	
		}
		else
		{
			LoadingCanvas canvas;
			canvas = new LoadingCanvas(this, true);
			display.setCurrent(canvas);	
		}
	}
	public void ExisMainApp() {
		
		// destroyApp ignores its argument and just calls notifyDestroyed.
		destroyApp(serverAllowed);
	}


	public void midpStop() 
	{
		// With the flag set, a fresh ad object shows the exit ad instead of destroying at once.
		if (isRFWP.equalsIgnoreCase(pasString)) {

			fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
			fullScreenAd.showAtEnd();

		} 
		else
			destroyApp(true);
	}
}
