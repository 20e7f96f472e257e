final class ApplyProfileAction implements Action2 {
   private ChatItem app;

   ApplyProfileAction(ChatItem app) {
      this.app = app;
   }

   public final void execute() {
      // Sets the invite page to this chat's conference before showing it.
      PageManager.getInstance().loginScreen.conference = this.app.conferenceId;
      PageManager.getInstance().showLoginView();
      PageManager.getInstance().selectFirst();
   }
}
