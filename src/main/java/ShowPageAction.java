/**
 * Asks the PageManager singleton to show the composer page given at construction.
 */
final class ShowPageAction implements Action2
{
    ShowPageAction(Composer content)
    {
        this.content = content;
    }

    public final void execute()
    {
        PageManager.getInstance().showComposer(this.content);
    }

    private Composer content;
}
