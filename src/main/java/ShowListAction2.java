/**
 * Goes up two owners, through ContactMenuAction and MainMenuAction, and opens the change-full-name
 * page.
 */
final class ShowListAction2 implements Action2 {
   private ContactMenuAction owner;

   ShowListAction2(ContactMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.owner.owner.showChangeFullName();
   }
}
