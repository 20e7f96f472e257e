final class Action implements Action2 {
  private ContactMenuAction owner;

  Action(ContactMenuAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    ContactMenuAction menu = this.owner;
    MainMenuAction mainMenu = menu.owner;
    mainMenu.owner.showChangePassword();
  }
}
