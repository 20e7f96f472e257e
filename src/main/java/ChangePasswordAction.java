/**
 * Checks a three-field password change. When the new password and its confirmation match, it sends
 * the change with the old password and closes the form.
 */
final class ChangePasswordAction
    implements Action2
{
    private final TextInputField oldField;
    private final TextInputField newField;
    private final TextInputField confirmField;
    private final ItemList item;

    ChangePasswordAction(MainMenuScreen screen, TextInputField oldField, TextInputField newField, TextInputField confirmField, ItemList item)
    {
        this.oldField = oldField;
        this.newField = newField;
        this.confirmField = confirmField;
        this.item = item;
        return;
    }

    public final void execute()
    {
        String oldPassword = this.oldField.getText();
        String newPassword = this.newField.getText();
        String confirmation = this.confirmField.getText();
        // If any field is empty, the action does nothing and the form stays open with its text
        // unchanged.
        if (!oldPassword.equals("")) {
            if (!newPassword.equals("")) {
                if (!confirmation.equals("")) {
                    // On a mismatch only the new and confirmation fields are cleared, so the user
                    // retypes both while the old password stays.
                    if (!newPassword.equals(confirmation)) {
                        this.newField.setText("");
                        this.confirmField.setText("");
                    } else {
                        // The first argument is the name slot that RenameAction fills, and here it
                        // stays empty.
                        Dialogs.sendProfile("", oldPassword, newPassword);
                        PageManager.getInstance().removeItem(this.item);
                        PageManager.getInstance().showNotice(UiStrings.getPleaseWait());
                        PageManager.getInstance().selectFirst();
                    }
                }
            }
        }
        return;
    }
}
