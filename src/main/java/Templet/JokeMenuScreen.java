/*
 * Shows one joke from JokeList.jokes at the static jokeIndex, above a row of three image buttons
 * at (menuX, menuY): 1 steps back, 2 sends the joke by email and 3 steps forward. selectedItem
 * runs 0..itemCount + 1 (0..4), and the extra slots 0 and 4 are the bar positions that open
 * storeUrl. loadImages must run before paint or handlePointer, because both read the button
 * images. The email button builds an EmailComposer with the joke, the return screen and the email
 * images, and makes it the current display.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import EmailPakage.EmailComposer;

/**
 * Class to represent the joke menu screen.
 */
public final class JokeMenuScreen {

	private MainCanvas canvas;
	/**
	 * Horizontal pixels between adjacent buttons, used by both paint and the pointer hit tests.
	 */
	int gap = 10;
	private int scrollOffset;
	private static String selectedJoke;

	/**
	 * Static, so the current joke is kept across instances of this screen.
	 */
	static int jokeIndex = 0;

	private Font font;
	private int lineCursor = 0;
	private int itemCount = 3;
	int menuX = 0;
	int menuY = 0;
	/**
	 * Starts on the email button.
	 */
	private int selectedItem = 2;
	private boolean[] enabled = { true, true };
	private int firstItem;
	private int lastItem;
	Image[] menuImages = new Image[itemCount];
	private Image[] selectedImages = new Image[itemCount];
	private Image[] emailMenuImages = new Image[EmailComposer.emailMenuCount];
	private Image[] emailMenuSelectedImages = new Image[EmailComposer.emailMenuCount];
	private int textY;
	/**
	 * Set to the height of the last email image loaded, and reserved below the text area.
	 */
	private int emailImageHeight;

	/**
	 * Creates new JokeMenuScreen:
	 * 
	 * @param canvas
	 *            parent class
	 */
	public JokeMenuScreen(MainCanvas canvas) {
		this.canvas = canvas;
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		// With both flags true, navigation wraps over 0..4.
		if (enabled[0]) {
			firstItem = 0;
		} else {
			firstItem = 1;
		}
		if (enabled[1]) {
			lastItem = itemCount + 1;
		} else {
			lastItem = itemCount;
		}

	}

	/**
	 * Loads /res/sms/N.png and Ns.png for N = 1..3, then the email pairs. The first IOException
	 * ends loading, so any later entries stay null.
	 */
	final void loadImages() {
		try {
			for (int index = 0; index < itemCount; index++) {
				System.out.println("Loading " + index);
				menuImages[index] = Image
						.createImage("/res/sms/" + (index + 1) + ".png");
				selectedImages[index] = Image.createImage("/res/sms/"
						+ (index + 1) + "s.png");
			}
			for (int index = 0; index < EmailComposer.emailMenuCount; index++) {
				System.out.println("EmailMenuImage " + index);
				emailMenuImages[index] = Image.createImage("/res/email/"
						+ (index + 1) + ".png");
				emailMenuSelectedImages[index] = Image.createImage("/res/email/"
						+ (index + 1) + "s.png");
				emailImageHeight = emailMenuImages[index].getHeight();
			}
		} catch (IOException e) {
			System.out.println("LOAD EXCEPTION");
		}
	}

