/*
 * Runs the MIDlet lifecycle: the constructor builds and shows the menu screen, then builds the
 * main canvas, and showMenu and showMainScreen switch between them. On start, when
 * AdConfig.adsOnStart is set, the start ad appears only if a stored "showadd" flag or the ad
 * server says so; otherwise it appears without a check. On stop the app exits at once unless the
 * stored flag is YES, in which case the end ad is shown. Each ad gets a fresh parameter table that
 * is passed to AdDisplay.
 */
package Templet;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet class of the app.
 */
public class ApplicationMidlet extends MIDlet {

	private String storageKey = "showadd";
	private boolean adsEnabled = false;
	/**
	 * Static and replaced before each ad, so it holds only the parameters of the most recent ad.
	 */
	private static Hashtable adParams;

	private MenuScreen menuScreen;
	private MainCanvas mainScreen;
	public static ApplicationMidlet instance;

	/**
	 * Constructor for ApplicationMidlet.
	 */
	public ApplicationMidlet() {
		// Assigned before the screens are built, so instance is already set while their
		// constructors run.
		instance = this;
		menuScreen = new MenuScreen(this);
		Display.getDisplay(this).setCurrent(menuScreen);
		mainScreen = new MainCanvas(this);
	}

	final void showMainScreen() {
		Display.getDisplay(this).setCurrent(mainScreen);
	}

	/**
	 * Failures of the request are ignored with no message.
	 */
	public void iOpenUrl(String url) {
		System.out.println("oepn URL" + url);
		try {
			this.platformRequest(url);
		} catch (Exception e) {
		}
	}
	
	public void midpStop() {
		String responce = SettingsStore.read(storageKey);
		// Any value other than a case-insensitive "YES" ends the MIDlet here. With YES, the end ad
		// is shown and notifyDestroyed is not called.
		if (!responce.equalsIgnoreCase("YES")) {
			notifyDestroyed();
		} else {
			adParams = new Hashtable();
			adParams.put("staticAdOnlyOnFailure", "false");
			adParams.put("zoneId", AdConfig.zoneId);
			adParams.put("viewMandatory", "true");
			adParams.put("staticAdResource","Your_Resource_Name.Extention");
			// Screen sizes are given as width x height entries separated by "|".
			adParams.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
			adParams.put("staticAdPosition", "0");
			adParams.put("staticAdTemplate", "staticAd_end.txt");
			adParams.put("showAds", "true");
			new AdDisplay(this, adParams).showEndAd();
			
		}

	}

	protected void pauseApp() {
		if( !AdDisplay.isShowing ) return;
	}

	/**
	 * Shows the ad displayed when the app starts.
	 */
	private void showStartAd() {
		adParams = new Hashtable();
		adParams.put("staticAdOnlyOnFailure", "false");
		adParams.put("staticAdTemplate", "staticAd_start.txt");
		adParams.put("zoneId", AdConfig.zoneId);
		adParams.put("viewMandatory", "true");
		adParams.put("staticAdPosition", "0");
		adParams.put("staticAdResource","Your_Resource_Name.Extention");
		adParams.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		adParams.put("showAds", "true");
		new AdDisplay(this, adParams).showStartAd();
		
	}
	
	protected final void showMenu() {
		Display.getDisplay(this).setCurrent(menuScreen);
	}

	public void constructorMainApp() {
	}

	/**
	 * Shows the menu screen and, if ads are to be shown, the start ad.
	 */
	public void startApp() {
		// With adsOnStart set and no ads allowed, the menu stays current and no ad is requested.
		// With adsOnStart clear, the start ad is requested without consulting shouldShowAds.
		if (AdConfig.adsOnStart) {
			Display.getDisplay(this).setCurrent(menuScreen);
			adsEnabled = shouldShowAds();
			if (!adsEnabled) {
				Display.getDisplay(this).setCurrent(menuScreen);
				return;
			}
		}
		showStartAd();
		
	}

	/**
	 * A stored YES returns true without a network call. An empty value is first stored as NO.
	 * After that, any server reply other than "false" (any case) stores YES and returns true, so
	 * later launches skip the server. A "false" reply or any exception returns false.
	 */
	private boolean shouldShowAds() {
		String responce = SettingsStore.read(storageKey);
		System.out.println("RMS Value======================== " + responce);

		if (responce.equalsIgnoreCase("YES")) {
			return true;
		} else if (responce.equalsIgnoreCase("")) {
			System.out.println("Setting No to RMS======================== ");
			SettingsStore.writeInitial(storageKey, "NO");
		}

		try {
			String serverAdsResponce = AdServerClient.getInstance().fetchAdStatus();
			System.out.println("Server Ads Responc====================================== " + serverAdsResponce);
			if (!serverAdsResponce.equalsIgnoreCase("false")) {
				System.out.println("non false responce================================== "+ serverAdsResponce);
				SettingsStore.write(storageKey, "YES");
				return true;
			}

		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * @param unconditional
	 *            a flag to ensure delete MIDlet
	 */
	protected void destroyApp(boolean unconditional) {
	}
}
