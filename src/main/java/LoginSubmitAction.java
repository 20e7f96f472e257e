/**
 * Checks the login form and starts sign-in on a background thread. The ID is first trimmed and
 * lowercased inside the field itself. If the ID or the password is empty, focus moves to that
 * field and nothing else happens. Otherwise the ID, the password and the status mode (choice index
 * 1 gives mode 2, any other index gives 1) are saved before the worker starts.
 */
final class LoginSubmitAction implements Action2 {
  private EditScreen screen;

  LoginSubmitAction(EditScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    EditScreen editor = this.screen;
    editor.idField.setText(editor.idField.getText().trim().toLowerCase());
    String id = editor.idField.getText();
    String password = editor.passwordField.getText();
    if(id.equals("")) {
      editor.selectItem(editor.idField);
    } else if(password.equals("")) {
      editor.selectItem(editor.passwordField);
    } else {
      EditScreen.yahooId = id;
      EditScreen.displayId = id;
      EditScreen.statusMode = editor.statusChoice.selectedIndex == 1?2:1;
      EditScreen.statusMessage = "";
      ViTalk.saveYahooId(id);
      ViTalk.saveYahooPassword(password);
      editor.body.loading = true;
      editor.setFriendMode(true);
      (new Thread(new SendMessageTask(editor, password))).start();
    }
  }
}
