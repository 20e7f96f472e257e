final class ConferenceCommand implements Action2 {
  private final InputScreen screen;

  ConferenceCommand(MainMenuScreen owner, InputScreen screen) {
    this.screen = screen;
  }

  /**
   * Asks the server for a conference on the typed subject; its answer opens the invite page.
   */
  public final void execute() {
    GameCanvas.clearKeysHeld();
    String subject = this.screen.field.getText().trim();
    // An empty subject sends nothing and leaves the input screen open.
    if(!subject.equals("")) {
      PageManager.getInstance().removeItem(this.screen);
      Dialogs.createConference(subject);
      PageManager.getInstance().showNotice(UiStrings.getCreatingConference());
    }
  }
}
