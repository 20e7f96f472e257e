/**
 * Clears the owner's text field.
 */
final class ClearFieldAction implements Action2
{
    private OptionsMenuAction field;

    ClearFieldAction(OptionsMenuAction f)
    {
        this.field = f;
    }

    /**
     * Clears the text of the owner held by the wrapped menu action.
     */
    public final void execute()
    {
        OptionsMenuAction me;
        (me = field).owner.showAddFriend("");
    }
}
