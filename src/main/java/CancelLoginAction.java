/**
 * Cancel of the connecting box: tells the server to drop the login, then closes the box.
 */
final class CancelLoginAction implements Action2 {
  private final String id;
  private final int protocol;

  CancelLoginAction(String id, int protocol) {
    this.id = id;
    this.protocol = protocol;
  }

  /**
   * The cancel packet uses the same ID and protocol the login was sent with, then the box closes.
   */
  public final void execute() {
    Dialogs.cancelLogin(this.id, this.protocol);
    PageManager.getInstance().hideDialog();
  }
}
