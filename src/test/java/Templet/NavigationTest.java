package Templet;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** The start menu, home menu, Help and About, and back. */
public class NavigationTest {

	@Test
	public void startMenuLeadsHomeToHelpAndAboutAndBack() throws Exception {
		Emulator.start();
		Emulator.press(-5); // Start
		MainCanvas canvas = (MainCanvas) Emulator.current();
		assertEquals(canvas.homeScreen, canvas.currentScreen);

		Emulator.press(-2, -5); // Help
		assertEquals(canvas.helpScreen, canvas.currentScreen);
		Emulator.press(-5);
		// Select on Help asks the device for the store URL.
		assertEquals(canvas.storeUrl, Emulator.url());
		assertTrue(helpScrollsBackToItsStart(canvas));
		Emulator.press(-7);
		assertEquals(canvas.homeScreen, canvas.currentScreen);

		Emulator.press(-2, -5); // About, focus on the privacy policy
		assertEquals(canvas.aboutScreen, canvas.currentScreen);
		Emulator.press(-5);
		assertEquals("http://www.devstudio.example/privacy-policy.html", Emulator.url());
		Emulator.press(-2, -5);
		assertEquals(canvas.storeUrl, Emulator.url());
		Emulator.press(-2, -5);
		assertEquals(canvas.moreAppsUrl, Emulator.url());
		int barHeight = canvas.topBarImage.getHeight();
		// Two pixels above the bottom edge is inside the bottom bar.
		Emulator.tap(10, canvas.screenHeight - 2); // the bottom bar
		assertEquals(canvas.storeUrl, Emulator.url());
		// Just above the bottom bar, taken as tall as the top bar image, lies the privacy policy.
		Emulator.tap(10, canvas.screenHeight - barHeight - 3); // the privacy policy
		assertEquals("http://www.devstudio.example/privacy-policy.html", Emulator.url());
		Emulator.tap(10, barHeight / 2); // the top bar
		assertEquals(canvas.moreAppsUrl, Emulator.url());
		Emulator.press(-7);
		assertEquals(canvas.homeScreen, canvas.currentScreen);

		// The home focus stays on About, and down from the last item wraps to the first, the joke
		// list.
		Emulator.press(-2, -5); // wraps to the joke list
		assertEquals(canvas.listScreen, canvas.currentScreen);
		Emulator.press(-7, -7);
		assertTrue(Emulator.current() instanceof MenuScreen);
	}

	/** On a screen too short for it, the help text scrolls up and then starts again at the top. */
	private static boolean helpScrollsBackToItsStart(MainCanvas canvas) {
		final int[] firstLineY = new int[1];
		Graphics graphics = new Graphics() {
			public void drawString(String line, int x, int y, int anchor) {
				if (line.startsWith("1.")) {
					firstLineY[0] = y;
				}
			}
		};
		HelpScreen help = new HelpScreen(canvas);
		// Too short for the help text, so it must scroll.
		help.screenHeight = 80;
		help.paint(graphics);
		int start = firstLineY[0];
		boolean scrolled = false, back = false;
		// Each paint moves the text. If it has not come back within 100 paints, the check fails.
		for (int paint = 0; paint < 100 && !back; paint++) {
			help.paint(graphics);
			scrolled |= firstLineY[0] < start;
			// Back counts only after the first line has gone above its start.
			back = scrolled && firstLineY[0] == start;
		}
		return back;
	}
}
