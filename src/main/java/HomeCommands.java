/**
 * Packets of service 1 (account and session): server list, register and login answers, notices.
 * It is also NetworkManager.handler, so the connection events reach the listener from here.
 */
public final class HomeCommands extends PacketHandler {
  /**
   * Set only by a type 3 answer with result 0, and static, so every user of the class sees the
   * session of the latest successful login.
   */
  public static String sessionId;
  /**
   * Set by setTarget, which must run before any packet or connection event arrives, since every
   * handler dereferences it without a null check.
   */
  private static ChatEventListener listener;
  private static HomeCommands instance = null;

  private HomeCommands() {
  }

  /**
   * The type picks the packet layout, and each case reads its fields in exactly the order the
   * server wrote them; a skipped or extra read shifts every later field.
   */
  public final void handle(Packet packet, int type) {
    // Requested before decoding, so even an unknown type triggers a repaint.
    listener.requestRepaint();
    switch(type) {
      case 1:
        // Layout is a count followed by that many string and int pairs; with count 2 the reads go
        // string, int, string, int.
        int count = MenuItem.readInt(packet);
        String[] ips = new String[count];
        int[] ports = new int[count];
        for(int i = 0; i < count; ++i) {
          ips[i] = MenuItem.readString(packet);
          ports[i] = MenuItem.readInt(packet);
        }
        listener.onServerList(ips, ports);
        return;
      case 2:
        // register answer: 0 registered, 1 the ID exists, 2 must activate by SMS
        int answer = MenuItem.readInt(packet);
        if(answer == 0) {
          listener.onRegistered();
        } else if(answer == 1) {
          listener.onNotice(UiStrings.getIdExist());
        } else {
          listener.onActivationRequired();
        }
        return;
      case 3:
        // login answer: 0 signed in, 1 wrong ID or password, 2 signed in elsewhere
        int result = MenuItem.readInt(packet);
        if(result == 0) {
          // On success the packet carries the session ID, a status text and an int, read in that
          // order; onLoginSuccess fires only after onStatusMessage has been given both.
          sessionId = MenuItem.readString(packet);
          String status = MenuItem.readString(packet);
          listener.onStatusMessage(status, MenuItem.readInt(packet));
          listener.onLoginSuccess();
        } else if(result == 1) {
          listener.onWrongCredentials();
        } else {
          // Any answer other than 0 or 1 carries two strings, read in order and passed together.
          String id = MenuItem.readString(packet);
          listener.onLoginConflict(id, MenuItem.readString(packet));
        }
        return;
      case 4:
        listener.onNotice(MenuItem.readString(packet));
        return;
      case 5:
        listener.onError(MenuItem.readString(packet));
        return;
      case 6:
        // A true flag reports the change as done, a false one as a wrong old password.
        listener.onNotice(MenuItem.readBoolean(packet) ? UiStrings.getChangeSuccess() : UiStrings.getWrongOldPassword());
      default:
    }
  }

  public static HomeCommands getInstance() {
    // Built on first use and then reused, so NetworkManager and the packet dispatch share one
    // object.
    if(instance == null) {
      instance = new HomeCommands();
    }

    return instance;
  }

  public static void setTarget(ChatEventListener chatListener) {
    listener = chatListener;
  }

  /**
   * The three connection callbacks below pass straight to the listener, which makes setTarget a
   * precondition for connecting too.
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
