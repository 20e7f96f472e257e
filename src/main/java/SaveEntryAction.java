/**
 * Unless the composer's input or message is empty, sends through NetworkManager a packet holding
 * the language index, message, input text and type, in that order. The composer becomes the info
 * screen before dispatch so the reply reaches it. Afterwards the message is cleared, the input is
 * echoed into history with a wait notice and separator, and the input box is emptied.
 */
final class SaveEntryAction implements Action2
{
    SaveEntryAction(Composer content)
    {
        this.content = content;
    }

    public final void execute()
    {
        if(this.content.input.getText().equals("")) return;
        if(this.content.message.equals("")) return;

        
        Packet p = new Packet(60, 14);

        MenuItem.writeInt(UiStrings.languageIndex, p);
        MenuItem.writeString(this.content.message, p);
        MenuItem.writeString(this.content.input.getText(), p);
        MenuItem.writeInt(this.content.type, p);

        // The answer (PageManager.onInfoMessage / onInfoLines) goes to the page that asked.
        PageManager.getInstance().infoScreen = this.content;
        NetworkManager.dispatch(p);
        this.content.message = "";
        this.content.history.loadText(this.content.input.getText(), 1);
        this.content.history.loadText(UiStrings.getPleaseWait() + "..", 2);
        this.content.history.loadText("--------------------------", 2);
        this.content.history.scrollToEnd();
        this.content.input.setText("");
    }

    private Composer content;
}
