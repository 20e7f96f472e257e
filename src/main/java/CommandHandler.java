/**
 * Singleton packet handler that turns two server command types and the connection events into
 * calls on one shared chat listener. The listener is static and set through setTarget, which has
 * to run before any packet or connection event arrives, because each handling method calls it
 * directly. Type 1009 carries an error text, and type 1010 reports whether adding a buddy worked.
 */
public final class CommandHandler extends PacketHandler {
  private static ChatEventListener listener;
  private static CommandHandler instance = null;

  private CommandHandler() {
  }

  public final void handle(Packet packet, int cmdType) {
    // A repaint is requested for every incoming packet, including types that are then ignored.
    listener.requestRepaint();
    switch(cmdType) {
      case 1009:
        String message = MenuItem.readString(packet);
        listener.onError(message);
        return;
      case 1010:
        // Read order is fixed: a success flag and the ID, then on success the group, online count
        // and status. The listener receives them in a different order: ID, online, status, group.
        boolean added = MenuItem.readBoolean(packet);
        String id = MenuItem.readString(packet);
        if(added) {
          String group = MenuItem.readString(packet);
          int online = MenuItem.readInt(packet);
          String status = MenuItem.readString(packet);
          listener.onBuddyAdded(id, online, status, group);
          return;
        }

        listener.onAddBuddyFailed();
      default:
    }
  }

  /**
   * Lazy creation without locking; the first caller creates the single instance.
   */
  public static CommandHandler getInstance() {
    if(instance == null) {
      instance = new CommandHandler();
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
    Logger.flush();
    listener.onConnectionSuccess();
  }

  public final void onConnectionLost() {
    listener.onConnectionProblem();
  }
}
