final class BuzzAction implements Action2 {
   private ChatItem app;

   BuzzAction(ChatItem app) {
      this.app = app;
   }

   /**
    * Yahoo chats send from the Yahoo ID on service 7; the others from the own ID on service 2.
    * Both send to the chat's contact ID.
    */
   public final void execute() {
      String from = this.app.yahoo?EditScreen.yahooId:MainMenuScreen.viskyId;
      Packet packet = new Packet(27, this.app.yahoo?7:2);
      MenuItem.writeString(from, packet);
      MenuItem.writeString(this.app.contactId, packet);
      NetworkManager.dispatch(packet);
      // The BUZZ is echoed locally and the phone vibrates after dispatching.
      this.app.history.addMessage(from, "BUZZ!", 0);
      PageManager.vibrateAlert();
      this.app.history.scrollToEnd();
   }
}
