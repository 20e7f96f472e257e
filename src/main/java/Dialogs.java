/**
 * Static senders of the client's requests. Each writes one packet; a protocol argument of 1 is
 * this service (packet service 2) and 2 is Yahoo (service 7), as BuzzAction does.
 */
public final class Dialogs {
  /**
   * Protocol 2 picks service 7 and any other value service 2; the packet type is the same for
   * both.
   */
  private static Packet packet(int type, int protocol) {
    return new Packet(type, protocol == 2 ? 7 : 2);
  }

  /**
   * Shows the connecting box, whose Cancel cancels the login, then sends the login.
   */
  public static void showConnecting(String id, String password, int status, int protocol, int checksum) {
    PageManager.getInstance().connecting = true;
    // The box carries only a Cancel item, which sends a cancel for this same ID and protocol.
    PageManager.getInstance().showMessage(new StringBuffer(UiStrings.getSigningAs()).append(id).toString(), null,
        new MenuItem(UiStrings.getCancel(), new CancelLoginAction(id, protocol)), null);
    // The login goes out only once the box is up and connecting is set.
    login(id, password, status, protocol, checksum);
  }

  public static void login(String id, String password, int status, int protocol, int checksum) {
    // Fields in order: ID, password, status, checksum. ConfirmLoginAction passes -1 as the
    // checksum while no list is loaded.
    Packet packet = packet(10, protocol);
    MenuItem.writeString(id, packet);
    MenuItem.writeString(password, packet);
    MenuItem.writeInt(status, packet);
    MenuItem.writeInt(checksum, packet);
    NetworkManager.dispatch(packet);
  }

  public static void sendLogout(String id, int protocol) {
    // Logout (11) and cancel (12) carry only the ID.
    Packet packet = packet(11, protocol);
    MenuItem.writeString(id, packet);
    NetworkManager.dispatch(packet);
  }

  public static void cancelLogin(String id, int protocol) {
    Packet packet = packet(12, protocol);
    MenuItem.writeString(id, packet);
    NetworkManager.dispatch(packet);
  }

  public static void sendStatusMessage(String text, int protocol) {
    Packet packet = packet(16, protocol);
    MenuItem.writeString(text, packet);
    NetworkManager.dispatch(packet);
  }

  public static void sendLanguage(int index) {
    // Always service 2: language, profile, dating room, search, paging, services and list edits
    // have no Yahoo form.
    Packet packet = new Packet(17, 2);
    MenuItem.writeInt(index, packet);
    NetworkManager.dispatch(packet);
  }

  public static void sendChatMessage(String from, String to, String text, int protocol) {
    Packet packet = packet(20, protocol);
    // The sender's ID comes before the recipient and the text.
    MenuItem.writeString(from, packet);
    MenuItem.writeString(to, packet);
    MenuItem.writeString(text, packet);
    NetworkManager.dispatch(packet);
  }

  /**
   * Profile change: empty passwords change only the full name.
   */
  public static void sendProfile(String fullName, String oldPassword, String newPassword) {
    Packet packet = new Packet(64, 2);
    MenuItem.writeString(fullName, packet);
    MenuItem.writeString(oldPassword, packet);
    MenuItem.writeString(newPassword, packet);
    NetworkManager.dispatch(packet);
  }

  /**
   * Joins the dating room; the server answers with its member list.
   */
  public static void joinDatingRoom(String text) {
    Packet packet = new Packet(70, 2);
    MenuItem.writeString(text, packet);
    NetworkManager.dispatch(packet);
  }

  public static void search(String text) {
    Packet packet = new Packet(80, 2);
    MenuItem.writeString(text, packet);
    NetworkManager.dispatch(packet);
  }

  public static void requestPage(long page) {
    Packet packet = new Packet(81, 2);
    // The page is narrowed to int, so a value above Integer.MAX_VALUE wraps; for example
    // 2147483648 is sent as -2147483648.
    MenuItem.writeInt((int)page, packet);
    NetworkManager.dispatch(packet);
  }

  /**
   * Asks for the agent's services.
   */
  public static void requestServices() {
    // A bare type-61 request with no fields.
    NetworkManager.dispatch(new Packet(61, 2));
  }

  public static void deleteGroup(String group) {
    Packet packet = new Packet(90, 2);
    MenuItem.writeString(group, packet);
    NetworkManager.dispatch(packet);
  }

  public static void deleteContact(String id) {
    Packet packet = new Packet(91, 2);
    MenuItem.writeString(id, packet);
    NetworkManager.dispatch(packet);
  }

  public static void moveContact(String id, String group) {
    Packet packet = new Packet(92, 2);
    MenuItem.writeString(id, packet);
    MenuItem.writeString(group, packet);
    NetworkManager.dispatch(packet);
  }

  public static void renameGroup(String group, String name) {
    Packet packet = new Packet(93, 2);
    MenuItem.writeString(group, packet);
    MenuItem.writeString(name, packet);
    NetworkManager.dispatch(packet);
  }

  /**
   * Answers an add request (or a conference invitation, whose id is the conference).
   */
  public static void answerRequest(boolean accept, String group, String id) {
    // Answers use type 1011 on service 1001, not the conference service 1000. The accept flag
    // comes first, then the group and the ID.
    Packet packet = new Packet(1011, 1001);
    MenuItem.writeBoolean(accept, packet);
    MenuItem.writeString(group, packet);
    MenuItem.writeString(id, packet);
    NetworkManager.dispatch(packet);
  }

  public static void createConference(String subject) {
    // Conference requests share service 1000 and use types 1001 to 1003.
    Packet packet = new Packet(1001, 1000);
    MenuItem.writeString(subject, packet);
    NetworkManager.dispatch(packet);
  }

  public static void inviteToConference(String conference, String[] members) {
    Packet packet = new Packet(1002, 1000);
    MenuItem.writeString(conference, packet);
    // The member count comes before the IDs; an empty array sends the conference and a single 0.
    MenuItem.writeInt(members.length, packet);
    for(int i = 0; i < members.length; ++i) {
      MenuItem.writeString(members[i], packet);
    }
    NetworkManager.dispatch(packet);
  }

  /**
   * Leaves the conference.
   */
  public static void leaveConference(String conference) {
    Packet packet = new Packet(1003, 1000);
    MenuItem.writeString(conference, packet);
    NetworkManager.dispatch(packet);
  }
}
