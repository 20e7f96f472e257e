/**
 * OK to "you must activate by SMS": sends the activation SMS for the ID just registered.
 */
final class OptionsAction implements Action2 {
  private PageManager app;

  OptionsAction(PageManager app) {
    this.app = app;
  }

  public final void execute() {
    // The SMS text is the fixed prefix followed by the ID typed in the options form's name field.
    new SmsSendAction(this.app, new StringBuffer("VITALK ACTIVE ").append(this.app.optionsScreen.nameField.getText()).toString(), "5550").execute();
  }
}
