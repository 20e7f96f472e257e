/**
 * Passes its stored controller to ConnectionController.handleAction, the same call the cancel and
 * reconnect actions make.
 */
final class DisconnectAction2 implements Action2 {
   private ConnectionController controller;

   DisconnectAction2(ConnectionController controller) {
      this.controller = controller;
   }

   public final void execute() {
      ConnectionController.handleAction(this.controller);
   }
}
