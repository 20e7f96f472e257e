final class SearchCommand implements Action2 {
  private final InputScreen screen;

  /**
   * owner is accepted but not kept.
   */
  SearchCommand(MainMenuScreen owner, InputScreen screen) {
    this.screen = screen;
  }

  /**
   * Sends the search; the results page opens when the first page arrives.
   */
  public final void execute() {
    GameCanvas.clearKeysHeld();
    String text = this.screen.field.getText().trim();
    // Blank text leaves the form open and sends nothing.
    if(!text.equals("")) {
      PageManager.getInstance().removeItem(this.screen);
      Dialogs.search(text);
      PageManager.getInstance().showNotice(UiStrings.getSearching());
    }
  }
}
