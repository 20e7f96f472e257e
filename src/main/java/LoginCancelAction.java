/**
 * Cancels the pending login for the stored ID, hides the dialog, then leaves friend mode.
 */
final class LoginCancelAction implements Action2 {
  private OpenMenuAction owner;

  LoginCancelAction(OpenMenuAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    Dialogs.cancelLogin(EditScreen.yahooId, 2);
    PageManager.getInstance().hideDialog();
    this.owner.owner.setFriendMode(false);
  }
}
