/*
 * Keeps the field's text with a caret index and a horizontal scrollOffset in pixels. Each edit
 * updates maskedText through updateMask and calls clampScroll, so the caret stays inside the box.
 * In password mode (inputMode 2) paint shows maskedText, and a character just typed stays visible
 * until the next tick clears compositionTimer. Native editing goes through a TextBox owned by each
 * field, whose OK and Cancel commands go to a TextInputCommandListener. midlet must be set before
 * showTextBox runs, because it picks the Display.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Single-line field that edits in place when qwertyMode is true, and otherwise hands editing to a
 * native TextBox.
 */
public final class TextInputField extends ListItem {
	public boolean lockCursor = false;
	public boolean showCursor = true;
	/**
	 * Shared by all fields, and reset by each constructor to the font line height plus 1.
	 */
	private static int caretHeight = 0;
	private String text = "";
	private String maskedText = "";
	private String displayText = "";
	private int caret = 0;
	private int tickCount = 0;
	private int maxLength = 500;
	private int scrollOffset = 0;
	private int pendingKey = -1984;
	private int compositionTimer = 0;
	private int cursorBlink = 10;
	private int inputMode = 0;
	private int idleTicks = 0;
	private static int version = 11;
	public static Canvas canvas;
	public static MIDlet midlet;
	/**
	 * Each field owns its own TextBox, which starts at 500 characters, the same as maxLength.
	 */
	public TextBox textBox = new TextBox("", "", 500, 0);
	public static boolean qwertyMode;

	/**
	 * Copies the text into the native box, picks PASSWORD, NUMERIC or ANY for inputMode 2, 1 or
	 * any other value, and makes the box the current Displayable, which takes the screen from the
	 * canvas.
	 */
	private void showTextBox() {
		this.textBox.setString(this.text);

		try {
			// The try keeps a device that rejects a constraint from breaking the edit.
			if (this.inputMode == 2) {
				this.textBox.setConstraints(TextField.PASSWORD);
			} else {
				if (this.inputMode == 1) {
					this.textBox.setConstraints(TextField.NUMERIC);
				} else {
					this.textBox.setConstraints(TextField.ANY);
				}
			}
		} catch (Exception e) {
		}

		this.textBox.setMaxSize(this.maxLength);
		Display.getDisplay(midlet).setCurrent(this.textBox);
	}

	public TextInputField() {
		this.text = "";
		caretHeight = TextUtils.getLineHeight() + 1;
		this.textBox.addCommand(new Command(UiStrings.getOk(), Command.OK, 0));
		this.textBox.addCommand(new Command(UiStrings.getCancel(), Command.CANCEL, 0));
		this.textBox.setCommandListener(new TextInputCommandListener(this));
	}

	/**
	 * scrollOffset is never positive. First, if the text is scrolled left and its end sits more
	 * than 17 px short of the right edge, the text is moved so that it ends 10 px from the right.
	 * Then the caret is pulled back inside: at or past the left edge it lands 40 px in, and at
	 * width - 12 or more it moves to width - 18. Example: width 100, text before the caret 120 px
	 * wide, offset 0: since 120 >= 88, the offset becomes 100 - 10 - 120 - 8 = -38 and the caret
	 * sits at 82.
	 */
	private void clampScroll() {
		if (this.inputMode == 2) {
			this.displayText = this.maskedText;
		} else {
			this.displayText = this.text;
		}

		if (this.scrollOffset < 0 && TextUtils.measureWidth(this.displayText) + this.scrollOffset < this.width - 4 - 13) {
			this.scrollOffset = this.width - 10 - TextUtils.measureWidth(this.displayText);
		}

		if (this.scrollOffset + TextUtils.measureWidth(this.displayText.substring(0, this.caret)) <= 0) {
			this.scrollOffset = -TextUtils.measureWidth(this.displayText.substring(0, this.caret));
			this.scrollOffset += 40;
		} else if (this.scrollOffset + TextUtils.measureWidth(this.displayText.substring(0, this.caret)) >= this.width
				- 12) {
			this.scrollOffset = this.width - 10 - TextUtils.measureWidth(this.displayText.substring(0, this.caret)) - 8;
		}

		if (this.scrollOffset > 0) {
			this.scrollOffset = 0;
		}

	}

	/**
	 * A character typed past maxLength is dropped; otherwise it goes in at the caret, so "abc"
	 * with caret 1 and x becomes "axbc" with caret 2.
	 */
	private void insertChar(int ch) {
		if (this.text.length() < this.maxLength) {
			String textCopy = this.text;
			this.text = textCopy.substring(0, this.caret);
			this.text += (char) ch;
			if (this.caret < textCopy.length()) {
				this.text = this.text + textCopy.substring(this.caret, textCopy.length());
			}

			++this.caret;
			this.updateMask();
			this.clampScroll();
		}
	}

