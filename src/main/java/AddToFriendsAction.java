/**
 * Adds the stored name as a new contact in the group named Friends, saves the buddy list, accepts
 * the pending request with that group, and hides the dialog.
 */
final class AddToFriendsAction implements Action2 {
	private PageManager pageManager;
	private final String name;

	AddToFriendsAction(PageManager pageManager, String name) {
		this.pageManager = pageManager;
		this.name = name;
	}

	public final void execute() {
		this.pageManager.accountScreen.controller.buddyList.addContact("Friends", new UserInfo(this.name, "", 0, "", "", ""));
		this.pageManager.accountScreen.controller.save();
		Dialogs.answerRequest(true, "Friends", this.name);
		this.pageManager.hideDialog();
	}
}
