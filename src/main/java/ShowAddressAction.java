/**
 * Opens the account screen's add-friend view and passes it this chat's contact ID.
 */
final class ShowAddressAction implements Action2 {
   private ChatItem app;

   ShowAddressAction(ChatItem app) {
      this.app = app;
   }

   public final void execute() {
      PageManager.getInstance().accountScreen.showAddFriend(this.app.contactId);
   }
}
