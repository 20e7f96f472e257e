/**
 * Closes the given screen by removing it from the page manager; the selection does not move.
 */
final class RemoveItemAction
    implements Action2
{
    private MainMenuScreen2 screen;

    RemoveItemAction(MainMenuScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        PageManager.getInstance().removeItem(this.screen);
        return;
    }
}
