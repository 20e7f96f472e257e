/**
 * Sets the user's nickname from the input page; blank or spaces-only text does nothing and leaves
 * the page open. Otherwise the page closes, the trimmed name becomes both the nickname and the
 * displayed ID, a profile update with empty password slots is sent, and a wait notice appears.
 */
final class RenameAction
    implements Action2
{
    private final InputScreen page;

    RenameAction(MainMenuScreen screen, InputScreen page)
    {
        this.page = page;
        return;
    }

    public final void execute()
    {
        String displayId;
        GameCanvas.clearKeysHeld();
        String name = this.page.field.getText().trim();
        if (!name.equals("")) {
            PageManager.getInstance().removeItem(this.page);
            MainMenuScreen.nickname = name;
            if (name.equals("")) {
                displayId = MainMenuScreen.viskyId;
            } else {
                displayId = MainMenuScreen.nickname;
            }
            MainMenuScreen.displayId = displayId;
            Dialogs.sendProfile(name, "", "");
            PageManager.getInstance().selectFirst();
            PageManager.getInstance().showNotice(UiStrings.getPleaseWait());
        }
        return;
    }
}
