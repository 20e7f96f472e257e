/**
 * Closes the given page by removing it from the page manager, then selects the first remaining
 * page.
 */
final class DeleteItemAction
    implements Action2
{
    private final ItemList item;

    DeleteItemAction(MainMenuScreen screen, ItemList item)
    {
        this.item = item;
        return;
    }

    public final void execute()
    {
        PageManager.getInstance().removeItem(this.item);
        PageManager.getInstance().selectFirst();
        return;
    }
}
