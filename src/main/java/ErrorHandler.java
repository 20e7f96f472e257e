/**
 * Close on an input page: removes it, which leaves the page before it selected (the first page
 * when it was the first).
 */
final class ErrorHandler implements Action2
{
    /**
     * The input page that this Close removes, fixed when the handler is built.
     */
    private final InputScreen screen;

    ErrorHandler(InputScreen screen)
    {
        this.screen = screen;
    }

    public final void execute()
    {
        PageManager.getInstance().removeItem(this.screen);
    }
}
