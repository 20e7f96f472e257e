/**
 * Closes the network connection and then hides the current dialog.
 */
final class DisconnectAction implements Action2 {
  DisconnectAction(SignupScreen screen) {
  }

  public final void execute() {
    NetworkManager.disconnect();
    PageManager.getInstance().hideDialog();
  }
}
