/**
 * Applies the status form. The choice picks mode 1 for its first option and mode 2 otherwise, and
 * a packet with the new mode is sent only when it differs from the stored mode.
 */
final class SaveStatusAction
    implements Action2
{
    private final TextInputField field;
    private final Choice choice;
    private final ItemList item;

    SaveStatusAction(MainMenuScreen screen, TextInputField field, Choice choice, ItemList item)
    {
        this.field = field;
        this.choice = choice;
        this.item = item;
        return;
    }

    public final void execute()
    {
        int mode = 1;
        String message = this.field.getText().trim();
        if (this.choice.selectedIndex != 0) {
            mode = 2;
        }
        if (mode != MainMenuScreen.statusMode) {
            Packet packet = new Packet(15, 2);
            MenuItem.writeInt(mode, packet);
            NetworkManager.dispatch(packet);
            MainMenuScreen.statusMode = mode;
        }
        // The message is sent and saved only in mode 1; it is stored under "status" followed by
        // the ID, so ID abc uses record statusabc.
        if (MainMenuScreen.statusMode == 1) {
            Dialogs.sendStatusMessage(message, 1);
            MainMenuScreen.statusMessage = message;
            ViTalk.saveRecord(new StringBuffer().append("status").append(MainMenuScreen.viskyId).toString(), MainMenuScreen.statusMessage.getBytes());
        }
        PageManager.getInstance().removeItem(this.item);
        PageManager.getInstance().selectFirst();
        return;
    }
}
