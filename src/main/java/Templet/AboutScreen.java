/*
 * Draws a fixed credits panel below the owner's top bar, a blue link line just above the bottom
 * band and the exit icon, then marks the current selection. Keys move selectedItem through
 * firstItem..lastIndex, which is 0..2 while both enabled flags are true. Select turns the index
 * into a platform request: 0 opens the owner's moreAppsUrl, 1 opens a fixed privacy-policy URL and
 * 2 opens the owner's storeUrl. Taps map screen regions to an index and then reuse the select path
 * through handleKey(-5). Paint and pointer handling read the owner's topBarImage and MenuScreen's
 * static exitIcon, so both must be loaded first.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Class to represent the about menu screen.
 */
public final class AboutScreen{

	public MainCanvas owner;

	Font font;
	/**
	 * Copied from AdConfig when the screen is built, so later changes to AdConfig do not reach
	 * this instance.
	 */
	int screenHeight = AdConfig.screenHeight;
	private int screenWidth = AdConfig.screenWidth;
	/**
	 * Starts on the privacy link, so the first select without navigation opens that page.
	 */
	int selectedItem = 1;
	private int firstItem;
	private int lastItem = 1;
	/**
	 * Upper bound for key wrapping; it becomes lastItem + 1 = 2 when enabled[1] is set, which adds
	 * the store slot after the link.
	 */
	private int lastIndex;
	private boolean[] enabled = { true, true };

	/**
	 * Creates new AboutScreen:
	 * 
	 * @param owner
	 *            parent class
	 */
	public AboutScreen(MainCanvas owner) {
		this.owner = owner;
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);

		// With both flags true the range is 0..2; clearing enabled[0] drops the top slot by
		// raising firstItem to 1.
		if (enabled[0]) {
			firstItem = 0;
		} else {
			firstItem = 1;
		}
		if (enabled[1]) {
			lastIndex = lastItem + 1;
		} else {
			lastIndex = lastItem;
		}
	}

	/**
	 * Paints the screen.
	 * 
	 * @param g
	 *            Graphics context
	 */
	final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.setFont(font);
		// Each credit line sits font height + 5 below the previous one. For example, a 20 px bar
		// and a 12 px font put the lines at y 25, 42, 59, 76 and 93.
		g.drawString("Santa Banta", screenWidth/2, owner.topBarImage.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Jokes", screenWidth/2, owner.topBarImage.getHeight() + 5 + font.getHeight()+5, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Version: 1.0.0", screenWidth/2, owner.topBarImage.getHeight() + 5 + (font.getHeight()+5)*2, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Developed By:", screenWidth/2, owner.topBarImage.getHeight() + 5+ (font.getHeight()+5)*3, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Dev Studio", screenWidth/2, owner.topBarImage.getHeight() + 5+ (font.getHeight()+5)*4, Graphics.HCENTER | Graphics.TOP);
		
		g.setColor(0, 0, 255);
		// Sits one row of font height + 5 above a bottom band as tall as the top bar. With
		// screenHeight 320, bar 20 and font 12, y = 320 - 20 - 17 = 283.
		g.drawString("Read Privacy policy", screenWidth/2, screenHeight - owner.topBarImage.getHeight() - (font.getHeight()+5), Graphics.HCENTER | Graphics.TOP);
		
		g.drawImage(MenuScreen.exitIcon, screenWidth - MenuScreen.exitIcon.getWidth() , screenHeight - MenuScreen.exitIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
		// Drawn last so the highlight lies over the text. The colour is still blue at this point,
		// which drawFocus uses for the link underline.
		drawFocus(g);
	}

	/**
	 * Handles key events.
	 * 
	 * @param keyCode
	 *            the key code of the event
	 */
	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		case -7: // right soft key
			owner.currentScreen = owner.homeScreen;
			break;
		case -6: // left soft key
			break;
		case -5: // select
			// A failing platformRequest is only printed, and the screen stays as it is.
			if (selectedItem == 0) {
				try {
					owner.midlet.platformRequest(owner.moreAppsUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			}else if (selectedItem == 1) {
				try {
					owner.midlet.platformRequest("http://www.devstudio.example/privacy-policy.html");
				} catch (Exception e) {
					System.out.println("Add");
				}
			}else if (selectedItem == lastItem + 1) {
				try {
					owner.midlet.platformRequest(owner.storeUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			}
			break;
		case -2: // down
			// Wraps forward: from 2 the index becomes 3, which exceeds lastIndex, so it returns to
			// firstItem 0. Up wraps from 0 to 2 the same way.
			selectedItem++;
			if (selectedItem > lastIndex) {
				selectedItem = firstItem;
			}
			break;
		case -1: // up
			selectedItem--;
			if (selectedItem < firstItem) {
				selectedItem = lastIndex;
			}
			break;
		default:
		}

	}

	/**
	 * Checks run in order and the first match wins. The bottom band outside the exit-icon corner
	 * selects the store (2), and the row just above that band selects the link (1). The top bar
	 * selects 0, and the exit corner returns home. All bounds are strict, so x = 0 matches no bar
	 * region.
	 */
	protected final void handlePointer(int x, int y) {
		 if((x < screenWidth && x > 0) && (y > screenHeight - owner.topBarImage.getHeight() && y < screenHeight - MenuScreen.exitIcon.getHeight()) 
				 || ((x < screenWidth - MenuScreen.exitIcon.getWidth() && x > 0) && (y > screenHeight - owner.topBarImage.getHeight() && y < screenHeight))){
			 selectedItem = lastItem + 1;
			 handleKey(-5);
		}else if(y >= screenHeight - owner.topBarImage.getHeight() -(font.getHeight()+5) && y < screenHeight - owner.topBarImage.getHeight()){
			 selectedItem = 1;
			 handleKey(-5);
		}else if((x < screenWidth && x > 0) && (y > 0 && y < owner.topBarImage.getHeight())) {
			selectedItem = 0;
			handleKey(-5);
		}else if (x > screenWidth - MenuScreen.exitIcon.getWidth() && y > screenHeight - MenuScreen.exitIcon.getHeight()) {
			owner.currentScreen = owner.homeScreen;
		}
	}
	
	/**
	 * Draw Focus.
	 * 
	 * @param g
	 *            Graphics context
	 */
	private void drawFocus(Graphics g) {
		try {

			// Slot 0 gets a 2 px yellow line under the top bar, and slot 2 gets one just above the
			// bottom band, placed by the top bar's height. Any other index underlines the link in
			// the colour left by paint. Exceptions are swallowed so paint still completes.
			if ((owner.topBarImage != null) && (selectedItem == 0)) {

				g.setColor(246, 234, 46);
				g.fillRect(0, owner.topBarImage.getHeight(), screenWidth, 2);

			} else if ((owner.bottomBarImage != null)&& (selectedItem == (lastItem + 1))) {

				g.setColor(246, 234, 46);
				g.fillRect(0, screenHeight - owner.topBarImage.getHeight() - 2, screenWidth, 2);

			}else{
				// The underline starts at screenHeight - bar - 5, which is exactly where the link
				// text ends, since the text starts font height + 5 higher. It is as wide as the
				// link text and centred under it.
				g.fillRect(screenWidth/2 - (font.stringWidth("Read Privacy policy")/2), screenHeight -owner.topBarImage.getHeight() -5 , font.stringWidth("Read Privacy policy"), 2);
			}

		} catch (Exception exception) {
		}

	}


}
