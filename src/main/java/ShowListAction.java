/**
 * Opens the add-friend form on the account screen, prefilled with the selected contact's name; a
 * contact must be selected.
 */
final class ShowListAction
    implements Action2
{
    private MainMenuScreen2 screen;

    ShowListAction(MainMenuScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        PageManager.getInstance().accountScreen.showAddFriend(this.screen.view.getSelectedContact().name);
        return;
    }
}
