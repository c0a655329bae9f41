/*
 * Stand-in for the ad SDK's display, which is not rebuilt here: it shows no
 * ad and hands back to the MIDlet as the SDK does after an ad.
 */
package Templet;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdDisplay {

	public static boolean isShowing = false;

	private MIDlet midlet;
	private Hashtable adParams;

	public AdDisplay(MIDlet midlet, Hashtable adParams) {
		this.midlet = midlet;
		this.adParams = adParams;
	}

	/** After the start ad the SDK hands back through constructorMainApp(). */
	public void showStartAd() {
		System.out.println("AdDisplay stand-in: no start ad, zoneId " + adParams.get("zoneId") + ", template " + adParams.get("staticAdTemplate"));
		((ApplicationMidlet) midlet).constructorMainApp();
	}

	/** After the end ad the SDK ends the MIDlet. */
	public void showEndAd() {
		System.out.println("AdDisplay stand-in: no end ad, zoneId " + adParams.get("zoneId") + ", template " + adParams.get("staticAdTemplate"));
		midlet.notifyDestroyed();
	}
}
