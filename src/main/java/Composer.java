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
		message = title;
		type = code;
		int inputTop = height - PageManager.bottomBarHeight - PageManager.lineHeight - 11;
		history = new ChatHistoryView(1, 1, width - 3, inputTop - 3);
		input = new TextInputField();
		input.setBounds(0, inputTop, width - 6, PageManager.lineHeight + 6);
		addItem(history);
		addItem(input);
		selectItem(input);
		extraItems = new Vector();
		extraItems.addElement(new MenuItem(UiStrings.getSend(), new SaveEntryAction(this)));
		extraItems.addElement(new MenuItem(UiStrings.getClose(), new ShowScreenAction(PageManager.getInstance(), this)));
	}
}
