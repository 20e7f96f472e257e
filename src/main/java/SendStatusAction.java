/**
 * Shows four detail lines for the selected result item: ID, full name, phone and email. The full
 * name comes from the item's status getter. Empty full name, email and phone values are replaced
 * with the unknown text, while the ID is shown exactly as stored.
 */
final class SendStatusAction implements Action2 {
  private ItemListView view;

  SendStatusAction(ItemListView view) {
    this.view = view;
  }

  public final void execute() {
    String[] lines = new String[4];
    String fullName;
    if((fullName = this.view.items[this.view.selectedIndex].getStatus()).equals("")) {
      fullName = UiStrings.getUnknown();
    }

    String email;
    if((email = this.view.items[this.view.selectedIndex].getEmail()).equals("")) {
      email = UiStrings.getUnknown();
    }

    String phone;
    if((phone = this.view.items[this.view.selectedIndex].getPhone()).equals("")) {
      phone = UiStrings.getUnknown();
    }

    // The line order is fixed as ID, full name, phone, email, even though the values are read in a
    // different order.
    lines[0] = (new StringBuffer(String.valueOf(UiStrings.getViTalkId()))).append(this.view.items[this.view.selectedIndex].getName()).toString();
    lines[1] = (new StringBuffer(String.valueOf(UiStrings.getFullName()))).append(fullName).toString();
    lines[2] = (new StringBuffer(String.valueOf(UiStrings.getPhoneNumber()))).append(phone).toString();
    lines[3] = (new StringBuffer(String.valueOf(UiStrings.getEmail()))).append(email).toString();
    PageManager.getInstance().showLines(lines);
  }
}
