/*
 * Builds a list page titled with the dating string whose single, pre-selected item is a
 * ConnectionController, plus three extra menu entries that add, change place and close.
 */
import java.util.Vector;

public final class MainMenuScreen2
    extends ItemList
{

    public MainMenuScreen2()
    {
        text = UiStrings.getDating();
        tabColor = Palette.getShadowColor();
        // Placed at one pixel in from left and top, and shrunk by the bottom bar height so it
        // stays above that bar.
        view = new ConnectionController(1, 1, ItemList.width - 3, (ItemList.height - 3) - PageManager.bottomBarHeight, false);
        addItem(view);
        selectItem(view);
        extraItems = new Vector();
        extraItems.addElement(new MenuItem(UiStrings.getAdd(), new ShowListAction(this)));
        extraItems.addElement(new MenuItem(UiStrings.getChangePlace(), new ResetAction(this)));
        extraItems.addElement(new MenuItem(UiStrings.getClose(), new RemoveItemAction(this)));
    }

    public ConnectionController view;
}
