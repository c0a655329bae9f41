package Templet;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The first start with ads off, then Exit. */
public class StartTest {

	@Test
	public void firstStartWritesNoShowsMenuAndExitEndsTheApp() throws Exception {
		Emulator.start();
		assertEquals("NO", SettingsStore.read("showadd"));
		assertTrue(Emulator.current() instanceof MenuScreen);
		final int[] glyphs = new int[1];
		new SpriteTextRenderer().drawText(new Graphics() {
			public void drawRegion(Image image, int x, int y, int width, int height, int transform, int toX, int toY, int anchor) {
				glyphs[0]++;
			}
		}, "Caf\u00e9\tau lait", 0, 0, 0, 0);
		// Ten of the twelve characters reach drawRegion, the space among them; the accented letter
		// and the tab draw nothing.
		assertEquals(10, glyphs[0]); // none for \u00e9 and the tab

		Emulator.press(-2, -5); // Exit
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
	}
}
