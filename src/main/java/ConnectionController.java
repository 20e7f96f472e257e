import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The buddy-list row of a page: groups (fire opens or closes one) and their contacts, each with
 * its presence icon, name and status text. Typed text filters the contacts and offline ones can
 * be hidden; in invite mode (the conference invite page) fire marks a contact instead of opening
 * its chat. The row scrolls itself: handleKey returns false when it used an up or down key.
 */
public final class ConnectionController extends ListItem {
	public boolean border = true;
	/** The rows shown, top to bottom (ContactInfo). */
	public Vector buddyItems = new Vector();
	/** Names of the closed groups, so a group stays closed when a new list arrives. */
	public Vector closedGroups = new Vector();
	public BuddyList buddyList;
	public boolean showOffline = true;
	public boolean loading;
	/** The dating room's list: the user is in a room, so opening it again only shows it. */
	public boolean active;
	/** Lines shown under the rows while the list holds no contact. */
	public String[] emptyHint;
	private boolean inviteMode;
	private boolean empty;
	private String filterText = "";
	private int selectedRow;
	private int scrollTop;
	private final int rowHeight;
	private final MenuItem openAction;
	private final MenuItem chatAction;
	private final MenuItem markAction;

	public ConnectionController(int x, int y, int w, int h, boolean enabled) {
		super(x, y, w, h, enabled);
		// Rows are 6 pixels taller than a text line: line height 14 gives 20-pixel rows.
		rowHeight = PageManager.lineHeight + 6;
		openAction = new MenuItem(UiStrings.getOpenClose(), new ReconnectAction(this));
		chatAction = new MenuItem(UiStrings.getChat(), new DisconnectAction2(this));
		markAction = new MenuItem(UiStrings.getMark(), new CancelAction2(this));
	}

	/**
	 * Fire on the selected row: a group opens or closes, a contact is marked in invite mode and
	 * otherwise gets its chat, a service row opens its service page (the agent's first row, which
	 * has no code, asks the server for the services).
	 */
	static void handleAction(ConnectionController list) {
		ContactInfo row = list.getSelectedContact();
		// Row types: 0 contact, 1 group, 2 service (a user with presence 3).
		if (row.type == 1) {
			// removeElement returns false when the group was open, so this one call toggles it.
			if (!list.closedGroups.removeElement(row.name)) {
				list.closedGroups.addElement(row.name);
			}
			list.refresh();
		} else if (list.inviteMode) {
			// In invite mode, visible holds the mark, not whether the row is shown.
			row.visible = !row.visible;
		} else if (row.type == 2 && row.userInfo.getPhone().equals("")) {
			Dialogs.requestServices();
			PageManager.getInstance().showNotice(UiStrings.getPleaseWait());
		} else if (row.type == 2) {
			PageManager.getInstance().showComposer(new Composer(row.note, Integer.parseInt(row.userInfo.getPhone())));
		} else {
			// Opens a Yahoo chat only when this is buddyScreen's list.
			ChatItem.open(row.name, list == PageManager.getInstance().buddyScreen.body, row.nickname);
		}
	}

	/**
	 * Rebuilds the rows: with filter text only the matching contacts, otherwise each group row
	 * followed by its contacts unless it is closed. Offline contacts are left out while
	 * showOffline is off, services in invite mode. The selection and the marks stay with their row.
	 */
	public final void refresh() {
		Vector rows = new Vector();
		// Taken before the rows are replaced, so the selection can follow its row to a new index.
		ContactInfo selected = getSelectedContact();
		empty = true;
		for (int i = 0; buddyList != null && i < buddyList.groups.size(); i++) {
			ContactGroup group = (ContactGroup) buddyList.groups.elementAt(i);
			ContactInfo groupRow = newRow(1, group.getName(), group.getName());
			// hidden means the group is closed; its own row is still listed.
			groupRow.hidden = closedGroups.contains(group.getName());
			// While filtering, group rows are left out and matching contacts show even from closed
			// groups.
			if (filterText.equals("")) {
				rows.addElement(groupRow);
			}
			int online = 0;
			for (int j = 0; j < group.items.size(); j++) {
				UserInfo user = (UserInfo) group.items.elementAt(j);
				// Presence 3 makes the row a service.
				ContactInfo row = newRow(user.getPresence() == 3 ? 2 : 0, user.getName(), group.getName());
				row.userInfo = user;
				row.nickname = user.getEmail().equals("") ? user.getName() : user.getEmail();
				row.note = user.getStatus();
				int old = indexOf(buddyItems, row);
				// A mark survives only in invite mode, and only on a row that existed before.
				row.visible = inviteMode && old >= 0 && ((ContactInfo) buddyItems.elementAt(old)).visible;
				if (user.getPresence() == 1) {
					online++;
				}
				// Only a contact row clears empty. Groups and services alone still show the hint.
				if (row.type == 0) {
					empty = false;
				}
				// The filter matches the ID or the shown name, ignoring case, because filter
				// lower-cases filterText.
				boolean shown = filterText.equals("") ? !groupRow.hidden
						: (row.name + " " + row.nickname).toLowerCase().indexOf(filterText) >= 0;
				// Presence 0 is offline.
				if (shown && !(inviteMode && row.type == 2) && (showOffline || user.getPresence() != 0)) {
					rows.addElement(row);
				}
			}
			// Heading such as "Friends (2/5)": 2 online of 5 in the group, counted before any
			// filtering.
			groupRow.nickname = new StringBuffer(group.getName()).append(" (").append(online).append("/")
					.append(group.items.size()).append(")").toString();
		}
		int index = selected == null ? -1 : indexOf(rows, selected);
		buddyItems = rows;
		// Keeps the old row if it is still there, else the old index, else the last row. select
		// turns the -1 of an empty list into 0.
		select(index >= 0 ? index : selectedRow < rows.size() ? selectedRow : rows.size() - 1);
	}

