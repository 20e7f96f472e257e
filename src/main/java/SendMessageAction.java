/**
 * Sends the chat input by one of three routes, then echoes it into the history under the matching
 * display ID, scrolls to the end and clears the input. Conference chats use a type 1005, service
 * 1000 packet. Yahoo chats call sendChatMessage from the Yahoo ID with 2, and other chats from the
 * own ID with 1.
 */
final class SendMessageAction implements Action2 {
   private ChatItem app;

   SendMessageAction(ChatItem app) {
      this.app = app;
   }

   /**
    * Empty input does nothing. The keyword "examplemode" turns on QWERTY typing but is still sent
    * like any message.
    */
   public final void execute() {
      if(!this.app.input.getText().equals("")) {
         if(this.app.input.getText().equals("examplemode")) {
            ChatItem.enableQwertyMode(this.app);
         }

         // This test comes first, so conference chats ignore the yahoo flag here.
         if(ChatItem.isConference(this.app)) {
            Packet packet = new Packet(1005, 1000);
            MenuItem.writeString(this.app.conferenceId, packet);
            MenuItem.writeString(this.app.input.getText(), packet);
            NetworkManager.dispatch(packet);
         } else if(this.app.yahoo) {
            Dialogs.sendChatMessage(EditScreen.yahooId, this.app.contactId, this.app.input.getText(), 2);
         } else {
            Dialogs.sendChatMessage(MainMenuScreen.viskyId, this.app.contactId, this.app.input.getText(), 1);
         }

         this.app.history.addMessage(this.app.yahoo?EditScreen.displayId:MainMenuScreen.displayId, this.app.input.getText(), 0);
         this.app.history.scrollToEnd();
         this.app.input.setText("");
      }
   }
}
