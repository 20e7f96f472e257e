final class ResetAction
    implements Action2
{

    ResetAction(MainMenuScreen2 screen)
    {
        return;
    }

    /**
     * Changes place: asks the server for another dating room, whose list replaces this one.
     */
    public final void execute()
    {
        Dialogs.joinDatingRoom(UiStrings.getDatingMatching());
        return;
    }
}
