/**
 * Leaves the group chat: it returns to the contacts view, then calls leaveConference for the
 * screen's conference.
 */
final class ResetAllAction
    implements Action2
{
    private LoginScreen screen;

    ResetAllAction(LoginScreen screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        PageManager.getInstance().showContactsView();
        Dialogs.leaveConference(this.screen.conference);
        return;
    }
}
