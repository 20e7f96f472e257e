final class ShowNextAction implements Action2 {
   private EditScreen owner;

   ShowNextAction(EditScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Scrolls the owner so its selection is in view.
      this.owner.scrollToSelection();
   }
}
