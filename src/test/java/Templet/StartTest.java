package Templet;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 1 and 2's exit with ads off: the first start, then Exit. */
public class StartTest {

	@Test
	public void firstStartWritesNoShowsMenuAndExitEndsTheApp() throws Exception {
		Emulator.start();
		assertEquals("NO", SettingsStore.read("showadd"));
		assertTrue(Emulator.current() instanceof MenuScreen);

		Emulator.press(-2, -5); // Exit
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
	}
}
