/**
 * Turns QWERTY input off for every text field, stores 0 as the saved setting and closes the
 * dialog.
 */
final class DisableSoundAction
    implements Action2
{
    private PageManager owner;

    DisableSoundAction(PageManager owner)
    {
        this.owner = owner;
        return;
    }

    public final void execute()
    {
        TextInputField.qwertyMode = false;
        ViTalk.saveQwertyMode(0);
        this.owner.hideDialog();
        return;
    }
}
