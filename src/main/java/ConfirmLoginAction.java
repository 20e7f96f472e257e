/**
 * Yes to "signed in somewhere else": sends the login again, which takes the session over. A list
 * that was not loaded from the saved copy asks for the full list, as LoginAction does.
 */
final class ConfirmLoginAction implements Action2 {
  private PageManager app;
  private final String password;
  private final String id;

  ConfirmLoginAction(PageManager app, String password, String id) {
    this.app = app;
    this.password = password;
    this.id = id;
  }

  public final void execute() {
    // With no list shown the checksum is -1, which asks for the full list; otherwise the saved
    // list's checksum is sent.
    int checksum = this.app.accountScreen.controller.buddyList == null ? -1 : PageManager.loadCsValue(false);
    // Always protocol 1, with the current status mode.
    Dialogs.showConnecting(this.id, this.password, MainMenuScreen.statusMode, 1, checksum);
  }
}
