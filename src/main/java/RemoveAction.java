/**
 * Removes a chat item from the page manager. When the item is a conference, it first calls
 * Dialogs.leaveConference with the conference ID.
 */
final class RemoveAction implements Action2 {
   private ChatItem app;

   RemoveAction(ChatItem app) {
      this.app = app;
   }

   public final void execute() {
      if(ChatItem.isConference(this.app)) {
         Dialogs.leaveConference(this.app.conferenceId);
      }

      PageManager.getInstance().removeItem(this.app);
   }
}
