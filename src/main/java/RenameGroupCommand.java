final class RenameGroupCommand implements Action2 {
  private final MainMenuScreen owner;
  private final InputScreen screen;
  private final String group;

  RenameGroupCommand(MainMenuScreen owner, InputScreen screen, String group) {
    this.owner = owner;
    this.screen = screen;
    this.group = group;
  }

  /**
   * An empty name is ignored and a name already used is refused; otherwise the group is renamed
   * here and on the server.
   */
  public final void execute() {
    // Held keys are cleared first, even when the name is then rejected.
    GameCanvas.clearKeysHeld();
    String name = this.screen.field.getText().trim();
    BuddyList list = this.owner.controller.buddyList;
    if(name.equals("")) {
      return;
    }
    // The check runs before anything changes. Renaming a group to its own name is also refused,
    // since findGroup finds it.
    if(list.findGroup(name) != null) {
      PageManager.getInstance().showText(UiStrings.getGroupNameExists());
      return;
    }
    // The server is told first. Then the group found by its old name is renamed, saved and
    // redrawn.
    Dialogs.renameGroup(this.group, name);
    list.findGroup(this.group).setName(name);
    this.owner.controller.save();
    this.owner.controller.refresh();
    PageManager.getInstance().removeItem(this.screen);
    PageManager.getInstance().selectFirst();
    PageManager.getInstance().showText(UiStrings.getRenameGroupSuccess());
  }
}
