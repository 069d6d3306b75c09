package smapps;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK, which no registry serves: it shows no ad and hands straight on to the
 * observer.
 */
public class GetFullScreenAdd {
	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtStart() {
		observer.startMainApp();
	}

	public void showAtEnd() {
		observer.ExisMainApp();
	}
}
