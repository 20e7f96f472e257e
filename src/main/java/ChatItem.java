import java.util.Vector;

/**
 * A chat page: the history above the input line, and the chat menu. contactId is the ID the chat
 * is with (a Yahoo chat, yahoo, is titled "Y! " + ID); a conference chat has its conferenceId.
 */
public final class ChatItem extends ItemList {
	public ChatHistoryView history;
	public TextInputField input;
	public String displayName;
	public String contactId;
	public boolean yahoo;

	public ChatItem(String title, boolean yahoo) {
		text = title;
		this.yahoo = yahoo;
		// A Yahoo title starts with "Y! ", so its first three characters are cut off to get the
		// ID.
		contactId = yahoo ? title.substring(3) : title;
		history = layout(this, input = new TextInputField());
		refresh();
	}

	/**
	 * Puts a history above the input line on a chat or service page and focuses the input.
	 */
	static ChatHistoryView layout(ItemList page, TextInputField input) {
		int inputTop = height - PageManager.bottomBarHeight - PageManager.lineHeight - 11;
		ChatHistoryView history = new ChatHistoryView(1, 1, width - 3, inputTop - 3);
		input.setBounds(0, inputTop, width - 6, PageManager.lineHeight + 6);
		page.addItem(history);
		page.addItem(input);
		page.selectItem(input);
		return history;
	}

	/**
	 * Opens the chat with the ID, or selects it when it is open already.
	 */
	static void open(String id, boolean yahoo, String displayName) {
		// The title ("Y! " plus the ID for Yahoo) is the key that selectByName looks the page up
		// by.
		ChatItem chat = new ChatItem(yahoo ? "Y! " + id : id, yahoo);
		chat.displayName = displayName;
		if (yahoo) {
			chat.tabColor = Palette.getShadowColor();
		}
		PageManager.getInstance().addItem(chat);
		PageManager.getInstance().selectByName(chat.text);
	}

	/**
	 * A conference chat, whose messages go to the conference.
	 */
	static boolean isConference(ChatItem chat) {
		return chat.conferenceId != null;
	}

	/**
	 * Typing the keyword turns on in-place (QWERTY) text entry, as Yes to the keyboard question
	 * does.
	 */
	static void enableQwertyMode(ChatItem chat) {
		// Static, so the mode applies to every input field, not only this chat.
		TextInputField.qwertyMode = true;
		ViTalk.saveQwertyMode(1);
	}

	/**
	 * Builds the menu for the kind of chat: a conference offers Invite, a contact BUZZ and (on
	 * this service) Add this ID.
	 */
	public final void refresh() {
		extraItems = new Vector();
		extraItems.addElement(new MenuItem(UiStrings.getSend(), new SendMessageAction(this)));
		// conferenceId is null for a one-to-one chat, so BUZZ is offered only there.
		if (conferenceId == null) {
			extraItems.addElement(new MenuItem("BUZZ!", new BuzzAction(this)));
		}
		extraItems.addElement(new MenuItem(UiStrings.getInsertSmiley(), new RefreshAction2(this)));
		if (conferenceId != null) {
			extraItems.addElement(new MenuItem(UiStrings.getInvite(), new ApplyProfileAction(this)));
		} else if (!yahoo) {
			extraItems.addElement(new MenuItem(UiStrings.getAddId(), new ShowAddressAction(this)));
		}
		extraItems.addElement(new MenuItem(UiStrings.getClose(), new RemoveAction(this)));
	}

	public final boolean handleKeys(boolean[] keys, boolean[] keysHeld, int[] typedChars) {
		scroll(history, keys);
		return super.handleKeys(keys, keysHeld, typedChars);
	}

	/**
	 * Up and down scroll the history while the input line keeps the focus.
	 */
	static void scroll(ChatHistoryView history, boolean[] keys) {
		// Keys 12 and 13 are up and down, as in Choice. The history scrolls first, then the page
		// gets the same keys.
		if (keys[12] || keys[13]) {
			history.handleKey(keys[12] ? 12 : 13);
		}
	}
}
