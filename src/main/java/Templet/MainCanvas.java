/*
 * Draws the top and bottom bars, then either paints the home menu or joke list itself or hands
 * paint, keys and taps to the joke, help or about screen chosen by currentScreen. The constructor
 * loads the bar images, cuts each joke row to the screen width, places the joke screen's icon row
 * above the bottom bar, and schedules a RefreshTask every 200 ms. currentScreen is shared: open
 * and back change it here, and EmailComposer writes it and selectedEmailIndex when it returns.
 */
package Templet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class to represent the main canvas: it draws the bars, the home menu and
 * the joke list, and hands the other screens their paint, keys and taps.
 */
public final class MainCanvas extends Canvas {

	// the screens; a home menu row opens the screen numbered one past it
	final int homeScreen = 0;
	/**
	 * homeScreen and listScreen also index rows and focus.
	 */
	final int listScreen = 1;
	final int helpScreen = 2;
	final int aboutScreen = 3;
	final int jokeScreen = 4;

	ApplicationMidlet midlet;
	Image topBarImage;
	Image bottomBarImage;
	static Image exitIcon;
	int screenWidth;
	int screenHeight;
	public int currentScreen = homeScreen;
	int parentScreen = listScreen;
	/**
	 * Written by EmailComposer.back with the option that was chosen there.
	 */
	public int selectedEmailIndex = 0;
	String moreAppsUrl = "http://www.devstudio.example/more-apps.html";
	String storeUrl = "http://www.devstudio.example/santa-banta-jokes.html";

	private JokeMenuScreen jokeMenu;
	private HelpScreen help;
	private AboutScreen about;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Text is drawn 3 pixels below the row top, which centres it in the 6 extra pixels.
	 */
	private int rowHeight = font.getHeight() + 6;
	// the rows of the home menu and of the list, their focus, the first list row shown
	private String[][] rows = new String[2][];
	private int[] focus = new int[2];
	/**
	 * Index of the first joke row shown; only the list scrolls, and the home menu always starts at
	 * row 0.
	 */
	private int firstRow;

	/**
	 * Creates new MainCanvas:
	 * 
	 * @param midlet
	 *            the MIDlet
	 */
	public MainCanvas(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Published here, before the screens below are constructed.
		AdConfig.screenWidth = screenWidth;
		AdConfig.screenHeight = screenHeight;
		try {
			topBarImage = Image.createImage("/res/topbar.png");
			bottomBarImage = Image.createImage("/res/bottombar.png");
			exitIcon = Image.createImage("/res/exit.png");
		} catch (Exception e) {
			System.out.println("LOAD EXCEPTION");
		}

		rows[homeScreen] = new String[] { "Santa Banta Joke SMS", "Help", "About" };
		rows[listScreen] = new String[JokeList.jokes.length];
		for (int index = 0; index < JokeList.jokes.length; index++) {
			String row = (index + 1) + ". " + JokeList.jokes[index];
			// Drops one character at a time until the row fits within screenWidth minus 4, which
			// leaves the 2 pixel margin used by drawString on each side.
			while (font.stringWidth(row) > screenWidth - 4) {
				row = row.substring(0, row.length() - 1);
			}
			rows[listScreen][index] = row;
		}

		jokeMenu = new JokeMenuScreen(this);
		jokeMenu.loadImages();
		// Icon widths plus two gaps: three 40 wide icons with a gap of 8 give 136, so on a 240
		// wide screen menuX is 52.
		int rowWidth = 2 * jokeMenu.gap;
		for (int index = 0; index < jokeMenu.menuImages.length; index++) {
			rowWidth += jokeMenu.menuImages[index].getWidth();
		}
		jokeMenu.menuX = (screenWidth - rowWidth) / 2;
		// Places the icons 2 pixels above the bottom bar.
		jokeMenu.menuY = screenHeight - bottomBarImage.getHeight() - jokeMenu.menuImages[0].getHeight() - 2;
		help = new HelpScreen(this);
		about = new AboutScreen(this);
		new Timer().schedule(new RefreshTask(this), 200, 200);
	}

	/**
	 * Repaints the screen, so that long texts scroll.
	 */
	final void refresh() {
		repaint();
	}

	private int rowY(int row) {
		return topBarImage.getHeight() + 5 + row * rowHeight;
	}