	/**
	 * Without qwertyMode, a code of 32 or more opens the native TextBox. With qwertyMode, such a
	 * code is inserted at the caret. Codes 14 and 15 move the caret left or right unless
	 * lockCursor is set, 19 deletes the character before the caret, and any other code is kept in
	 * pendingKey. The result is false after an insert, a caret move, any code 19 or opening the
	 * box. It is true when the key was left unused, for example a move at either end of the text.
	 */
	public final boolean handleKey(int keyCode) {
		if (!qwertyMode) {
			if (keyCode >= 32) {
				this.showTextBox();
				return false;
			} else {
				return true;
			}
		} else {
			if (keyCode >= 32) {
				// Starts a one-tick reveal of the typed character in masked mode.
				this.compositionTimer = 1;
				this.insertChar(keyCode);
				return false;
			} else {
				if (keyCode == 42) {
					keyCode = 58;
				}

				if (keyCode == 35) {
					keyCode = 59;
				}

				if (keyCode < 48 || keyCode > 59) {
					this.pendingKey = -1984;
					if (keyCode == 14 && !this.lockCursor) {
						if (this.caret > 0) {
							--this.caret;
							this.clampScroll();
							this.cursorBlink = 10;
							return false;
						}
					} else if (keyCode == 15 && !this.lockCursor) {
						if (this.caret < this.text.length()) {
							++this.caret;
							this.clampScroll();
							this.cursorBlink = 10;
							return false;
						}
					} else {
						if (keyCode == 19) {
							// Deleting from "abcd" at caret 2 leaves "acd" with caret 1.
							if (this.caret > 0 && this.text.length() > 0) {
								String textCopy = this.text;
								this.text = this.text.substring(0, this.caret - 1);
								this.text = this.text + textCopy.substring(this.caret, textCopy.length());
								--this.caret;
								this.clampScroll();
								this.updateMask();
							}
							return false;
						}
						this.pendingKey = keyCode;
					}
				} else {
					this.insertChar(keyCode);
					this.compositionTimer = 1;
				}
			}

			return true;
		}
	}

	/**
	 * A release on a selected field opens the native TextBox whatever qwertyMode is; on an
	 * unselected field it only selects the field.
	 */
	public final void keyReleased(int y) {
		if (this.isSelected()) {
			this.showTextBox();
		} else {
			list.selectItem(this);
		}
	}

	/**
	 * When the reveal timer reaches 0, pendingKey is reset and the text is masked again, which
	 * hides the last typed character.
	 */
	public final void tick() {
		++this.tickCount;
		if (this.compositionTimer > 0) {
			--this.compositionTimer;
			if (this.compositionTimer == 0) {
				this.pendingKey = -1984;
				this.updateMask();
			}
		}

		if (this.cursorBlink > 0) {
			--this.cursorBlink;
		}

	}

	public final String getText() {
		return this.text;
	}

	/**
	 * A null is ignored; otherwise any reveal is cancelled and the caret moves to the end of the
	 * new text.
	 */
	public final void setText(String text) {
		if (text == null) {
			return;
		}
		this.pendingKey = -1984;
		this.compositionTimer = 0;
		this.text = text;
		this.displayText = text;
		this.updateMask();
		this.caret = text.length();
		this.clampScroll();
	}

	/**
	 * Inserts a string at the caret and moves the caret past it.
	 */
	public final void insertText(String text) {
		this.text = this.text.substring(0, this.caret) + text + this.text.substring(this.caret);
		this.updateMask();
		this.caret += text.length();
		this.clampScroll();
	}

	/**
	 * Only mode 2 builds a mask; other modes leave maskedText as it was, and paint then shows text
	 * itself.
	 */
	public final void setInputMode(int mode) {
		this.inputMode = mode;
		this.updateMask();
	}

	/**
	 * Builds one '*' per character; while compositionTimer is set, the character before the caret
	 * shows in clear, so "abc" with caret 3 masks to "**c".
	 */
	private void updateMask() {
		if (this.inputMode == 2) {
			this.maskedText = "";

			for (int i = 0; i < this.text.length(); ++i) {
				this.maskedText = this.maskedText + "*";
			}

			if (this.compositionTimer > 0 && this.caret > 0) {
				this.maskedText = this.maskedText.substring(0, this.caret - 1)
						+ this.text.charAt(this.caret - 1)
						+ this.maskedText.substring(this.caret, this.maskedText.length());
			}

		}
	}

	/**
	 * A focused field with showCursor gets a filled background and an outer frame before the
	 * common inner frame is drawn; the text is clipped to the box and shifted by scrollOffset, and
	 * the top of the clip never goes above the list's scrollY.
	 */
	public final void paint(Graphics g) {
		boolean focused = this.isSelected();
		if (this.inputMode == 2) {
			this.displayText = this.maskedText;
		} else {
			this.displayText = this.text;
		}

		g.setColor(Palette.getHighlightColor());
		if (focused && this.showCursor) {
			g.setColor(Palette.getCaretColor());
			g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
			g.setColor(Palette.getSeparatorColor());
			g.drawRect(this.x, this.y, this.width, this.height);
			g.setColor(Palette.getScrollColor());
		}

		g.drawRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
		g.setClip(this.x + 3, this.y + 1 > this.list.scrollY ? this.y + 1 : this.list.scrollY, this.width - 8,
				this.height - 4);
		g.setColor(0);
		TextUtils.drawText(g, this.displayText, 4 + this.scrollOffset + this.x,
				this.y + (this.height - TextUtils.getLineHeight()) / 2, 0);
		if (focused) {
			// The caret is a 1 px bar placed at the width of the text before it and centered
			// vertically using caretHeight.
			g.setColor(7829503);
			g.fillRect(4 + this.scrollOffset + this.x + 1
					+ TextUtils.measureWidth(this.displayText.substring(0, this.caret)) - 1,
					this.y + (this.height - caretHeight) / 2 + 1, 1, caretHeight);
		}

	}

	public final void paintFocus(Graphics g) {
	}
}
