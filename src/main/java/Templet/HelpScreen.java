/*
 * Paints a help text wrapped to the screen width under the top bar, and scrolls it automatically
 * by 5 px per paint when it is taller than the space. Select, or a tap on the top bar or on the
 * bottom band outside the exit corner, opens the owner's storeUrl. The right soft key or a tap on
 * the exit corner returns to the owner's home screen. Painting reads the owner's topBarImage and
 * bottomBarImage and MainCanvas's static exitIcon.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Class to represent the help screen.
 */
public final class HelpScreen {

	public MainCanvas owner;

	int screenHeight = AdConfig.screenHeight;
	private int screenWidth = AdConfig.screenWidth;
	private int scrollOffset = 0;
	private String helpText = "1. Select Santa Banta Joke SMS to begin. ! 2. Select from the list to view the full SMS. ! 3. Press Left/Right to toggle or Press Send to send via SMS/Email.";
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private String[] lines;
	private int textY;
	private int lineIndex;

	/**
	 * Creates new HelpScreen:
	 * 
	 * @param owner
	 *            parent class
	 */
	public HelpScreen(MainCanvas owner) {
		this.owner = owner;
	}

	/**
	 * Paints the screen.
	 * 
	 * @param g
	 *            Graphics context
	 */
	final void paint(Graphics g) {
		// The text is wrapped again on every paint, and textY and lineIndex are reset each time.
		lines = TextWrapper.wrap(helpText, font, screenWidth);
		textY = owner.topBarImage.getHeight() + 5;
		lineIndex = 0;

		g.setFont(font);
		g.setColor(0, 0, 0);
		// The clip keeps scrolled lines from drawing over the top bar.
		g.setClip(0, owner.topBarImage.getHeight() + 5, screenWidth, screenHeight	- owner.topBarImage.getHeight());
		while (lineIndex < lines.length) {
			g.drawString(lines[lineIndex], 2, textY - scrollOffset, 0);

			textY += font.getHeight();
			lineIndex++;
		}

		// textY is now the unscrolled bottom of the text. For example, a 20 px bar and 15 lines of
		// 12 px give textY = 205, and a 176 px screen scrolls because 205 > 156. The offset
		// returns to 0 once 205 - offset < 25, that is at 185, on the 37th paint.
		if (textY > screenHeight - owner.topBarImage.getHeight()) {
			scrollOffset += 5;
			if (textY - scrollOffset < owner.topBarImage.getHeight() + 5) {
				scrollOffset = 0;
			}
		}
		// The full clip is restored so the focus lines and exit icon can draw outside the text
		// area.
		g.setClip(0, 0, screenWidth, screenHeight);
		drawFocus(g);
		g.drawImage(MainCanvas.exitIcon, screenWidth - MainCanvas.exitIcon.getWidth(),
				screenHeight - MainCanvas.exitIcon.getHeight(), Graphics.TOP| Graphics.LEFT);
	}

	/**
	 * Handles key events.
	 * 
	 * @param keyCode
	 *            the key code of the event
	 */
	protected final void handleKey(int keyCode) {
		// Up and down do nothing, because scrolling is driven only by paint.
		switch (keyCode) {
		case -7: // right soft key
			owner.currentScreen = owner.homeScreen;
			break;
		case -6: // left soft key
			break;
		case -5: // select
			try {
				owner.midlet.platformRequest(owner.storeUrl);
			} catch (Exception e) {
				System.out.println("Add");
			}
			break;
		case -2: // down
			break;
		case -1: // up
			break;
		default:
		}
	}

	protected final void handlePointer(int x, int y) {
		// A tap on the bottom band (outside the exit corner) and a tap on the top bar both go
		// through select. The exit corner is tested last.
		if ((x < screenWidth && x > 0 )&& ( y > screenHeight - owner.topBarImage.getHeight() && y < screenHeight	- MainCanvas.exitIcon.getHeight())
				|| ((x < screenWidth - MainCanvas.exitIcon.getWidth() && x > 0 )&& (y > screenHeight - owner.topBarImage.getHeight() && y < screenHeight ))) {
			handleKey(-5);
		} else if ((x < screenWidth && x > 0 ) && (y >0  && y < owner.topBarImage.getHeight())) {
			handleKey(-5);
		} else if (x > screenWidth - MainCanvas.exitIcon.getWidth()	&& y > screenHeight - MainCanvas.exitIcon.getHeight()) {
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

			// Both lines are drawn whenever their images exist, whatever the selection. The bottom
			// line is placed by bottomBarImage's height.
			if (owner.topBarImage != null) {

				g.setColor(246, 234, 46);
				g.fillRect(0, owner.topBarImage.getHeight(), screenWidth,2);

			}

			if (owner.bottomBarImage != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenHeight- owner.bottomBarImage.getHeight()- 2, screenWidth, 2);
			}

		} catch (Exception exception) {
		}
	}

}
