public final class CommandHandler extends PacketHandler {
  private static ChatEventListener listener;
  private static CommandHandler instance = null;

  private CommandHandler() {
  }

  public final void handle(Packet packet, int cmdType) {
    listener.onUnlock();
    switch(cmdType) {
      case 1009:
        String message = MenuItem.readString(packet);
        listener.onAlert(message);
        return;
      case 1010:
        boolean isRoom = MenuItem.readBoolean(packet);
        String topic = MenuItem.readString(packet);
        if(isRoom) {
          String roomName = MenuItem.readString(packet);
          int roomId = MenuItem.readInt(packet);
          String roomTitle = MenuItem.readString(packet);
          listener.onRoomEvent(topic, roomId, roomTitle, roomName);
          return;
        }

        listener.onTopic(topic);
      default:
    }
  }

  public static CommandHandler getInstance() {
    if(instance == null) {
      instance = new CommandHandler();
    }

    return instance;
  }

  public static void setListener(ChatEventListener chatListener) {
    listener = chatListener;
  }

  public final void clearState() {
    listener.onClear();
  }

  public final void idle() {
    Logger.flush();
    listener.onIdle();
  }

  public final void lock() {
    listener.onLock();
  }
}
