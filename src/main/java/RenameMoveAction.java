final class RenameMoveAction implements Action2 {
  private OptionsMenuAction owner;

  RenameMoveAction(OptionsMenuAction owner) {
    this.owner = owner;
  }

  /**
   * A selected group is renamed, a selected contact is moved to another group; services stay.
   */
  public final void execute() {
    MainMenuScreen screen = this.owner.owner;
    // Type 1 is a group row and type 0 a contact. Any other type does nothing.
    if(screen.controller.getSelectedContact().type == 1) {
      screen.showRename();
    } else if(screen.controller.getSelectedContact().type == 0) {
      screen.showMoveId();
    }
  }
}
