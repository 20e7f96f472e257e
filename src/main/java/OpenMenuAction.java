/**
 * Shows an are-you-sure dialog whose follow-up action is a LoginCancelAction bound to this object.
 */
final class OpenMenuAction implements Action2 {
   final EditScreen owner;

   OpenMenuAction(EditScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      PageManager.getInstance().showDialogWith(UiStrings.getAreYouSure(), new LoginCancelAction(this));
   }
}
