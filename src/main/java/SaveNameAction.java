/**
 * Sends the trimmed text as the new status message and also stores it in EditScreen.statusMessage.
 * It then closes the input screen and returns to the page remembered in PageManager.activePage.
 */
final class SaveNameAction implements Action2 {
  private final InputScreen screen;

  SaveNameAction(EditScreen owner, InputScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    GameCanvas.clearKeysHeld();
    Dialogs.sendStatusMessage(EditScreen.statusMessage = this.screen.field.getText().trim(), 2);
    PageManager.getInstance().removeItem(this.screen);
    PageManager.getInstance().selectItem(PageManager.activePage);
  }
}
