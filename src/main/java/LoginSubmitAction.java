final class LoginSubmitAction implements Action2 {
  private EditScreen screen;

  LoginSubmitAction(EditScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    EditScreen editor = this.screen;
    editor.textField.setText(editor.textField.getText().trim().toLowerCase());
    String id = editor.textField.getText();
    String password = editor.buttonField.getText();
    if(id.equals("")) {
      editor.selectItem(editor.textField);
    } else if(password.equals("")) {
      editor.selectItem(editor.buttonField);
    } else {
      EditScreen.title = id;
      EditScreen.subtitle = id;
      EditScreen.timeout = editor.choice.selectedIndex == 1?2:1;
      EditScreen.footer = "";
      ViTalk.saveYahooId(id);
      ViTalk.saveYahooPassword(password);
      editor.body.loading = true;
      editor.setFriendMode(true);
      (new Thread(new SendMessageTask(editor, password))).start();
    }
  }
}
