/**
 * Opens the conference-subject input screen from the main menu screen.
 */
final class ConferenceAction implements Action2 {
  private MainMenuScreen owner;

  ConferenceAction(MainMenuScreen owner) {
    this.owner = owner;
  }

  public final void execute() {
    this.owner.showConference();
  }
}
