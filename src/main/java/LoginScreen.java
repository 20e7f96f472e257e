import java.util.Vector;

/**
 * The conference invite page, shown in tab 0 in place of the buddy list: the same list in invite
 * mode, where fire marks the contacts to invite.
 */
public final class LoginScreen extends ItemList {
	public ConnectionController buddyView;
	public String conference;
	public String subject;

	public LoginScreen() {
		text = UiStrings.getInviteConference();
		// Reuses the account screen's own buddy-list controller, so accountScreen must already be
		// built.
		buddyView = PageManager.getInstance().accountScreen.controller;
		addItem(buddyView);
		selectItem(buddyView);
		extraItems = new Vector();
		// OK and Cancel are this page's commands.
		extraItems.addElement(new MenuItem(UiStrings.getOk(), new FilterGroupAction(this)));
		extraItems.addElement(new MenuItem(UiStrings.getCancel(), new ResetAllAction(this)));
	}
}
