/**
 * Packets of service 2 (chat and presence): messages, BUZZ, presence and status texts of both
 * protocols (1 this service, 2 Yahoo), the Yahoo sign-in answers and the dating room.
 */
public final class ChatCommands extends PacketHandler {
  private static ChatEventListener listener;
  private static ChatCommands instance = null;

  private ChatCommands() {
  }

  public final void handle(Packet packet, int type) {
    // Every packet asks for a repaint first, even a type that falls to the default and is ignored.
    listener.requestRepaint();
    int protocol;
    String id;
    switch(type) {
      case 20:
        // The protocol comes first; 2 goes to the Yahoo callback and any other value to this
        // service's callback.
        protocol = MenuItem.readInt(packet);
        id = MenuItem.readString(packet);
        if(protocol == 2) {
          listener.onYahooMessage(id, MenuItem.readString(packet));
        } else {
          listener.onMessage(id, MenuItem.readString(packet));
        }
        return;
      case 21:
        // offline messages, delivered at sign-in
        protocol = MenuItem.readInt(packet);
        id = MenuItem.readString(packet);
        if(protocol == 2) {
          listener.onYahooOfflineMessage(id, MenuItem.readString(packet));
        } else {
          listener.onOfflineMessage(id, MenuItem.readString(packet));
        }
        return;
      case 27:
        protocol = MenuItem.readInt(packet);
        if(protocol == 2) {
          listener.onYahooBuzz(MenuItem.readString(packet));
        } else {
          listener.onBuzz(MenuItem.readString(packet));
        }
        return;
      case 30:
        protocol = MenuItem.readInt(packet);
        id = MenuItem.readString(packet);
        // Presence is not split by protocol: the protocol goes to the listener as an argument, and
        // the presence value is read after the ID.
        listener.onPresence(id, MenuItem.readInt(packet), protocol);
        return;
      case 31:
        protocol = MenuItem.readInt(packet);
        id = MenuItem.readString(packet);
        listener.onStatusText(id, MenuItem.readString(packet), protocol);
        return;
      case 40:
        listener.onYahooLoginSuccess();
        return;
      case 41:
        listener.onYahooLoginError();
        return;
      case 42:
        listener.onYahooDisconnected();
        return;
      case 70:
        // The dating room's member list has the buddy-list layout, so ContactCommands' reader
        // builds it.
        listener.onChatBuddyList(ContactCommands.readBuddyList(packet));
        return;
      case 71:
        id = MenuItem.readString(packet);
        // A member who joins is built from the ID and the second string read, with state 1
        // (online) and the other fields empty.
        listener.addChatBuddy(new UserInfo(id, MenuItem.readString(packet), 1, "", "", ""));
        return;
      case 72:
        listener.removeChatBuddy(MenuItem.readString(packet));
        return;
      case 73:
        id = MenuItem.readString(packet);
        listener.onChatBuddyStatus(id, MenuItem.readString(packet));
      // Type 73 runs into this empty default, which ends the switch just as a return would.
      default:
    }
  }

  /**
   * The single handler is made on first use. setTarget must have set the listener before any
   * packet or connection event arrives, since each one calls it.
   */
  public static ChatCommands getInstance() {
    if(instance == null) {
      instance = new ChatCommands();
    }

    return instance;
  }

  public static void setTarget(ChatEventListener chatListener) {
    listener = chatListener;
  }

  /**
   * Connection events go to the same listener as the packets.
   */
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
