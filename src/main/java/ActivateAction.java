final class ActivateAction
    implements Action2
{
    private SignupScreen panel;

    ActivateAction(SignupScreen panel)
    {
        this.panel = panel;
        return;
    }

    /**
     * Moves the view to the panel's current selection.
     */
    public final void execute()
    {
        this.panel.scrollToSelection();
        return;
    }
}
