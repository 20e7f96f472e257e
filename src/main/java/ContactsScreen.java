import java.util.Vector;

/**
 * The search results page: one paged list of the users found.
 */
public final class ContactsScreen extends ItemList {
	public ItemListView searchView;

	public ContactsScreen() {
		text = UiStrings.getSearchTitle();
		// Fills the page above the bottom bar, inside a 1-pixel margin.
		searchView = new ItemListView(1, 1, width - 3, height - 3 - PageManager.bottomBarHeight);
		addItem(searchView);
		selectItem(searchView);
		extraItems = new Vector();
		extraItems.addElement(new MenuItem(UiStrings.getClose(), new ShowScreenAction(PageManager.getInstance(), this)));
	}
}
