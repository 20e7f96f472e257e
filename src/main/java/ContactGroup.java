/*
 * Holds one named contact group: addItem appends UserInfo entries to the public items Vector,
 * which callers also read directly, while the name and an integer flag are plain get/set fields.
 */
import java.util.Vector;

public final class ContactGroup {
	public Vector items;
	private String name;
	private int flag;

	public ContactGroup(String string) {
		this.name = string;
		this.items = new Vector();
	}

	public final void addItem(UserInfo item) {
		this.items.addElement(item);
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String string) {
		this.name = string;
	}

	public final int getFlag() {
		return this.flag;
	}

	public final void setFlag(int i) {
		this.flag = i;
	}
}
