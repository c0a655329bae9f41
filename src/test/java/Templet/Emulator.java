package Templet;

import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet headless in MicroEmulator, once a test JVM, and drives
 * the shown screen as the phone's keys and screen do.
 */
final class Emulator {

	/**
	 * Filled on the emulator's thread and read by the test's, so the queue must be thread-safe.
	 */
	private static final BlockingQueue urls = new LinkedBlockingQueue();

	static void start() throws Exception {
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				String prefix = "MIDlet requests that the device handle the following URL: ";
				// Only URL requests are kept, matched by the emulator's message text.
				if (text.startsWith(prefix)) {
					urls.add(text.substring(prefix.length()));
				}
			}
		});
		// Memory record stores start empty. The system class loader lets tests read the MIDlet's
		// statics, such as JokeMenuScreen.jokeIndex, from the same classes.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "Templet.ApplicationMidlet" });
		settle();
	}

	/** The next URL the MIDlet asks the device to handle (on a thread of its own), or null when none comes. */
	static String url() throws InterruptedException {
		// Null after two seconds is how a test shows no URL was asked for.
		return (String) urls.poll(2, TimeUnit.SECONDS);
	}

	static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	static void press(int... keyCodes) throws Exception {
		for (int index = 0; index < keyCodes.length; index++) {
			call("keyPressed", new Class[] { int.class }, new Object[] { keyCodes[index] });
		}
	}

	static void tap(int x, int y) throws Exception {
		call("pointerPressed", new Class[] { int.class, int.class }, new Object[] { x, y });
	}

	private static void call(String name, Class[] types, Object[] args) throws Exception {
		// keyPressed and pointerPressed are protected in Canvas, hence setAccessible. The call
		// still reaches the shown screen's override, which must be a Canvas.
		Method method = Canvas.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		method.invoke(current(), args);
		// Each key settles before the next, so it acts on the screen the last one left.
		settle();
	}

	/** Waits until the screen changes asked for so far are done. */
	private static void settle() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		// callSerially runs after the events and repaints queued before it. A five-second timeout
		// is not reported, so a test may go on unsettled.
		MIDletBridge.getMIDletAccess().getDisplayAccess().getDisplay().callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		done.await(5, TimeUnit.SECONDS);
	}
}
