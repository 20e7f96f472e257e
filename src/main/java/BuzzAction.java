final class BuzzAction implements Action2 {
   private ChatItem app;

   BuzzAction(ChatItem app) {
      this.app = app;
   }

   /**
    * Groups use the EditScreen title, the group id, and packet length 7; contacts use the
    * MainMenuScreen title, the contact id, and length 2.
    */
   public final void execute() {
      String title = this.app.group?EditScreen.title:MainMenuScreen.title;
      String targetId = this.app.group?this.app.groupId:this.app.contactId;
      int kind = this.app.group?2:1;
      String titleArg = title;
      String targetArg = targetId;
      Packet packet = new Packet(27, kind == 2?7:2);
      MenuItem.writeString(titleArg, packet);
      MenuItem.writeString(targetArg, packet);
      NetworkManager.dispatch(packet);
      // The BUZZ is echoed locally and the phone vibrates after dispatching.
      this.app.listener.onTextMessage(title, "BUZZ!", 0);
      PageManager.vibrateAlert();
      this.app.listener.onClear();
   }
}
