/**
 * Leaves the login screen for the main panel: the main panel is added and selected before the
 * login screen is removed from the page manager.
 */
final class ConnectAction
    implements Action2
{
    private LoginScreen2 screen;

    ConnectAction(LoginScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        PageManager.getInstance().addItem(PageManager.getInstance().mainPanel);
        PageManager.getInstance().selectItem(PageManager.getInstance().mainPanel);
        PageManager.getInstance().removeItem(this.screen);
        return;
    }
}
