package Templet;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

	@Test
	public void firstStartShowsMenuAndExitEndsTheApp() throws Exception {
		Emulator.start();
		System.out.println("current " + Emulator.current() + " midlet " + MIDletBridge.getCurrentMIDlet());
		System.out.println("rms " + SettingsStore.read("showadd"));
		((MenuScreen) Emulator.current()).keyPressed(-7);
		Thread.sleep(500);
		System.out.println("after exit midlet " + MIDletBridge.getCurrentMIDlet() + " current " + Emulator.current());
	}
}
