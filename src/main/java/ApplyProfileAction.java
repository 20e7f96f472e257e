final class ApplyProfileAction implements Action2 {
   private ChatItem app;

   ApplyProfileAction(ChatItem app) {
      this.app = app;
   }

   public final void execute() {
      // Prefills the login name with this chat's user id before showing the login view.
      PageManager.getInstance().loginScreen.name = this.app.userId;
      PageManager.getInstance().showLoginView();
      PageManager.getInstance().selectFirst();
   }
}