	/**
	 * Paints the screen.
	 * 
	 * @param g
	 *            Graphics context
	 */
	public final void paint(Graphics g) {

		int newPosX = menuX;
		for (int index = 0; index < itemCount; index++) {
			// Button index + 1 is compared with selectedItem to pick the highlighted image. x then
			// advances by the normal image's width plus gap.
			if (selectedItem == index + 1) {
				g.drawImage(selectedImages[index], newPosX, menuY,
						Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawImage(menuImages[index], newPosX, menuY, Graphics.TOP
						| Graphics.LEFT);
			}
			newPosX += menuImages[index].getWidth() + gap;
		}

		g.setFont(font);
		g.setColor(0, 0, 0);
		String[] lines = TextWrapper.wrap(JokeList.jokes[jokeIndex], font,
				canvas.screenWidth);

		textY = canvas.topBarImage.getHeight() + 10;
		lineCursor = 0;
		// The available height is screenHeight - 2 * bar - emailImageHeight; for example, 320 - 40
		// - 30 = 250 fits 20 lines of 12 px without scrolling. A text exactly that tall matches
		// neither branch and is not drawn.
		if (lines.length * font.getHeight() < canvas.screenHeight
				- (2 * canvas.topBarImage.getHeight()) - emailImageHeight) {
			g.setFont(font);
			while (lineCursor < lines.length) {
				g.drawString(lines[lineCursor], 2, textY, 0);

				textY += font.getHeight();
				lineCursor++;
			}
		} else if (lines.length * font.getHeight() > canvas.screenHeight
				- (2 * canvas.topBarImage.getHeight()) - emailImageHeight) {

			// The scrolled text starts at half the bar height + 10, moved up by scrollOffset.
			textY = canvas.topBarImage.getHeight()/2 + 10 - scrollOffset;
			lineCursor = 0;
			g.setClip(0, canvas.topBarImage.getHeight(), canvas.screenWidth,
					canvas.screenHeight - (2 * canvas.topBarImage.getHeight())
							- emailImageHeight);
			while (lineCursor < lines.length) {
				g.drawString(lines[lineCursor], 2, textY, 0);

				textY += font.getHeight();
				lineCursor++;
				System.out.println("Helllooo" + canvas.topBarImage.getHeight());
			}

			// The offset grows 5 px per paint. Once the text's bottom rises above the bar, the
			// offset becomes negative and the text starts again lower down. With screenHeight 320
			// and bar 20, -640 / 3 = -213 in integer division, so the offset becomes -213 + 25 =
			// -188.
			if (textY > 0) {
				scrollOffset += 5;

			}
			if (textY < canvas.topBarImage.getHeight()) {
				scrollOffset = -2 * canvas.screenHeight/3
						+ (canvas.topBarImage.getHeight() + 5);
			}

		}
		g.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
		g.setFont(font);
		drawFocus(g);

		g.drawImage(MainCanvas.exitIcon, canvas.screenWidth
				- MainCanvas.exitIcon.getWidth(), canvas.screenHeight
				- MainCanvas.exitIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Handles key events.
	 * 
	 * @param keyCode
	 *            the key code of the event
	 */
	protected final void handleKey(int keyCode) {
		// Returns to the canvas's parentScreen, not to its home screen.
		switch (keyCode) {
		case -7: // right soft key
			canvas.currentScreen = canvas.parentScreen;
			break;
		case -6: // left soft key
			break;
		case -5: // select
			// Slots 0 and 4 make the same request, so it does not matter which bar maps to which
			// slot.
			if (selectedItem == 0) {
				try {
					canvas.midlet.platformRequest(canvas.storeUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			}
			if (selectedItem == itemCount + 1) {
				try {
					canvas.midlet.platformRequest(canvas.storeUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			}

			if (selectedItem == 2) {

				selectedJoke = JokeList.jokes[jokeIndex];

				EmailComposer emailComposer = new EmailComposer(
						ApplicationMidlet.instance);
				emailComposer.setMessage(
						selectedJoke,
						"Always smile and make your day sweet and happy.",
						"Santa Banta Jokes");

				// The composer gets the screen that is current now, so it has a screen to return
				// to.
				emailComposer.setReturnScreen(canvas.currentScreen, canvas,
						ApplicationMidlet.instance);
				emailComposer.setImages(canvas.selectedEmailIndex,
						emailMenuImages, emailMenuSelectedImages);
				Display.getDisplay(
						ApplicationMidlet.instance).setCurrent(
						emailComposer);

			}
			// Stepping wraps within indexes 0..29: back from 0 goes to 29, and forward from 29
			// goes to 0.
			if (selectedItem == 1) {
				jokeIndex--;
				if (jokeIndex < 0) {
					jokeIndex = 29;
				}
				System.out.print("Counter :" + jokeIndex);
			}
			if (selectedItem == 3) {
				jokeIndex++;
				if (jokeIndex > 29) {
					jokeIndex = 0;
				}
				System.out.print("Counter :" + jokeIndex);
			}
			break;
		// Left and right move the selection exactly as up and down do, wrapping from 4 to 0 and
		// from 0 to 4.
		case -4: // right
			selectedItem++;
			if (selectedItem > lastItem) {
				selectedItem = firstItem;
			}
			break;
		case -3: // left
			selectedItem--;
			if (selectedItem < firstItem) {
				selectedItem = lastItem;
			}
			break;
		case -2: // down
			selectedItem++;
			if (selectedItem > lastItem) {
				selectedItem = firstItem;
			}
			break;
		case -1: // up
			selectedItem--;
			if (selectedItem < firstItem) {
				selectedItem = lastItem;
			}
			break;
		default:
		}

	}

	/**
	 * Tests run in this order: the bottom band outside the exit corner (slot 0), the top bar (slot
	 * 4), the exit corner, then the three button rectangles. The rectangles are laid out from the
	 * image widths plus gap, and their bounds are strict, so taps in a gap or on an edge select
	 * nothing.
	 */
	protected final void handlePointer(int x, int y) {
		if ((x < canvas.screenWidth && x > 0)
				&& (y > canvas.screenHeight - canvas.topBarImage.getHeight() && y < canvas.screenHeight
						- MainCanvas.exitIcon.getHeight())
				|| ((x < canvas.screenWidth
						- MainCanvas.exitIcon.getWidth() && x > 0) && (y > canvas.screenHeight
						- canvas.topBarImage.getHeight() && y < canvas.screenHeight))) {
			selectedItem = 0;
			handleKey(-5);
		} else if ((x < canvas.screenWidth && x > 0)
				&& (y > 0 && y < canvas.topBarImage.getHeight())) {
			selectedItem = itemCount + 1;
			handleKey(-5);
		} else if (x > canvas.screenWidth - MainCanvas.exitIcon.getWidth()
				&& y > canvas.screenHeight - MainCanvas.exitIcon.getHeight()) {
			canvas.currentScreen = canvas.parentScreen;
		} else if (x > menuX
				&& x < menuX
						+ menuImages[0].getWidth()
						&& y > menuY
						&& y < menuY + menuImages[0].getHeight()) {
			selectedItem = 1;
			handleKey(-5);
		} else if (x > menuX + menuImages[0].getWidth() + gap
				&& x < menuX + menuImages[0].getWidth()
						+ gap + menuImages[1].getWidth()
				&& y > menuY && y < menuY + menuImages[1].getHeight()) {
			selectedItem = 2;
			handleKey(-5);
		} else if (x > menuX + menuImages[0].getWidth()
				+ menuImages[1].getWidth()
				+ 2 * gap
				&& x < menuX + menuImages[0].getWidth()
						+ menuImages[1].getWidth() + menuImages[2].getWidth()
						+ 2 * gap && y > menuY
				&& y < menuY + menuImages[2].getHeight()) {

			// Prints the previous selection, because it runs before the assignment.
			System.out.println("Selected Menu :" + selectedItem);
			selectedItem = 3;
			handleKey(-5);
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
			// Slot 0 gets a yellow line under the top bar, and slot 4 gets one above the bottom
			// band. The buttons show focus through their highlighted images instead.
			if (enabled[0] && selectedItem == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, canvas.topBarImage.getHeight(), canvas.screenWidth, 2);
			}
			if (enabled[1] && selectedItem == itemCount + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, canvas.screenHeight - canvas.topBarImage.getHeight() - 2, canvas.screenWidth, 2);
			}
		} catch (Exception exception) {
		}
	}
}
