/*
 * Builds the four-entry main menu (chat to, search, dating, change profile) and hands it to
 * PageManager. Each entry's action receives this object as its owner.
 */
import java.util.Vector;

final class MainMenuAction implements Action2 {
   final MainMenuScreen owner;

   MainMenuAction(MainMenuScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      Vector items = new Vector();
      items.addElement(new MenuItem(UiStrings.getChatTo(), new StopAction(this)));
      items.addElement(new MenuItem(UiStrings.getSearch(), new BackAction2(this)));
      items.addElement(new MenuItem(UiStrings.getDating(), new LogoutAction(this)));
      items.addElement(new MenuItem(UiStrings.getChangeProfile(), new ContactMenuAction(this)));
      PageManager.getInstance().setMenu(items);
   }
}
