/**
 * Flips the owner's body showOffline flag, then calls refresh on the body.
 */
final class ToggleFlagAction implements Action2 {
   private EditScreen owner;

   ToggleFlagAction(EditScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.body.showOffline = !this.owner.body.showOffline;
      this.owner.body.refresh();
   }
}
