/*
 * Builds one screen that swaps between a sign-in form (ID, password, status choice) and a contact
 * view held in the ConnectionController body. setFriendMode decides which items are on the list
 * and which command Vector becomes extraItems. The constructor shows the body, but typing opens no
 * filter until setFriendMode(true) sets visible. In the contact view, handleKeys opens a bottom
 * input field on the first printable key, passes its text to body.filter whenever it changes, and
 * closes the field when the text becomes empty. The static statusMessage seeds the status editor
 * opened by openEditor.
 */
import java.util.Vector;

public final class EditScreen extends ItemList {
	public ConnectionController body;
	public static String yahooId;
	public static String displayId;
	public static int statusMode;
	public static String statusMessage;
	private boolean editing;
	private boolean visible;
	private TextInputField inputField;
	private Label headerLabel;
	TextInputField idField;
	private Label passwordLabel;
	TextInputField passwordField;
	private Label statusLabel;
	Choice statusChoice;
	private Vector commands;
	private Vector secondCommands;

	public EditScreen() {
		text = UiStrings.getYahoo();
		tabColor = Palette.getShadowColor();
		int yOffset = 20;
		// The field is the screen width less 30, but any result over 150 becomes 180 and any under
		// 100 becomes 100: width 240 gives 180, width 176 keeps 146, and width 190 grows from 160
		// to 180.
		int fieldWidth = GameCanvas.width - 30;
		if (fieldWidth > 150) {
			fieldWidth = 180;
		}

		if (fieldWidth < 100) {
			fieldWidth = 100;
		}

		// Subtraction binds tighter than the shift, so this centers the field: width 240 with a
		// 180 field gives (240 - 180) >> 1 = 30.
		int xOffset = GameCanvas.width - fieldWidth >> 1;
		headerLabel = new Label(UiStrings.getYahooId(), xOffset, yOffset, PageManager.lineHeight);
		yOffset += 1 + headerLabel.height;
		idField = new TextInputField();
		idField.setBounds(xOffset, yOffset, fieldWidth, PageManager.lineHeight + 6);
		idField.lockCursor = true;
		yOffset += idField.height + 2;
		passwordLabel = new Label(UiStrings.getAccountPassword(), xOffset, yOffset, PageManager.lineHeight);
		yOffset += 1 + passwordLabel.height;
		passwordField = new TextInputField();
		passwordField.setInputMode(2);
		passwordField.lockCursor = true;
		passwordField.setBounds(xOffset, yOffset, fieldWidth, PageManager.lineHeight + 6);
		yOffset += passwordLabel.height + 15;
		statusLabel = new Label(UiStrings.getStatus(), xOffset, yOffset, PageManager.lineHeight);
		yOffset += 1 + statusLabel.height;
		statusChoice = new Choice(new String[] { UiStrings.getAvailable(), UiStrings.getInvisible() }, xOffset, yOffset,
				fieldWidth, PageManager.lineHeight + 6);
		inputField = new TextInputField();
		inputField.lockCursor = true;
		// The filter field sits just above the bottom bar and is on the list only while editing.
		inputField.setBounds(0,
				height - PageManager.bottomBarHeight - PageManager.lineHeight - 11, width - 6,
				PageManager.lineHeight + 6);
		body = new ConnectionController(1, 1, width - 3, height - 3 - PageManager.bottomBarHeight,
				true);
		addItem(body);
		selectItem(body);
		body.showOffline = true;
		commands = new Vector();
		commands.addElement(new MenuItem(UiStrings.getShowHideOffline(), new ToggleFlagAction(this)));
		commands.addElement(new MenuItem(UiStrings.getStatus(), new ToggleAction(this)));
		commands.addElement(new MenuItem(UiStrings.getInviteViTalk(), new ShowNextAction(this)));
		commands.addElement(new MenuItem(UiStrings.getSignOutYahoo(), new OpenMenuAction(this)));
		secondCommands = new Vector();
		secondCommands.addElement(new MenuItem(UiStrings.getSignIn(), new LoginSubmitAction(this)));
	}

	public final void setFriendMode(boolean value) {
		// visible gates handleKeys, so the filter field can open only in contact mode.
		visible = value;
		if (value) {
			extraItems = commands;
			removeItem(headerLabel);
			removeItem(idField);
			removeItem(passwordLabel);
			removeItem(passwordField);
			removeItem(statusLabel);
			removeItem(statusChoice);
			addItem(body);
			selectItem(body);
		} else {
			extraItems = secondCommands;
			// The filter field is dropped first so it cannot stay on the list after the body is
			// removed.
			hideInputField();
			removeItem(body);
			addItem(headerLabel);
			addItem(idField);
			addItem(passwordLabel);
			addItem(passwordField);
			addItem(statusLabel);
			addItem(statusChoice);
			selectItem(idField);
		}
		scrollY = 0;
	}

	private void hideInputField() {
		selectItem(body);
		removeItem(inputField);
		editing = false;
	}

	public final boolean handleKeys(boolean[] keys, boolean[] keysHeld, int[] typedChars) {
		// Only codes above 32 start filtering, so space and non-character keys do not; the field
		// is emptied and selected before the list handles this frame's keys.
		if (typedChars[0] > 32 && !editing && visible) {
			inputField.setText("");
			addItem(inputField);
			selectItem(inputField);
			editing = true;
		}

		String previousText = "";
		if (editing) {
			// While filtering, up, down and select (slots 12, 13 and 16) are cleared and sent to
			// the body, so the contact list moves while the text field gets only typing.
			if (keys[12]) {
				keys[12] = false;
				body.handleKey(12);
			} else if (keys[13]) {
				keys[13] = false;
				body.handleKey(13);
			} else if (keys[16]) {
				keys[16] = false;
				body.handleKey(16);
			}

			// The text from before key handling lets the check below call the filter only when the
			// text really changed.
			previousText = inputField.getText();
		}

		boolean result = super.handleKeys(keys, keysHeld, typedChars);
		if (editing) {
			// When the text becomes empty the field closes; if the earlier text was not empty, the
			// next check still calls body.filter with an empty string, which clears the filter.
			if (inputField.getText().equals("")) {
				hideInputField();
			}

			if (!inputField.getText().equals(previousText)) {
				body.filter(inputField.getText());
			}
		}

		return result;
	}

	public final void confirmInviteFriends() {
		PageManager.getInstance().showDialogWith(UiStrings.getInviteYahooFriends(), new SendPasswordAction(this));
	}

	static void openEditor(EditScreen parent) {
		// The current selection is kept in PageManager.activePage so that a later action can
		// return to it.
		PageManager.activePage = PageManager.getInstance().getSelectedItem();
		InputScreen inputScreen = new InputScreen(UiStrings.getStatus(), UiStrings.getStatusMessage());
		inputScreen.field.setText(statusMessage);
		inputScreen.addCommand(new SaveNameAction(parent, inputScreen));
		PageManager.getInstance().addItem(inputScreen);
		PageManager.getInstance().selectLast();
	}
}
