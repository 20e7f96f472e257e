/**
 * Holds the move form's group field, its page, and the contact and group captured when the form
 * was built, so execute can act on them later.
 */
final class MoveIdAction implements Action2 {
  private final MainMenuScreen owner;
  private final TextInputField groupField;
  private final ItemList list;
  private final String group;
  private final String contactId;

  MoveIdAction(MainMenuScreen owner, TextInputField groupField, ItemList list, String group, String contactId) {
    this.owner = owner;
    this.groupField = groupField;
    this.list = list;
    this.group = group;
    this.contactId = contactId;
  }

  /**
   * Moves the contact from its group to the typed one (created when new), here and on the server.
   */
  public final void execute() {
    String target = this.groupField.getText().trim();
    // A blank or all-space name leaves the form open and moves the focus to the group field.
    if(target.equals("")) {
      this.list.selectItem(this.groupField);
      return;
    }
    BuddyList buddies = this.owner.controller.buddyList;
    UserInfo user = buddies.findUser(this.contactId);
    // The contact is taken out of the group it was in when the form opened, before addContact puts
    // it in the target, so it stays in one group.
    buddies.findGroup(this.group).items.removeElement(user);
    buddies.addContact(target, user);
    Dialogs.moveContact(this.contactId, target);
    // Saved and refreshed after the local edit; then the form page is closed and the first page
    // selected before the success text is shown.
    this.owner.controller.save();
    this.owner.controller.refresh();
    PageManager.getInstance().removeItem(this.list);
    PageManager.getInstance().selectFirst();
    PageManager.getInstance().showText(UiStrings.getMoveIdSuccess());
  }
}
