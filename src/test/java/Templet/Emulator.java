package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet headless in MicroEmulator, once a test JVM, and drives
 * the shown screen as the phone does.
 */
final class Emulator {

	/** The URLs the MIDlet asked the device to handle. */
	static final Vector urls = new Vector();

	static void start() {
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				String prefix = "MIDlet requests that the device handle the following URL: ";
				if (text.startsWith(prefix)) {
					urls.addElement(text.substring(prefix.length()));
				}
			}
		});
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "Templet.ApplicationMidlet" });
	}

	static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}
}
