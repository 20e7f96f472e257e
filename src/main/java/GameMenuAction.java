/**
 * Opens the status form with the availability choice and the message field.
 */
final class GameMenuAction implements Action2 {
  private MainMenuScreen owner;

  GameMenuAction(MainMenuScreen owner) {
    this.owner = owner;
  }

  public final void execute() {
    this.owner.showStatus();
  }
}
