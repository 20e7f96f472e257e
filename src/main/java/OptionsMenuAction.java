/*
 * Opens the contact options menu with five entries, built fresh on each run and handed to the page
 * manager. Each entry's action receives this object and reaches the main menu screen through
 * owner, as ToggleOptionAction does.
 */
import java.util.Vector;

final class OptionsMenuAction
    implements Action2
{
    final MainMenuScreen owner;

    OptionsMenuAction(MainMenuScreen owner)
    {
        this.owner = owner;
        return;
    }

    public final void execute()
    {
        Vector menu = new Vector();
        menu.addElement(new MenuItem(UiStrings.getAddFriendDialog(), new ClearFieldAction(this)));
        menu.addElement(new MenuItem(UiStrings.getRenameMoveId(), new RenameMoveAction(this)));
        menu.addElement(new MenuItem(UiStrings.getDelete(), new DeleteAction(this)));
        menu.addElement(new MenuItem(UiStrings.getShowHideOffline(), new ToggleOptionAction(this)));
        menu.addElement(new MenuItem(UiStrings.getIgnoreList(), new CmAction(this)));
        PageManager.getInstance().setMenu(menu);
        return;
    }
}
