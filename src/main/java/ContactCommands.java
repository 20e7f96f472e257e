/*
 * Turns each contact-service packet into one call on the static listener, after first asking it
 * for a repaint. handle switches on the packet type and reads each field in the order it comes; a
 * fixed count always comes before the items it covers. readBuddyList builds a new BuddyList from
 * the packet, and ChatCommands uses it too for the dating room's list. getInstance makes the
 * single handler on first use, and setTarget must have set the listener before any packet or
 * connection event comes in.
 */
import java.util.Vector;

/**
 * Packets of service 3 (contacts and lists): buddy groups, lists and checksums of both protocols
 * (1 this service, 2 Yahoo), add requests, search, the agent's services, the ignore list and the
 * service answers.
 */
public final class ContactCommands extends PacketHandler {
  private static ChatEventListener listener;
  private static ContactCommands instance = null;

  private ContactCommands() {
  }

  public final void handle(Packet packet, int type) {
    listener.requestRepaint();
    int protocol;
    int count;
    // A new Vector is made for each packet; cases 1, 7, 8 and 10 fill it.
    Vector names = new Vector();
    switch(type) {
      case 1:
        protocol = MenuItem.readInt(packet);
        count = MenuItem.readInt(packet);
        for(int i = 0; i < count; ++i) {
          names.addElement(MenuItem.readString(packet));
        }
        // Protocol 2 is Yahoo; any other value goes to this service's callback.
        if(protocol == 2) {
          listener.onYahooBuddyGroups(names);
        } else {
          listener.onBuddyGroups(names);
        }
        return;
      case 2:
        protocol = MenuItem.readInt(packet);
        if(protocol == 2) {
          listener.onYahooBuddyList(readBuddyList(packet));
        } else {
          listener.onBuddyList(readBuddyList(packet));
        }
        return;
      case 3:
        protocol = MenuItem.readInt(packet);
        if(protocol == 2) {
          // The checksum is routed by protocol, like the lists above it.
          listener.onYahooChecksum(MenuItem.readInt(packet));
        } else {
          listener.onVitalkChecksum(MenuItem.readInt(packet));
        }
        return;
      case 4:
        listener.onAddRequest(MenuItem.readString(packet));
        return;
      case 5:
        listener.onSearchTotal(MenuItem.readInt(packet));
        return;
      case 6:
        // one page of results: ID, full name, online (1), phone, email
        int page = MenuItem.readInt(packet);
        // The array is sized by the count that follows the page number; a count of 0 gives an
        // empty page.
        UserInfo[] users = new UserInfo[MenuItem.readInt(packet)];
        for(int i = 0; i < users.length; ++i) {
          String id = MenuItem.readString(packet);
          String name = MenuItem.readString(packet);
          int online = MenuItem.readInt(packet);
          String phone = MenuItem.readString(packet);
          // The email is read last but is the fifth argument, so the phone is held in a local
          // until then. For example, the fields "a", "Ann", 1, "555", "a@x" give UserInfo("a",
          // "Ann", 1, "", "a@x", "555").
          users[i] = new UserInfo(id, name, online, "", MenuItem.readString(packet), phone);
        }
        listener.onSearchResult(page, users);
        return;
      case 7:
        count = MenuItem.readInt(packet);
        for(int i = 0; i < count; ++i) {
          // Each service is a name and then an integer code, and the listener gets ServiceInfo
          // objects rather than strings.
          ServiceInfo info = new ServiceInfo();
          info.name = MenuItem.readString(packet);
          info.code = MenuItem.readInt(packet);
          names.addElement(info);
        }
        listener.onServiceList(names);
        return;
      case 8:
        count = MenuItem.readInt(packet);
        for(int i = 0; i < count; ++i) {
          names.addElement(MenuItem.readString(packet));
        }
        listener.showIgnoreList(names);
        return;
      case 9:
        String title = MenuItem.readString(packet);
        listener.onInfoMessage(title, MenuItem.readString(packet));
        return;
      case 10:
        // title is declared in case 9. A switch has one scope, so case 10 assigns the same
        // variable without declaring it again.
        title = MenuItem.readString(packet);
        count = MenuItem.readInt(packet);
        for(int i = 0; i < count; ++i) {
          names.addElement(MenuItem.readString(packet));
        }
        listener.onInfoLines(title, names);
        return;
      case 11:
        // Runs into the empty default, which ends the switch.
        listener.onSendResult(MenuItem.readBoolean(packet));
      default:
    }
  }

  /**
   * Groups, each with its name and contacts; a contact is its ID, status text and state (0
   * offline, 1 online).
   */
  static BuddyList readBuddyList(Packet packet) {
    BuddyList list = new BuddyList();
    list.groups = new Vector();
    int groupCount = MenuItem.readInt(packet);
    for(int i = 0; i < groupCount; ++i) {
      // Each group is its name, then a contact count, then that many contacts of three fields
      // each.
      ContactGroup group = new ContactGroup(MenuItem.readString(packet));
      int userCount = MenuItem.readInt(packet);
      for(int j = 0; j < userCount; ++j) {
        String id = MenuItem.readString(packet);
        String status = MenuItem.readString(packet);
        // The two strings are read before the readInt in the argument list, so the fields come as
        // ID, status, state; a group of 2 contacts reads string, string, int twice.
        group.addItem(new UserInfo(id, status, MenuItem.readInt(packet), "", "", ""));
      }
      list.groups.addElement(group);
    }
    return list;
  }

  /**
   * The single handler is made on first use and reused after that.
   */
  public static ContactCommands getInstance() {
    if(instance == null) {
      instance = new ContactCommands();
    }

    return instance;
  }

  public static void setTarget(ChatEventListener chatListener) {
    listener = chatListener;
  }

  public final void onFailure() {
    listener.onConnectionFailed();
  }

  public final void onConnected() {
    listener.onConnectionSuccess();
  }

  public final void onConnectionLost() {
    listener.onConnectionProblem();
  }
}
