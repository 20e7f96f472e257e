/**
 * Hides the dialog, saves a one-byte flag record whose name is built from the current ID, then
 * queues a packet built from 66 and 12.
 */
final class SendPasswordAction implements Action2 {
  SendPasswordAction(EditScreen screen) {
  }

  public final void execute() {
    PageManager.getInstance().hideDialog();
    String id = EditScreen.yahooId;
    byte[] data = new byte[]{1};
    ViTalk.saveRecord((new StringBuffer("xpam")).append(id).toString(), data);
    Packet packet = new Packet(66, 12);
    NetworkManager.dispatch(packet);
  }
}
