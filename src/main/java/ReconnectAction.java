/**
 * Hands the stored controller to ConnectionController.handleAction; the body is identical to the
 * cancel and disconnect actions.
 */
final class ReconnectAction implements Action2 {
   private ConnectionController controller;

   ReconnectAction(ConnectionController controller) {
      this.controller = controller;
   }

   public final void execute() {
      ConnectionController.handleAction(this.controller);
   }
}
