/**
 * Validates the add-contact form, then adds the contact locally and tells the server. The ID is
 * trimmed and lower-cased and the group is trimmed; if either is empty, focus moves to that field
 * and nothing else happens. The group text is matched against existing group names ignoring case,
 * so an existing group keeps its own spelling, while an unmatched name is used as typed. If any
 * group already holds a contact whose name equals the lower-cased ID, a notice is shown and
 * nothing is added. Otherwise the contact is added to the buddy list and the list is saved. A
 * packet built with 1009 and 1001 then carries the ID and the group. Finally the form is removed,
 * a notice is shown and PageManager.activePage is selected again.
 */
final class AddFriendAction implements Action2 {
	private final TextInputField idField;
	private final TextInputField groupField;
	private final ItemList list;

	AddFriendAction(MainMenuScreen screen, TextInputField idField, TextInputField groupField, ItemList list) {
		this.idField = idField;
		this.groupField = groupField;
		this.list = list;
	}

	public final void execute() {
		String id = idField.getText().trim().toLowerCase();
		String groupText = groupField.getText().trim();

		if (id.equals("")) {
			list.selectItem(idField);
			return;
		}
		if (groupText.equals("")) {
			list.selectItem(groupField);
			return;
		}

		// Resolve group name (case-insensitive lookup)
		String groupName = null;
		BuddyList groupList = PageManager.getInstance().accountScreen.controller.buddyList;
		for (int i = groupList.groups.size() - 1; i >= 0; --i) {
			ContactGroup group = (ContactGroup) groupList.groups.elementAt(i);
			if (group.getName().toLowerCase().equals(groupText.toLowerCase())) {
				groupName = group.getName();
				break;
			}
		}
		if (groupName != null) {
			groupText = groupName;
		}

		// Check if contact already exists
		boolean found = false;
		BuddyList allGroups = PageManager.getInstance().accountScreen.controller.buddyList;
		outer: for (int i = allGroups.groups.size() - 1; i >= 0; --i) {
			ContactGroup group = (ContactGroup) allGroups.groups.elementAt(i);
			for (int j = group.items.size() - 1; j >= 0; --j) {
				if (((UserInfo) group.items.elementAt(j)).getName().equals(id)) {
					found = true;
					break outer;
				}
			}
		}
		if (found) {
			PageManager.getInstance().showText(UiStrings.getIdAlreadyAdded());
			return;
		}

		// Add to buddy list
		PageManager.getInstance().accountScreen.controller.buddyList.addContact(groupText,
				new UserInfo(id, "", 0, "", "", ""));
		PageManager.getInstance().accountScreen.controller.save();

		// Send the id and group name in a packet
		Packet request = new Packet(1009, 1001);
		MenuItem.writeString(id, request);
		MenuItem.writeString(groupText, request);
		NetworkManager.dispatch(request);

		PageManager.getInstance().removeItem(list);
		PageManager.getInstance().showNotice(UiStrings.getAddingFriend());
		PageManager.getInstance().selectItem(PageManager.activePage);
	}
}
