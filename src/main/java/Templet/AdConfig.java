package Templet;

/**
 * Settings of the ads and the size of the screen they are laid out on.
 */
public final class AdConfig {

	public static String zoneId = "Your_Zone_Id";
	public static boolean adsOnStart = true;
	// set from the canvas before the screens are made
	public static int screenWidth;
	public static int screenHeight;
}