	private static ContactInfo newRow(int type, String name, String groupName) {
		ContactInfo row = new ContactInfo();
		row.type = type;
		row.name = name;
		row.groupName = groupName;
		return row;
	}

	/**
	 * The index of the row of the same contact or group, or -1.
	 */
	private static int indexOf(Vector rows, ContactInfo row) {
		for (int i = 0; i < rows.size(); i++) {
			ContactInfo other = (ContactInfo) rows.elementAt(i);
			// Same type, name and group. A contact listed in two groups gives two distinct rows.
			if (other.type == row.type && other.name.equals(row.name) && other.groupName.equals(row.groupName)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Moves the selection, scrolls it into view and offers the row's command on fire.
	 */
	private void select(int index) {
		selectedRow = index < 0 ? 0 : index;
		// Scrolls up until the row's top shows, or down until its bottom does. Row 5 of 20-pixel
		// rows in an 84-pixel box ends at 120, so scrollTop becomes 40.
		if (selectedRow * rowHeight < scrollTop) {
			scrollTop = selectedRow * rowHeight;
		}
		if ((selectedRow + 1) * rowHeight > scrollTop + height - 4) {
			scrollTop = (selectedRow + 1) * rowHeight - height + 4;
		}
		ContactInfo row = getSelectedContact();
		// Groups and services get Open/Close; contacts get Mark in invite mode, otherwise Chat.
		// With no row there is no command.
		action = row == null ? null : row.type != 0 ? openAction : inviteMode ? markAction : chatAction;
	}

	/**
	 * The selected row (a contact, service or group), or null while there is none.
	 */
	public final ContactInfo getSelectedContact() {
		// selectedRow is never negative, so only the upper bound is checked.
		return selectedRow < buddyItems.size() ? (ContactInfo) buddyItems.elementAt(selectedRow) : null;
	}

	/**
	 * The selected row's group; the agent's group reads as the service, which cannot be renamed.
	 */
	public final String getSelectedGroup() {
		ContactInfo row = getSelectedContact();
		return row == null ? "" : row.groupName.equals(UiStrings.getAgent()) ? UiStrings.getService() : row.groupName;
	}

	public final String[] getGroupNames() {
		// Needs a list to be set.
		String[] names = new String[buddyList.groups.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((ContactGroup) buddyList.groups.elementAt(i)).getName();
		}
		return names;
	}

	public final void filter(String text) {
		filterText = text.toLowerCase();
		// The selection restarts at the top with each new filter text.
		selectedRow = 0;
		refresh();
	}

	public final void setLoginMode(boolean on) {
		inviteMode = on;
		refresh();
	}

	public final void setBuddyList(BuddyList list) {
		buddyList = list;
		refresh();
	}

	/**
	 * Shows a saved list of the own account, with the agent's group put first as onBuddyList does.
	 */
	public final void load(BuddyList list) {
		PageManager.addDefaultGroup(list);
		setBuddyList(list);
	}

	/**
	 * Stores the own account's list without the agent's group, which load puts back.
	 */
	public final void save() {
		// Whatever group sits at index 0 is left out of the saved copy and put back afterwards, so
		// the agent's group must be first and the list not empty.
		Object agent = buddyList.groups.elementAt(0);
		buddyList.groups.removeElementAt(0);
		PageManager.saveBuddyList(buddyList, false, MainMenuScreen.viskyId);
		buddyList.groups.insertElementAt(agent, 0);
	}

	/**
	 * The server's group names: those missing from the list are added empty.
	 */
	public final void setGroups(Vector names) {
		// Groups are only added here. Local groups the server no longer names are kept.
		for (int i = 0; i < names.size(); i++) {
			if (buddyList.findGroup((String) names.elementAt(i)) == null) {
				buddyList.groups.addElement(new ContactGroup((String) names.elementAt(i)));
			}
		}
		refresh();
	}

	private UserInfo find(String name) {
		return buddyList == null ? null : buddyList.findUser(name);
	}

	public final boolean contains(String name) {
		return find(name) != null;
	}

	/**
	 * The shown name of a listed contact, or "" when the ID is not in the list.
	 */
	public final String getDisplayName(String id) {
		UserInfo user = find(id);
		// The email field holds the shown name; when it is empty, the ID is shown.
		return user == null ? "" : user.getEmail().equals("") ? id : user.getEmail();
	}

	public final void updateStatusText(String name, String text) {
		UserInfo user = find(name);
		if (user != null) {
			user.setStatus(text);
			refresh();
		}
	}

	/**
	 * Returns true when the contact is listed and its presence changed.
	 */
	public final boolean setPresence(String name, int present) {
		UserInfo user = find(name);
		// Same presence gives false and skips the refresh.
		if (user == null || user.getPresence() == present) {
			return false;
		}
		user.setPresence(present);
		refresh();
		return true;
	}

	/**
	 * The server's answer to an added friend: the contact goes into its group unless it is there.
	 */
	public final void addBuddy(String id, String group) {
		if (!contains(id)) {
			// A new contact starts offline (0) with no status text, and the list is saved at once.
			buddyList.addContact(group, new UserInfo(id, "", 0, "", "", ""));
			save();
		}
		refresh();
	}

	public final boolean handleKey(int key) {
		// false means the key moved the selection. At the first or last row the key returns true,
		// so the page can move the focus.
		if (key == 12 && selectedRow > 0) {
			select(selectedRow - 1);
			return false;
		}
		if (key == 13 && selectedRow < buddyItems.size() - 1) {
			select(selectedRow + 1);
			return false;
		}
		return true;
	}

	/**
	 * A tap selects the row under it.
	 */
	public final void keyReleased(int y) {
		// y is relative to the list's top: with scrollTop 40 and 20-pixel rows, y 15 picks row 2.
		if ((y + scrollTop) / rowHeight < buddyItems.size()) {
			select((y + scrollTop) / rowHeight);
		}
	}

	public final void tick() {
	}

	public final void paintFocus(Graphics g) {
	}

	public final void paint(Graphics g) {
		if (border) {
			g.setColor(Palette.getMenuColor());
			g.drawRect(x, y, width, height);
		}
		// Clips inside the border, so rows scrolled past the edges are cut off.
		g.setClip(x + 1, y + 1, width - 1, height - 1);
		g.setColor(0);
		if (loading) {
			TextUtils.drawText(g, UiStrings.getPleaseWait(), x + (width >> 1), y + 10, 1);
			return;
		}
		// Starts scrollTop above the box; rows outside it are hidden by the clip.
		int top = y + 2 - scrollTop;
		for (int i = 0; i < buddyItems.size(); i++, top += rowHeight) {
			ContactInfo row = (ContactInfo) buddyItems.elementAt(i);
			if (i == selectedRow) {
				g.setColor(Palette.getDisabledColor());
				g.fillRect(x + 2, top, width - 3, rowHeight - 1);
			}
			g.setColor(0);
			if (row.type == 1) {
				TextUtils.drawBoldText(g, TextUtils.truncateBoldText((row.hidden ? "+ " : "- ") + row.nickname, width - 8),
						x + 5, top + 3, 0);
				continue;
			}
			int left = x + 24;
			if (inviteMode) {
				// Invite checkbox: an 8-pixel square, filled when marked. The name moves 14 pixels
				// right.
				g.drawRect(left, top + (rowHeight >> 1) - 4, 8, 8);
				if (row.visible) {
					g.fillRect(left + 2, top + (rowHeight >> 1) - 2, 5, 5);
				}
				left += 14;
			}
			// Only presence 1 gets the online icon; every other state draws icon 0.
			g.drawImage(StatusIcons.icons[row.userInfo.getPresence() == 1 ? 1 : 0], x + 14, top + (rowHeight >> 1),
					Graphics.VCENTER | Graphics.HCENTER);
			String name = TextUtils.truncateText(row.nickname, x + width - left - 4);
			TextUtils.drawText(g, name, left, top + 3, 0);
			// The status text starts 6 pixels after the name's drawn width and is cut to the space
			// left.
			left += TextUtils.measureWidth(name) + 6;
			g.setColor(Palette.getLabelColor());
			TextUtils.drawText(g, TextUtils.truncateText(row.note, x + width - left - 4), left, top + 3, 0);
		}
		g.setColor(Palette.getLabelColor());
		// top is one row past the last row here, so the hint starts under the list.
		for (int i = 0; empty && emptyHint != null && i < emptyHint.length; i++) {
			TextUtils.drawText(g, emptyHint[i], x + (width >> 1), top + 10 + i * (PageManager.lineHeight + 2), 1);
		}
	}
}
