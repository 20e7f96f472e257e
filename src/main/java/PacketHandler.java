/**
 * Base for packet handlers: the public handle reads the packet's type and passes it to the
 * subclass's handle, printing and swallowing any exception it throws. By default, closing is
 * treated as connection loss.
 */
public abstract class PacketHandler {
  protected abstract void handle(Packet packet, int type);

  public final void handle(Packet packet) {
    int packetType = packet.getType();
    Logger.flush();
    (new StringBuffer("..............Type=")).append(packetType).append(" Cmd=").append(packet.getService()).toString();

    try {
      this.handle(packet, packetType);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public abstract void onFailure();

  public abstract void onConnected();

  public abstract void onConnectionLost();

  public void onClose() {
    this.onConnectionLost();
  }
}
