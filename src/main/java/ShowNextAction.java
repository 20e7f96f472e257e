final class ShowNextAction implements Action2 {
   private EditScreen owner;

   ShowNextAction(EditScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      // Asks whether to invite the Yahoo friends.
      this.owner.confirmInviteFriends();
   }
}
