/*
 * Shows an SMS-or-email chooser for the text given to setMessage and hands the chosen one to the
 * device as a URL through platformRequest. setMessage, setReturnScreen and setImages must all run
 * before the canvas is shown, because paint reads the subject and images, and leaving writes into
 * the return canvas. Sending and the right soft key both end in back(), which restores the
 * MainCanvas.
 */
package EmailPakage;

import java.io.UnsupportedEncodingException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import Templet.MainCanvas;

/**
 * Class to send a message through the device, by SMS or by email.
 */
public class EmailComposer extends Canvas {

	// the options: 0 SMS, 1 Email
	public static int emailMenuCount = 2;

	private MIDlet midlet;
	private String message;
	private String footer;
	private String subject;
	private int returnScreen;
	private MainCanvas canvas;
	/**
	 * Index of the focused option, 0 for SMS and 1 for email; it is copied into the return canvas
	 * when leaving.
	 */
	private int selectedItem;
	private Image[] images;
	private Image[] selectedImages;
	private int gap = 10;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public EmailComposer(MIDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	public void setMessage(String message, String footer, String subject) {
		this.message = message;
		this.footer = footer;
		this.subject = subject;
	}

	/**
	 * Sets the screen of the canvas that is shown again when the composer is
	 * done.
	 */
	public void setReturnScreen(int screen, MainCanvas canvas, MIDlet midlet) {
		this.returnScreen = screen;
		this.canvas = canvas;
		this.midlet = midlet;
	}

	public void setImages(int selected, Image[] images, Image[] selectedImages) {
		this.selectedItem = selected;
		this.images = images;
		this.selectedImages = selectedImages;
	}

	private int optionX(int index) {
		// Centres a row of icons that are all laid out at the width of images[0], with one gap
		// between them: a 240 wide screen and 60 wide icons give (240 - 120 - 10) / 2 = 55 for
		// index 0 and 55 + 70 = 125 for index 1.
		return (getWidth() - emailMenuCount * images[0].getWidth() - gap) / 2 + index * (images[0].getWidth() + gap);
	}

	private int optionY() {
		return getHeight() / 2;
	}

	protected void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0, 0, 0);
		g.setFont(font);
		g.drawString(subject, getWidth() / 2, 10, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Send via:", getWidth() / 2, optionY() - font.getHeight() - 5, Graphics.HCENTER | Graphics.TOP);
		for (int index = 0; index < emailMenuCount; index++) {
			g.drawImage(index == selectedItem ? selectedImages[index] : images[index], optionX(index), optionY(), Graphics.TOP | Graphics.LEFT);
		}
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -7: // right soft key
			back();
			break;
		case -5: // select
			send();
			break;
		case -4: // right
		case -2: // down
		case -3: // left
		case -1: // up
			// Every arrow key moves the focus forward and wraps, so with two options any arrow
			// flips between them.
			selectedItem = (selectedItem + 1) % emailMenuCount;
			break;
		default:
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		for (int index = 0; index < emailMenuCount; index++) {
			// The hit box uses each image's own size, but its position comes from optionX, which
			// spaces the icons by the width of images[0].
			if (x >= optionX(index) && x < optionX(index) + images[index].getWidth() && y >= optionY() && y < optionY() + images[index].getHeight()) {
				selectedItem = index;
				send();
			}
		}
	}

	/**
	 * Hands the message to the device as an sms: or mailto: URL.
	 */
	private void send() {
		// Joining with " ! " lets encode turn the join into a line break between the message and
		// the footer.
		String body = encode(message + " ! " + footer);
		try {
			if (selectedItem == 0) {
				midlet.platformRequest("sms:?body=" + body);
			} else {
				midlet.platformRequest("mailto:?subject=" + encode(subject) + "&body=" + body);
			}
		} catch (Exception e) {
			// A failed request is only printed, and the composer still returns to the canvas
			// below.
			System.out.println("Send failed " + e);
		}
		back();
	}

	private void back() {
		canvas.currentScreen = returnScreen;
		canvas.selectedEmailIndex = selectedItem;
		Display.getDisplay(midlet).setCurrent(canvas);
	}

	/**
	 * Percent-encodes the text in UTF-8; a " ! " line-break marker becomes a
	 * line break.
	 */
	private static String encode(String text) {
		int marker;
		// Each pass rescans from the start and swaps one " ! " for a newline, so "Impossible! !
		// Santa" becomes "Impossible!" and "Santa" on two lines.
		while ((marker = text.indexOf(" ! ")) >= 0) {
			text = text.substring(0, marker) + "\n" + text.substring(marker + 3);
		}
		StringBuffer encoded = new StringBuffer();
		// If UTF-8 is unavailable the catch leaves the buffer empty, and an empty string is
		// returned.
		try {
			byte[] bytes = text.getBytes("UTF-8");
			for (int index = 0; index < bytes.length; index++) {
				// Bytes are signed in Java, so masking maps 0xC3, read as -61, back to 195 before
				// the hex step.
				char c = (char) (bytes[index] & 0xFF);
				if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~".indexOf(c) >= 0) {
					encoded.append(c);
				} else {
					// The high and low four bits pick the two hex digits, so a newline (10)
					// becomes "%0A" and a space (32) becomes "%20".
					encoded.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
				}
			}
		} catch (UnsupportedEncodingException e) {
		}
		return encoded.toString();
	}
}
