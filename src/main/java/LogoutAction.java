final class LogoutAction implements Action2 {
   private MainMenuAction owner;

   LogoutAction(MainMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Opens the dating room through a static call; owner is not used.
      MainMenuScreen.showDatingRoom();
   }
}
