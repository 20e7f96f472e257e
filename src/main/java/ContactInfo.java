/**
 * Holds one row of the buddy list: a contact, a group or an agent service, as given by type.
 */
public final class ContactInfo {
  int index;
  int groupIndex;
  String groupName;
  String nickname;
  String note;
  int flags;
  boolean hidden;
  UserInfo userInfo;
  String alias;
  /** 0 contact, 1 group, 2 agent service. */
  int type;
  /** Marked for the conference invitation (login mode). */
  boolean visible;
  /** The contact's ID, or the group's name. */
  String name;
}
