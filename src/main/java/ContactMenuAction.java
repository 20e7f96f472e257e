/*
 * Builds the three-entry profile menu (full name, password, phone) and installs it through
 * PageManager. ShowListAction2 uses owner to reach back to the main menu screen.
 */
import java.util.Vector;

final class ContactMenuAction implements Action2 {
   final MainMenuAction owner;

   ContactMenuAction(MainMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      Vector items = new Vector();
      items.addElement(new MenuItem(UiStrings.getChangeFullName(), new ShowListAction2(this)));
      items.addElement(new MenuItem(UiStrings.getChangePassword(), new Action(this)));
      items.addElement(new MenuItem(UiStrings.getChangePhone(), new ProfileAction(this)));
      PageManager.getInstance().setMenu(items);
   }
}
