/**
 * Does nothing when run; the screen passed in is not kept.
 */
final class NoOpAction
    implements Action2
{

    NoOpAction(MainMenuScreen screen)
    {
        return;
    }

    public final void execute()
    {
        return;
    }
}
