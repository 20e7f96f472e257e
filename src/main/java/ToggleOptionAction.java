/**
 * Flips whether offline contacts are shown on the main menu screen, reached through the options
 * menu, then refreshes the controller so the list shows the change.
 */
final class ToggleOptionAction
    implements Action2
{
    private OptionsMenuAction owner;

    ToggleOptionAction(OptionsMenuAction owner)
    {
        this.owner = owner;
        return;
    }

    public final void execute()
    {
        this.owner.owner.controller.showOffline = !this.owner.owner.controller.showOffline;
        this.owner.owner.controller.refresh();
        return;
    }
}
