final class SendMessageAction implements Action2 {
   private ChatItem app;

   SendMessageAction(ChatItem app) {
      this.app = app;
   }

   /**
    * Empty input does nothing. The keyword "examplemode" enables a special mode but is still sent
    * like any message.
    */
   public final void execute() {
      if(!this.app.input.getText().equals("")) {
         if(this.app.input.getText().equals("examplemode")) {
            ChatItem.enableSpecialMode(this.app);
         }

         if(ChatItem.isContact(this.app)) {
            String userId = this.app.conferenceId;
            String text = this.app.input.getText();
            String target = userId;
            Packet packet = new Packet(1005, 1000);
            MenuItem.writeString(target, packet);
            MenuItem.writeString(text, packet);
            NetworkManager.dispatch(packet);
         } else if(this.app.group) {
            String title = EditScreen.title;
            Dialogs.sendChatMessage(title, this.app.contactId, this.app.input.getText(), 2);
         } else {
            String title = MainMenuScreen.viskyId;
            Dialogs.sendChatMessage(title, this.app.contactId, this.app.input.getText(), 1);
         }

         // The message is echoed locally and the input is cleared after sending, whichever path
         // was taken.
         this.app.history.addMessage(this.app.group?EditScreen.subtitle:MainMenuScreen.displayId, this.app.input.getText(), 0);
         this.app.history.scrollToEnd();
         this.app.input.setText("");
      }
   }
}
