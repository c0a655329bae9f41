package Templet;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Start and exit with ads on: the server's answer turns them on for good. */
public class AdsOnTest {

	@Test
	public void serverAnswerWritesYesShowsStartAdAndEndAdOnExit() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The ad stub shows nothing and only prints, so the test reads the printout.
		System.setOut(new PrintStream(printed, true));
		try {
			// Set before start, since the server is asked during start; the static field keeps
			// "true" for later tests in this JVM.
			AdServerClient.answer = "true";
			Emulator.start();
			assertEquals("YES", SettingsStore.read("showadd"));
			assertTrue(printed.toString().contains("staticAd_start.txt"));
			assertTrue(Emulator.current() instanceof MenuScreen);

			Emulator.press(-7);
			assertTrue(printed.toString().contains("staticAd_end.txt"));
			assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
		} finally {
			System.setOut(out);
		}
	}
}
