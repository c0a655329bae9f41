/*
 * Shows the first screen: a title and a Start and Exit pair drawn by SpriteTextRenderer, with a
 * yellow bar behind the focused option and an exit icon in the corner. Start, chosen by key or
 * tap, calls showMainScreen; Exit, the right soft key and the exit icon all call midpStop.
 */
package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class to represent the start menu, the first screen of the app.
 */
public final class MenuScreen extends Canvas {

	static Image exitIcon;

	private ApplicationMidlet midlet;
	private SpriteTextRenderer textRenderer = new SpriteTextRenderer();
	private String[] options = { "Start", "Exit" };
	/**
	 * Only 0 (Start) or 1 (Exit).
	 */
	private int selectedItem = 0;
	private int screenWidth;
	private int screenHeight;

	/**
	 * Creates new MenuScreen:
	 * 
	 * @param midlet
	 *            the MIDlet
	 */
	public MenuScreen(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		try {
			exitIcon = Image.createImage("/res/exit.png");
		} catch (Exception e) {
			System.out.println("LOAD EXCEPTION");
		}
	}

	/**
	 * @return the top of the option row
	 */
	private int optionY(int index) {
		// Options start at mid-height, 20 pixels apart, with a 16 high bar; on a 320 high screen
		// they sit at 160 and 180, leaving 4 pixels between them.
		return screenHeight / 2 + index * 20;
	}

	protected final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);
		textRenderer.drawText(g, "Santa Banta Jokes", screenWidth / 2, screenHeight / 4, 0, 0);
		for (int index = 0; index < options.length; index++) {
			if (index == selectedItem) {
				g.setColor(246, 234, 46);
				g.fillRect(0, optionY(index), screenWidth, 16);
			}
			textRenderer.drawText(g, options[index], screenWidth / 2, optionY(index), 0, 0);
		}
		g.drawImage(exitIcon, screenWidth - exitIcon.getWidth(), screenHeight - exitIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Opens the main screen or ends the app.
	 */
	private void choose(int item) {
		// Any index other than 0 ends the app.
		if (item == 0) {
			midlet.showMainScreen();
		} else {
			midlet.midpStop();
		}
	}

	protected final void keyPressed(int keyCode) {
		switch (keyCode) {
		case -7: // right soft key
			midlet.midpStop();
			break;
		case -6: // left soft key
		case -5: // select
			choose(selectedItem);
			break;
		case -2: // down
		case -1: // up
			// Subtracting from 1 flips between the two options, so up and down act the same.
			selectedItem = 1 - selectedItem;
			break;
		default:
		}
		repaint();
	}

	protected final void pointerPressed(int x, int y) {
		// The exit corner is checked first, so a tap there ends the app even if it falls inside an
		// option row.
		if (x > screenWidth - exitIcon.getWidth() && y > screenHeight - exitIcon.getHeight()) {
			midlet.midpStop();
		} else {
			for (int index = 0; index < options.length; index++) {
				// Only y is tested, so a tap anywhere across the width of a row chooses it,
				// matching the full-width highlight.
				if (y >= optionY(index) && y < optionY(index) + 16) {
					selectedItem = index;
					choose(index);
				}
			}
		}
		repaint();
	}
}
