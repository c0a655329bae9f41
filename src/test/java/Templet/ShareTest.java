package Templet;

import static org.junit.Assert.*;

import org.junit.Test;

import EmailPakage.EmailComposer;

/** Sending a joke by SMS or email, or going back unsent. */
public class ShareTest {

	@Test
	public void sendOpensComposerWhoseOptionsRequestSmsAndMailtoUrls() throws Exception {
		Emulator.start();
		Emulator.press(-5, -5, -2, -5); // Start, the joke list, the second joke
		MainCanvas canvas = (MainCanvas) Emulator.current();
		// Percent-encoded: %20 is a space, %3A a colon, and %0A the newline before the closing
		// line.
		String body = "Banta%20bought%20a%20new%20fridge.%20Santa%20asked%20why%20he%20kept%20it%20in%20the%20garden.%20"
				+ "Banta%3A%20The%20shop%20said%20it%20keeps%20things%20cool%20outside%20too.%0A"
				+ "Always%20smile%20and%20make%20your%20day%20sweet%20and%20happy.";

		Emulator.press(-5); // Send
		assertTrue(Emulator.current() instanceof EmailComposer);
		Emulator.press(-5); // SMS
		assertEquals("sms:?body=" + body, Emulator.url());
		// After SMS the composer gives way to the same canvas, still on the joke.
		assertSame(canvas, Emulator.current());
		assertEquals(canvas.jokeScreen, canvas.currentScreen);

		Emulator.press(-5, -2, -5); // Send, Email
		assertEquals("mailto:?subject=Santa%20Banta%20Jokes&body=" + body, Emulator.url());
		// The composer keeps the last option chosen, here Email at index 1.
		assertEquals(1, canvas.selectedEmailIndex);

		Emulator.press(-5, -7); // Send, opened on Email, back
		// Back sends nothing: no URL comes within two seconds.
		assertNull(Emulator.url());
		assertEquals(1, canvas.selectedEmailIndex);
		assertSame(canvas, Emulator.current());
		assertEquals(canvas.jokeScreen, canvas.currentScreen);
	}
}
