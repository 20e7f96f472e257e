/**
 * Calls the static EditScreen.openEditor with the owner screen.
 */
final class ToggleAction implements Action2 {
   private EditScreen owner;

   ToggleAction(EditScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      EditScreen.openEditor(this.owner);
   }
}
