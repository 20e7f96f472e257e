/**
 * Turns QWERTY input on for every text field, stores 1 as the saved setting and closes the dialog.
 */
final class EnableSoundAction
    implements Action2
{
    private PageManager owner;

    EnableSoundAction(PageManager owner)
    {
        this.owner = owner;
        return;
    }

    public final void execute()
    {
        TextInputField.qwertyMode = true;
        ViTalk.saveQwertyMode(1);
        this.owner.hideDialog();
        return;
    }
}
