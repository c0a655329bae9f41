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
	static String[] wrap(String text, Font font, int widthNo) {

		Vector linesVec = new Vector();
		int linesCalc = widthNo;
		int fontWidth = 0;

		int stringStartIndex = 0;
		String space2 = "!";
		String wordStr = "";

		StringBuffer curStr = new StringBuffer();
		int index = text.indexOf(' ');
		if (index == -1) {

			index = text.length();
		}

		String str;

		int spaceWidth = font.stringWidth(" ");
		while (index != -1) {
			str = text.substring(stringStartIndex, index);
			if (index < text.length() - 3) {
				wordStr = text.substring(index + 1, index + 2);
			} else {
				wordStr = "";
			}

			wordStr.trim();

			int wordWidth = font.stringWidth(str);
			fontWidth += wordWidth;
			if (curStr.length() > 0)
				fontWidth += spaceWidth;

			if ((curStr.length() > 0 && fontWidth > linesCalc)
					|| space2.equalsIgnoreCase(wordStr)) {
				if (space2.equalsIgnoreCase(wordStr)) {
					// the word goes on its own line when it does not fit,
					// else after a space; the next line starts empty
					if (curStr.length() > 0 && fontWidth > linesCalc) {
						linesVec.addElement(curStr.toString());
						curStr.setLength(0);
					} else if (curStr.length() > 0) {
						curStr.append(' ');
					}
					curStr.append(str);
					wordWidth = 0;
				}

				linesVec.addElement(curStr.toString());

				curStr.setLength(0);

				if (!space2.equalsIgnoreCase(wordStr)) {
					curStr.append(str);

				}
				fontWidth = wordWidth;

			} else {
				if (curStr.length() > 0) {
					curStr.append(' ');
				}
				curStr.append(str);
			}

			if (index == text.length()) {
				break;
			}

			if (space2.equalsIgnoreCase(wordStr)) {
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
