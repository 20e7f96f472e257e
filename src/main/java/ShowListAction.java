final class ShowListAction
    implements Action2
{
    private MainMenuScreen2 screen;

    ShowListAction(MainMenuScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    /**
     * Opens the contact whose name is selected in the screen's view.
     */
    public final void execute()
    {
        PageManager.getInstance().accountScreen.showContact(this.screen.view.getSelected().name);
        return;
    }
}
