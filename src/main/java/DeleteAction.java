/**
 * Delete in the options menu: removes the selected contact, or the selected group if it is empty,
 * on the server and in the local list. It then saves, redraws and reports the deleted name.
 */
final class DeleteAction implements Action2 {
  private OptionsMenuAction owner;

  DeleteAction(OptionsMenuAction owner) {
    this.owner = owner;
  }

  /**
   * Deletes the selected contact, or the selected group when it is empty; service rows stay.
   */
  public final void execute() {
    ConnectionController controller = this.owner.owner.controller;
    ContactInfo row = controller.getSelectedContact();
    // A group that still holds contacts only shows the warning; nothing is sent and nothing
    // changes.
    if(row.type == 1) {
      ContactGroup group = controller.buddyList.findGroup(row.name);
      if(group.items.size() > 0) {
        PageManager.getInstance().showText(UiStrings.getDeleteEmptyGroupWarning());
        return;
      }
      Dialogs.deleteGroup(row.name);
      controller.buddyList.groups.removeElement(group);
    } else if(row.type == 0) {
      Dialogs.deleteContact(row.name);
      controller.buddyList.removeUser(row.name);
    } else {
      // Service rows (type 2) are left alone: no request, save or message.
      return;
    }
    controller.save();
    controller.refresh();
    // row was read before the removal, so its name is still there for the message.
    PageManager.getInstance().showText(new StringBuffer(String.valueOf(UiStrings.getDeleteSuccess())).append(row.name).toString());
  }
}
