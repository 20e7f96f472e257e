import java.util.Vector;

/**
 * The page of one agent service: the answers above the input line. message is the title the next
 * query is sent with (SaveEntryAction clears it until the server's answer sets it again), type
 * the service code.
 */
public final class Composer extends ItemList {
	public ChatHistoryView history;
	public TextInputField input;
	public String message;
	public int type;

	public Composer(String title, int code) {
		text = title;
		// message starts as the title, so the first query is sent with it.
		message = title;
		type = code;
		history = ChatItem.layout(this, input = new TextInputField());
		extraItems = new Vector();
		extraItems.addElement(new MenuItem(UiStrings.getSend(), new SaveEntryAction(this)));
		extraItems.addElement(new MenuItem(UiStrings.getClose(), new ShowScreenAction(PageManager.getInstance(), this)));
	}

	public final boolean handleKeys(boolean[] keys, boolean[] keysHeld, int[] typedChars) {
		// Up and down scroll the answers while the input keeps the focus, as on a chat page.
		ChatItem.scroll(history, keys);
		return super.handleKeys(keys, keysHeld, typedChars);
	}
}
