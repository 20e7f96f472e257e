/**
 * Drops the network connection, then closes the current dialog; the screen passed in is not kept.
 */
final class ExitAction
    implements Action2
{

    ExitAction(LoginScreen2 screen)
    {
        return;
    }

    public final void execute()
    {
        NetworkManager.disconnect();
        PageManager.getInstance().hideDialog();
        return;
    }
}
