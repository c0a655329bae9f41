/*
 * Drives the joke list and joke screen through one emulator started for the whole class, then
 * checks TextWrapper.wrap directly against a monospace font.
 */
package Templet;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

/** The joke list, the joke screen, and the wrapping of the text. */
public class JokeTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	/** The text the screen paints, a line a drawString. */
	private static String painted(MainCanvas canvas) {
		// Records each drawString call as one line, so the result is the wrapped text exactly as
		// painted.
		final StringBuffer text = new StringBuffer();
		canvas.paint(new Graphics() {
			public void drawString(String line, int x, int y, int anchor) {
				text.append(line).append('\n');
			}
		});
		return text.toString();
	}

	@Test
	public void listRowOpensJokeAndPreviousNextWrap() throws Exception {
		Emulator.press(-5, -5); // Start, then the joke list
		MainCanvas canvas = (MainCanvas) Emulator.current();
		Emulator.press(-2, -2, -2, -5);
		assertEquals(3, JokeMenuScreen.jokeIndex);
		assertEquals(canvas.jokeScreen, canvas.currentScreen);
		Emulator.press(-7);
		assertEquals(canvas.listScreen, canvas.currentScreen);

		// Three ups from row 3 reach row 0, so the list kept its focus after going back.
		Emulator.press(-1, -1, -1, -5);
		assertEquals(0, JokeMenuScreen.jokeIndex);
		String text = painted(canvas);
		assertTrue(text.indexOf("slowly?\nBanta: My little") > 0);
		// Rejoining the lines with spaces must give the joke minus each " ! " marker, so wrapping
		// neither drops nor adds words.
		assertEquals(JokeList.jokes[0].replace(" ! ", " "), text.trim().replace('\n', ' '));

		Emulator.press(-3, -5); // previous
		assertEquals(29, JokeMenuScreen.jokeIndex);
		Emulator.press(-4, -4, -5); // next
		assertEquals(0, JokeMenuScreen.jokeIndex);
		Emulator.press(-7, -7);
		assertEquals(canvas.homeScreen, canvas.currentScreen);
	}

	@Test
	public void wrapKeepsTheWidthBreaksAtMarkersAndLeavesLongWordsWhole() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// The width holds "abcd efgh" and a space, so two four-letter words fit a line but a third
		// does not.
		int width = font.stringWidth("abcd efgh ");
		String[] lines = TextWrapper.wrap("abcd efgh ijkl mnop qrst ! uvwx abcdefghijklmnop yz ab", font, width);
		assertArrayEquals(new String[] { "abcd efgh", "ijkl mnop", "qrst", "uvwx", "abcdefghijklmnop", "yz ab" }, lines);
		assertArrayEquals(new String[] { "abcd", "ef" }, TextWrapper.wrap("abcd ! ef", font, width));
	}
}
