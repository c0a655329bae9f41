package Templet;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 2, 3, 7 and 8: start menu, home menu, Help and About, and back. */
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
		assertEquals(canvas.storeUrl, Emulator.url());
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
		Emulator.tap(10, canvas.screenHeight - 2); // the bottom bar
		assertEquals(canvas.storeUrl, Emulator.url());
		Emulator.tap(10, canvas.screenHeight - barHeight - 3); // the privacy policy
		assertEquals("http://www.devstudio.example/privacy-policy.html", Emulator.url());
		Emulator.tap(10, barHeight / 2); // the top bar
		assertEquals(canvas.moreAppsUrl, Emulator.url());
		Emulator.press(-7);
		assertEquals(canvas.homeScreen, canvas.currentScreen);

		Emulator.press(-2, -5); // wraps to the joke list
		assertEquals(canvas.listScreen, canvas.currentScreen);
		Emulator.press(-7, -7);
		assertTrue(Emulator.current() instanceof MenuScreen);
	}
}
