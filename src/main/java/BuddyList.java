import java.util.Vector;

/**
 * A buddy list: its groups (ContactGroup of UserInfo) in display order.
 */
public final class BuddyList {
	public Vector groups = new Vector();

	/**
	 * Exact, case-sensitive match on the name; the first such group, or null.
	 */
	public final ContactGroup findGroup(String name) {
		for (int i = 0; i < groups.size(); i++) {
			ContactGroup group = (ContactGroup) groups.elementAt(i);
			if (group.getName().equals(name)) {
				return group;
			}
		}
		return null;
	}

	/**
	 * The first user with that name in any group, or null.
	 */
	public final UserInfo findUser(String name) {
		for (int i = 0; i < groups.size(); i++) {
			Vector users = ((ContactGroup) groups.elementAt(i)).items;
			for (int j = 0; j < users.size(); j++) {
				if (((UserInfo) users.elementAt(j)).getName().equals(name)) {
					return (UserInfo) users.elementAt(j);
				}
			}
		}
		return null;
	}

	/**
	 * Adds the user to the named group; a missing group is created at the end.
	 */
	public final void addContact(String groupName, UserInfo user) {
		ContactGroup group = findGroup(groupName);
		if (group == null) {
			group = new ContactGroup(groupName);
			groups.addElement(group);
		}
		group.addItem(user);
	}

	/**
	 * Only the one UserInfo that findUser returns is removed, from whichever group holds it; other
	 * users with the same name stay. With no match, user is null and nothing is removed.
	 */
	public final void removeUser(String name) {
		UserInfo user = findUser(name);
		for (int i = 0; i < groups.size(); i++) {
			((ContactGroup) groups.elementAt(i)).items.removeElement(user);
		}
	}
}
