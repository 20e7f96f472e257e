final class BuzzAction implements Action2 {
   private ChatItem app;

   BuzzAction(ChatItem app) {
      this.app = app;
   }

   /**
    * Yahoo chats (group) use the EditScreen title and service 7; the others the own ID and
    * service 2. Both send to the chat's contact ID.
    */
   public final void execute() {
      String title = this.app.group?EditScreen.title:MainMenuScreen.viskyId;
      String targetId = this.app.contactId;
      int kind = this.app.group?2:1;
      String titleArg = title;
      String targetArg = targetId;
      Packet packet = new Packet(27, kind == 2?7:2);
      MenuItem.writeString(titleArg, packet);
      MenuItem.writeString(targetArg, packet);
      NetworkManager.dispatch(packet);
      // The BUZZ is echoed locally and the phone vibrates after dispatching.
      this.app.history.addMessage(title, "BUZZ!", 0);
      PageManager.vibrateAlert();
      this.app.history.scrollToEnd();
   }
}
