/**
 * Runs ConnectionController.handleAction with the controller given at construction, and takes no
 * other input.
 */
final class CancelAction2 implements Action2 {
   private ConnectionController controller;

   CancelAction2(ConnectionController controller) {
      this.controller = controller;
   }

   public final void execute() {
      ConnectionController.handleAction(this.controller);
   }
}
