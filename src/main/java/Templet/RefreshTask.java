package Templet;

import java.util.TimerTask;

/**
 * Class to handle timed events in the app.
 */
final class RefreshTask extends TimerTask {

	private MainCanvas canvas;

	/**
	 * Creates new RefreshTask:
	 * 
	 * @param canvas
	 *            canvas to refresh
	 */
	public RefreshTask(MainCanvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Handles the scheduled timer event.
	 */
	public final void run() {
		// Called on the Timer's own thread, not the UI event thread.
		canvas.refresh();
	}

}
