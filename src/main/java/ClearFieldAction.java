/**
 * Opens the owner's add-friend page with an empty ID.
 */
final class ClearFieldAction implements Action2
{
    private OptionsMenuAction owner;

    ClearFieldAction(OptionsMenuAction owner)
    {
        this.owner = owner;
    }

    /**
     * Reaches the owner screen through the wrapped menu action.
     */
    public final void execute()
    {
        this.owner.owner.showAddFriend("");
    }
}