	private int visibleRows() {
		// Integer division counts only whole rows: on a 320 high screen with 30 high bars and 20
		// high rows, (320 - 30 - 35) / 20 = 12.
		return (screenHeight - bottomBarImage.getHeight() - rowY(0)) / rowHeight;
	}

	protected final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(topBarImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(bottomBarImage, 0, screenHeight - bottomBarImage.getHeight(), Graphics.TOP | Graphics.LEFT);
		if (currentScreen == jokeScreen) {
			jokeMenu.paint(g);
		} else if (currentScreen == helpScreen) {
			help.paint(g);
		} else if (currentScreen == aboutScreen) {
			about.paint(g);
		} else {
			int first = currentScreen == listScreen ? firstRow : 0;
			String[] items = rows[currentScreen];
			g.setFont(font);
			// Stops at whichever comes first, the end of the window or the end of the items.
			for (int row = 0; row < visibleRows() && first + row < items.length; row++) {
				if (first + row == focus[currentScreen]) {
					g.setColor(246, 234, 46);
					g.fillRect(0, rowY(row), screenWidth, rowHeight);
				}
				g.setColor(0, 0, 0);
				g.drawString(items[first + row], 2, rowY(row) + 3, Graphics.TOP | Graphics.LEFT);
			}
			g.drawImage(exitIcon, screenWidth - exitIcon.getWidth(), screenHeight - exitIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Opens the given row of the home menu or of the list.
	 */
	private void open(int row) {
		// Storing the focus lets the same row be highlighted again on return.
		focus[currentScreen] = row;
		if (currentScreen == listScreen) {
			JokeMenuScreen.jokeIndex = row;
			parentScreen = listScreen;
			currentScreen = jokeScreen;
		} else {
			currentScreen = row + 1;
		}
	}

	/**
	 * Goes back from the home menu to the start menu, from the list home.
	 */
	private void back() {
		if (currentScreen == homeScreen) {
			midlet.showMenu();
		} else {
			currentScreen = homeScreen;
		}
	}

	protected final void keyPressed(int keyCode) {
		if (currentScreen == jokeScreen) {
			jokeMenu.handleKey(keyCode);
		} else if (currentScreen == helpScreen) {
			help.handleKey(keyCode);
		} else if (currentScreen == aboutScreen) {
			about.handleKey(keyCode);
		} else {
			int count = rows[currentScreen].length;
			switch (keyCode) {
			case -7: // right soft key
				back();
				break;
			case -5: // select
				open(focus[currentScreen]);
				break;
			case -2: // down
				// Down from the last row wraps to 0; adding count before the modulo keeps up from
				// 0 non-negative, so with 30 jokes it goes to row 29.
				focus[currentScreen] = (focus[currentScreen] + 1) % count;
				break;
			case -1: // up
				focus[currentScreen] = (focus[currentScreen] + count - 1) % count;
				break;
			default:
			}
			// Keeps the focused joke inside the window: with 12 visible rows, wrapping up to row
			// 29 sets firstRow to 29 - 12 + 1 = 18, which shows rows 18 to 29.
			if (focus[listScreen] < firstRow) {
				firstRow = focus[listScreen];
			} else if (focus[listScreen] >= firstRow + visibleRows()) {
				firstRow = focus[listScreen] - visibleRows() + 1;
			}
		}
		repaint();
	}

	protected final void pointerPressed(int x, int y) {
		if (currentScreen == jokeScreen) {
			jokeMenu.handlePointer(x, y);
		} else if (currentScreen == helpScreen) {
			help.handlePointer(x, y);
		} else if (currentScreen == aboutScreen) {
			about.handlePointer(x, y);
		} else if (x > screenWidth - exitIcon.getWidth() && y > screenHeight - exitIcon.getHeight()) {
			back();
		} else if (y >= rowY(0) && y < rowY(visibleRows())) {
			// With 20 high rows, a tap 45 pixels below rowY(0) hits window row 2, and on the list
			// firstRow is added to that.
			int row = (y - rowY(0)) / rowHeight + (currentScreen == listScreen ? firstRow : 0);
			// The window can extend past the last item, for example with the 3-row home menu, so
			// taps below the last item are ignored.
			if (row < rows[currentScreen].length) {
				open(row);
			}
		}
		repaint();
	}
}
