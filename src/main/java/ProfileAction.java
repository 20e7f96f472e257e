/**
 * Opens the change-phone input screen on the screen reached through three owner links.
 */
final class ProfileAction implements Action2 {
  private ContactMenuAction owner;

  ProfileAction(ContactMenuAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    this.owner.owner.owner.showChangePhone();
  }
}
