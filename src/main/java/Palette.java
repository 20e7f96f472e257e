/**
 * Holds four color sets as parallel arrays of 0xRRGGBB values, and each getter returns its array's
 * entry at colorIndex, so changing colorIndex switches every color together. colorIndex must stay
 * between 0 and 3, or the getters throw ArrayIndexOutOfBoundsException. Several getters read an
 * array with a different name: getIconColor reads normalColors, getNormalColor borderColors,
 * getActiveColor focusColors, getPanelColor lineColors, getScrollBarColor alertColors,
 * getLineColor activeColors and getAlertColor backColors. slotColors is never filled, so
 * getSlotColor returns 0 for every index.
 */
public final class Palette {
	public static int colorIndex = 0;
	private static int[] fontColors = { 0xffffdf, 0xfffddc, 0xfffddc, 0xfffddc };
	private static int[] borderColors = { 0xa4d1e3, 0xaaeeb9, 0xefa9df, 0xc4cad3 };
	private static int[] titleColors = { 0xd7eaf1, 0xddffed, 0xffddef, 0xeaebf1 };
	private static int[] shadowColors = { 0x714a00, 0x714a00, 0x714a00, 0x714a00 };
	private static int[] frameColors = { 0xd5d5ff, 0x6633, 0x6633, 0x6633 };
	private static int[] fillColors = { 0xeeeeff, 0xeeffff, 0xffe8f4, 0xeaebf1 };
	private static int[] selectColors = { 0x8297ff, 0x95d5a3, 0xd068a5, 0xc4cad3 };
	private static int[] normalColors = { 0xa4d1e3, 0xaaeeb9, 0xefa9df, 0xc4cad3 };
	private static int[] focusColors = { 0xd7eaf1, 0xddffed, 0xffddef, 0xeaebf1 };
	private static int[] highlightColors = { 0x8297ff, 0x6acf94, 0xd068a5, 0x9196a7 };
	private static int[] disabledColors = { 0xfdf3b1, 0xfdf3b1, 0xfdf3b1, 0xfdf3b1 };
	private static int[] disabledTextColors = { 0xfcffec, 0xfcffec, 0xfcffec, 0xfcffec };
	private static int[] scrollColors = { 0xe9bd00, 0xe9bd00, 0xe9bd00, 0xe9bd00 };
	private static int[] separatorColors = { 0xffffa2, 0xffffa2, 0xffffa2, 0xffffa2 };
	private static int[] caretColors = { 0xffffff, 0xffffff, 0xffffff, 0xffffff };
	private static int[] menuColors = { 0x8297ff, 0x6633, 0xd068a5, 0x7d8399 };
	private static int[] lineColors = { 0xa4d1e3, 0xaaeeb9, 0xefa9dd, 0xc4cad3 };
	private static int[] alertColors = { 0xd7eaf1, 0xddffed, 0xffddee, 0xeaebf1 };
	private static int[] hintColors = { 0xb7d8e3, 0xd0eddc, 0xedcfe0, 0xdbdce1 };
	private static int[] slotColors = new int[4];
	private static int[] activeColors = { 0x111111, 0x111111, 0x111111, 0x111111 };
	private static int[] textColors = { 0x3c7fb1, 0x51986f, 0xb0396c, 0x686a81 };
	private static int[] lightColors = { 0xffffff, 0xffffff, 0xffffff, 0xffffff };
	private static int[] backColors = { 0x38c4ff, 0xff40, 0xff579f, 0xdde0ff };
	private static int[] labelColors = { 0x5555dd, 0x6633, 0x830038, 0x2c2f4f };

	public static int getLabelColor() {
		return labelColors[colorIndex];
	}

	public static int getFrameColor() {
		return frameColors[colorIndex];
	}

	public static int getTextColor() {
		return textColors[colorIndex];
	}

	public static int getFillColor() {
		return fillColors[colorIndex];
	}

	public static int getSelectColor() {
		return selectColors[colorIndex];
	}

	public static int getIconColor() {
		return normalColors[colorIndex];
	}

	public static int getDisabledColor() {
		return disabledColors[colorIndex];
	}

	public static int getDisabledTextColor() {
		return disabledTextColors[colorIndex];
	}

	public static int getHighlightColor() {
		return highlightColors[colorIndex];
	}

	public static int getScrollColor() {
		return scrollColors[colorIndex];
	}

	public static int getCaretColor() {
		return caretColors[colorIndex];
	}

	public static int getMenuColor() {
		return menuColors[colorIndex];
	}

	public static int getPanelColor() {
		return lineColors[colorIndex];
	}

	public static int getScrollBarColor() {
		return alertColors[colorIndex];
	}

	public static int getHintColor() {
		return hintColors[colorIndex];
	}

	public static int getSlotColor() {
		return slotColors[colorIndex];
	}

	public static int getLineColor() {
		return activeColors[colorIndex];
	}

	public static int getLightColor() {
		return lightColors[colorIndex];
	}

	public static int getAlertColor() {
		return backColors[colorIndex];
	}

	public static int getShadowColor() {
		return shadowColors[colorIndex];
	}

	public static int getTitleColor() {
		return titleColors[colorIndex];
	}

	public static int getNormalColor() {
		return borderColors[colorIndex];
	}

	public static int getActiveColor() {
		return focusColors[colorIndex];
	}

	public static int getSeparatorColor() {
		return separatorColors[colorIndex];
	}

	public static int getFontColor() {
		return fontColors[colorIndex];
	}
}
