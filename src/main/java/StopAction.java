final class StopAction implements Action2 {
   private MainMenuAction owner;

   StopAction(MainMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Opens the chat-to page of the main menu screen.
      this.owner.owner.showChatTo();
   }
}
