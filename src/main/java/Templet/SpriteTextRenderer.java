/*
 * Draws strings with a bitmap font: /res/Text.png is cut into 6x8 sprite frames, and each
 * character is drawn with the frame at its position in glyphChars. Text is placed relative to the
 * given point using fixed centring values. Characters missing from glyphChars leave a blank 6 px
 * cell.
 */
package Templet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteTextRenderer {

	private Sprite glyphSprite;
	/**
	 * Static, so the sheet is shared and reloaded by each new renderer.
	 */
	private static Image glyphSheet;
	
	private String glyphChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
	private int x, y;

	public SpriteTextRenderer() {
		try {
			glyphSheet = Image.createImage("/res/Text.png");
		
		} catch (Exception e) {
			
		}

		glyphSprite = new Sprite(glyphSheet, 6, 8);
	}

	public final void drawText(Graphics graphics, String writeText,
			int writeTextX, int writeTextY, int align, int align1) {
		int strLength = writeText.length();
		// the text is always centred vertically and horizontally
		int vAlign = 6;
		int hAlign = 5;
		if (vAlign == 1) {
			this.y = writeTextY;
		} else if (vAlign == 2) {
			this.y = (writeTextY + 8);
		} else if (vAlign == 6) {
			this.y = (writeTextY + 4);
		}
		if (hAlign == 3) {
			this.x = writeTextX;
		} else if (hAlign == 4) {
			this.x = (writeTextX - strLength * 6);
		} else if (hAlign == 5) {
			this.x = (writeTextX - strLength * 6 / 2);
		}
		for (int index = 0; index < writeText.length(); index++) {
			// indexOf returns the first match, so characters that appear twice in glyphChars use
			// their first frame.
			int frame = glyphChars.indexOf(writeText.charAt(index));
			if (frame == -1) {
				continue; // no glyph for it: the cell stays blank
			}
			// Each character is placed 6 px further right, one glyph width.
			glyphSprite.setRefPixelPosition(this.x + index * 6, this.y);
			glyphSprite.setFrame(frame);
			glyphSprite.paint(graphics);
		}
	}

}
