/**
 * Sends the trimmed text from the input page in one packet, but only when it has at least 9
 * characters.
 */
final class SubmitAction
    implements Action2
{
    private final InputScreen page;

    SubmitAction(MainMenuScreen screen, InputScreen page)
    {
        this.page = page;
        return;
    }

    public final void execute()
    {
        GameCanvas.clearKeysHeld();
        String text = this.page.field.getText().trim();
        // Shorter input, such as 8 characters, does nothing and leaves the page open.
        if (text.length() >= 9) {
            PageManager.getInstance().removeItem(this.page);
            Packet packet = new Packet(65, 2);
            MenuItem.writeString(text, packet);
            NetworkManager.dispatch(packet);
            PageManager.getInstance().showText(UiStrings.getChangeSuccess());
        }
        return;
    }
}
