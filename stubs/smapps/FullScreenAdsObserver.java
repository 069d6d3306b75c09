package smapps;

/**
 * Stand-in for the ad SDK, which no registry serves: the callbacks it makes on the app.
 */
public interface FullScreenAdsObserver {
	void startMainApp();

	void ExisMainApp();
}
