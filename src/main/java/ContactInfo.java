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
}
