/**
 * Opens the change-password form on the screen reached through three owner links.
 */
final class Action implements Action2 {
  private ContactMenuAction owner;

  Action(ContactMenuAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    this.owner.owner.owner.showChangePassword();
  }
}
