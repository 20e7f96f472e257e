final class BackAction2 implements Action2 {
   private MainMenuAction owner;

   BackAction2(MainMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Opens the search page of the main menu screen.
      this.owner.owner.showSearch();
   }
}
