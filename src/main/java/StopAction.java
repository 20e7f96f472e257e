final class StopAction implements Action2 {
   private MainMenuAction owner;

   StopAction(MainMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      MainMenuAction menu = this.owner;
      // Stops the main menu screen.
      this.owner.owner.showChatTo();
   }
}
