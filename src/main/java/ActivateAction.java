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
     * Closes the panel and returns to the main panel.
     */
    public final void execute()
    {
        this.panel.close();
        return;
    }
}
