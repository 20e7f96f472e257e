final class ProfileAction implements Action2 {
  private ContactMenuAction owner;

  ProfileAction(ContactMenuAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    ContactMenuAction menu = this.owner;
    MainMenuAction mainMenu = menu.owner;
    mainMenu.owner.showChangePhone();
  }
}
