/**
 * Asks for confirmation; confirming runs ReturnAction, which shows the cost summary.
 */
final class ViTalkDialogAction implements Action2 {
  ViTalkDialogAction(MainMenuScreen owner) {
  }

  public final void execute() {
    PageManager.getInstance().showDialogWith(UiStrings.getAreYouSure(), new ReturnAction(this));
  }
}
