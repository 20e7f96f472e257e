/**
 * Closes the owning page manager's current dialog when run, as a back press does.
 */
final class CancelAction
    implements Action2
{
    private PageManager owner;

    CancelAction(PageManager owner)
    {
        this.owner = owner;
        return;
    }

    public final void execute()
    {
        this.owner.hideDialog();
        return;
    }
}
