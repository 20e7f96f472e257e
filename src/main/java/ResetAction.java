final class ResetAction
    implements Action2
{

    ResetAction(MainMenuScreen2 screen)
    {
        return;
    }

    /**
     * Delegates to MainMenuScreen.reset.
     */
    public final void execute()
    {
        MainMenuScreen.reset();
        return;
    }
}
