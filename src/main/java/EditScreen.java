import java.util.Vector;

/**
 * One screen in two modes: a sign-in form, or the contact body with typed-text filtering.
 */
public final class EditScreen extends ItemList {
	public ConnectionController body;
	public static String title;
	public static String subtitle;
	public static int timeout;
	public static String footer;
	private boolean editing;
	private boolean visible;
	private TextInputField inputField;
	private Label headerLabel;
	TextInputField textField;
	private Label footerLabel;
	TextInputField buttonField;
	private Label okLabel;
	Choice choice;
	private Vector commands;
	private Vector secondCommands;

	public EditScreen() {
		text = UiStrings.getYahoo();
		padding = Palette.getShadowColor();
		int yOffset = 20;
		// Form width is screen width minus 30, set to 180 above 150 and raised to 100 below that;
		// 200 wide gives 170, 240 wide gives 180.
		int screenHeight = GameCanvas.width - 30;
		if (screenHeight > 150) {
			screenHeight = 180;
		}

		if (screenHeight < 100) {
			screenHeight = 100;
		}

		// Centers the form horizontally.
		int xOffset = GameCanvas.width - screenHeight >> 1;
		headerLabel = new Label(UiStrings.getYahooId(), xOffset, yOffset, PageManager.lineHeight);
		yOffset += 1 + headerLabel.height;
		textField = new TextInputField();
		textField.setBounds(xOffset, yOffset, screenHeight, PageManager.lineHeight + 6);
		textField.lockCursor = true;
		yOffset += textField.height + 2;
		footerLabel = new Label(UiStrings.getAccountPassword(), xOffset, yOffset, PageManager.lineHeight);
		yOffset += 1 + footerLabel.height;
		buttonField = new TextInputField();
		// Mode 2 masks the password field.
		buttonField.setInputMode(2);
		buttonField.lockCursor = true;
		buttonField.setBounds(xOffset, yOffset, screenHeight, PageManager.lineHeight + 6);
		yOffset += footerLabel.height + 15;
		okLabel = new Label(UiStrings.getStatus(), xOffset, yOffset, PageManager.lineHeight);
		yOffset += 1 + okLabel.height;
		choice = new Choice(new String[] { UiStrings.getAvailable(), UiStrings.getInvisible() }, xOffset, yOffset,
				screenHeight, PageManager.lineHeight + 6);
		inputField = new TextInputField();
		inputField.lockCursor = true;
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

	/**
	 * True shows the contact body and its commands; false shows the sign-in form and its single
	 * sign-in command.
	 */
	public final void setFriendMode(boolean value) {
		visible = value;
		if (value) {
			extraItems = commands;
			removeItem(headerLabel);
			removeItem(textField);
			removeItem(footerLabel);
			removeItem(buttonField);
			removeItem(okLabel);
			removeItem(choice);
			addItem(body);
			selectItem(body);
		} else {
			extraItems = secondCommands;
			// Drops any half-typed filter before showing the form.
			hideInputField();
			removeItem(body);
			addItem(headerLabel);
			addItem(textField);
			addItem(footerLabel);
			addItem(buttonField);
			addItem(okLabel);
			addItem(choice);
			selectItem(textField);
		}
		scrollY = 0;
	}

	private void hideInputField() {
		selectItem(body);
		removeItem(inputField);
		editing = false;
	}

	public final boolean handleKeys(boolean[] keyHeld, boolean[] keyPressed, int[] keyCodeRef) {
		// A printable key while the body is shown opens the inline field so typing goes straight
		// into it.
		if (keyCodeRef[0] > 32 && !editing && visible) {
			EditScreen self = this;
			inputField.setText("");
			self.addItem(self.inputField);
			self.selectItem(self.inputField);
			self.editing = true;
		}

		String previousText = "";
		if (editing) {
			// Directional and fire keys still reach the body while typing, and are cleared so the
			// list below does not act on them again.
			if (keyHeld[12]) {
				keyHeld[12] = false;
				body.handleKey(12);
			} else if (keyHeld[13]) {
				keyHeld[13] = false;
				body.handleKey(13);
			} else if (keyHeld[16]) {
				keyHeld[16] = false;
				body.handleKey(16);
			}

			previousText = inputField.getText();
		}

		boolean result = super.handleKeys(keyHeld, keyPressed, keyCodeRef);
		if (editing) {
			// Clearing all text closes the inline field.
			if (inputField.getText().equals("")) {
				hideInputField();
			}

			// Only a changed text is passed to the body.
			if (!inputField.getText().equals(previousText)) {
				body.filter(inputField.getText());
			}
		}

		return result;
	}

	public final void scrollToSelection() {
		PageManager.getInstance().showDialogWith(UiStrings.getInviteYahooFriends(), new SendPasswordAction(this));
	}

	static void openEditor(EditScreen parent) {
		EditScreen editScreen = parent;
		PageManager.activePage = PageManager.getInstance().getSelectedItem();
		InputScreen inputScreen = new InputScreen(UiStrings.getStatus(), UiStrings.getStatusMessage());
		inputScreen.field.setText(footer);
		inputScreen.addCommand(new SaveNameAction(editScreen, inputScreen));
		PageManager.getInstance().addItem(inputScreen);
		PageManager.getInstance().selectLast();
	}
}
