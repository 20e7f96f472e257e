/**
 * Go of the chat-to box: removes the box and opens the typed ID's chat, but does nothing while the
 * ID is empty.
 */
final class ChatToCommand implements Action2 {
  private final MainMenuScreen owner;
  private final InputScreen screen;

  ChatToCommand(MainMenuScreen owner, InputScreen screen) {
    this.owner = owner;
    this.screen = screen;
  }

  /**
   * Opens the chat with the typed ID, listed or not.
   */
  public final void execute() {
    GameCanvas.clearKeysHeld();
    // Trimmed and lowercased, so " Bob" and "bob" open the same chat.
    String id = this.screen.field.getText().trim().toLowerCase();
    if(!id.equals("")) {
      PageManager.getInstance().removeItem(this.screen);
      // An ID that is not in the list gets "" as its display name.
      ChatItem.open(id, false, this.owner.controller.getDisplayName(id));
    }
  }
}
