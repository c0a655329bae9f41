package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Wraps text into lines for the screens.
 */
public final class TextWrapper {

	/**
	 * Splits the text into lines that fit the given width; a "!" after a
	 * space forces a line break.
	 */
	static String[] wrap(String text, Font font, int width) {

		Vector linesVec = new Vector();
		int lineWidth = 0;

		int stringStartIndex = 0;
		String breakMarker = "!";
		String afterSpace = "";

		StringBuffer curStr = new StringBuffer();
		// A text with no space is one word that runs to its end; empty text gives no lines.
		int index = text.indexOf(' ');
		if (index == -1) {

			index = text.length();
		}

		String word;

		int spaceWidth = font.stringWidth(" ");
		while (index != -1) {
			word = text.substring(stringStartIndex, index);
			// A "!" is a marker only when two more characters follow it, as in "a ! b"; one nearer
			// the end stays text.
			if (index < text.length() - 3) {
				afterSpace = text.substring(index + 1, index + 2);
			} else {
				afterSpace = "";
			}

			int wordWidth = font.stringWidth(word);
			lineWidth += wordWidth;
			// Every word but the first on a line also counts the space before it.
			if (curStr.length() > 0)
				lineWidth += spaceWidth;

			// A word moves down only from a line that holds something, so one wider than width
			// stays whole on its own line.
			if ((curStr.length() > 0 && lineWidth > width)
					|| breakMarker.equalsIgnoreCase(afterSpace)) {
				if (breakMarker.equalsIgnoreCase(afterSpace)) {
					// the word goes on its own line when it does not fit,
					// else after a space; the next line starts empty
					if (curStr.length() > 0 && lineWidth > width) {
						linesVec.addElement(curStr.toString());
						curStr.setLength(0);
					} else if (curStr.length() > 0) {
						curStr.append(' ');
					}
					curStr.append(word);
					// The line after a marker starts empty, at width 0.
					wordWidth = 0;
				}

				linesVec.addElement(curStr.toString());

				curStr.setLength(0);

				if (!breakMarker.equalsIgnoreCase(afterSpace)) {
					curStr.append(word);

				}
				lineWidth = wordWidth;

			} else {
				if (curStr.length() > 0) {
					curStr.append(' ');
				}
				curStr.append(word);
			}

			if (index == text.length()) {
				break;
			}

			if (breakMarker.equalsIgnoreCase(afterSpace)) {
				// The next search finds the space after the marker at once; that empty word adds
				// nothing.
				stringStartIndex = index + 2;
			} else {
				stringStartIndex = index + 1;
			}

			index = text.indexOf(' ', stringStartIndex);

			if (index == -1) {
				index = text.length();

			}

		}
		if (curStr.length() > 0) {
			linesVec.addElement(curStr.toString());
		}

		String lines[] = new String[linesVec.size()];
		linesVec.copyInto(lines);
		return lines;
	}
}
