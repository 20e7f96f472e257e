final class LogoutAction implements Action2 {
   private MainMenuAction owner;

   LogoutAction(MainMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Calls the static logout; owner is not used.
      MainMenuScreen.showMainMenu();
   }
}
