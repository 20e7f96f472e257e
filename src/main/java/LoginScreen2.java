/*
 * Builds the sign-in form. Stored IDs and passwords are read back from records into the fields,
 * and the controls are laid out top to bottom in one centred column. The menu entries in
 * extraItems hold the sign-in, Yahoo toggle, forget-password and exit actions. The Yahoo controls
 * are always built but are added to the list only when a Yahoo ID was stored.
 */
import java.util.Vector;

public final class LoginScreen2
    extends ItemList
{
    private Label viskyIdLabel;
    private Label viskyPwLabel;
    private Label modeLabel;
    Label yahooModeLabel;
    Label yahooIdLabel;
    Label yahooPwLabel;
    private Label datingLabel;
    TextInputField viskyIdField;
    TextInputField viskyPwField;
    TextInputField yahooIdField;
    TextInputField yahooPwField;
    Choice datingChoice;
    Choice modeChoice;
    Choice yahooModeChoice;
    /**
     * True when a non-empty Yahoo ID was stored; it decides whether the Yahoo controls join the
     * list.
     */
    public boolean hasYahoo;

    public LoginScreen2()
    {
        int top = 0;
        byte[] viskyIdData = ViTalk.loadRecord("ViskyID");
        String viskyId;
        // A missing record leaves the field's default text, because a null value skips setText
        // below; missing Yahoo records become empty strings instead.
        if (viskyIdData == null) {
            viskyId = null;
        } else {
            viskyId = new String(viskyIdData);
        }
        byte[] viskyPwData = ViTalk.loadRecord("ViskyPW");
        String viskyPw;
        if (viskyPwData == null) {
            viskyPw = null;
        } else {
            viskyPw = new String(viskyPwData);
        }
        byte[] yahooIdData = ViTalk.loadRecord("YahooID");
        String yahooId;
        if (yahooIdData == null) {
            yahooId = "";
        } else {
            yahooId = new String(yahooIdData);
        }
        byte[] yahooPwData = ViTalk.loadRecord("YahooPW");
        String yahooPw;
        if (yahooPwData == null) {
            yahooPw = "";
        } else {
            yahooPw = new String(yahooPwData);
        }
        this.extraItems = new Vector();
        this.text = UiStrings.getLogin();
        // Field width is the screen width less 30; a result above 150 becomes 180 and one below
        // 100 becomes 100, so 176 gives 146, 240 gives 180 and 120 gives 100.
        int fieldWidth = GameCanvas.width - 30;
        if (fieldWidth > 150) {
            fieldWidth = 180;
        }
        if (fieldWidth < 100) {
            fieldWidth = 100;
        }
        // Subtraction binds before the shift, so this centres the column: (240 - 180) / 2 = 30.
        int left = GameCanvas.width - fieldWidth >> 1;
        this.viskyIdLabel = new Label(UiStrings.getViTalkId(), left, 15, PageManager.lineHeight);
        // top grows by each control's height plus a gap: 1 pixel after labels, 2 after text fields
        // and 6 after choices.
        top = 15 + (this.viskyIdLabel.height + 1);
        this.viskyIdField = new TextInputField();
        this.viskyIdField.setBounds(left, top, fieldWidth, PageManager.lineHeight + 6);
        top = top + (this.viskyIdField.height + 2);
        this.viskyPwLabel = new Label(UiStrings.getPassword(), left, top, PageManager.lineHeight);
        top = top + (this.viskyPwLabel.height + 1);
        this.viskyPwField = new TextInputField();
        this.viskyPwField.setInputMode(2);
        this.viskyPwField.setBounds(left, top, fieldWidth, PageManager.lineHeight + 6);
        top = top + (this.viskyPwField.height + 2);
        this.datingLabel = new Label(UiStrings.getDating(), left, top, PageManager.lineHeight);
        top = top + (this.datingLabel.height + 1);
        this.datingChoice = new Choice(new String[] { UiStrings.getYes(), UiStrings.getNo()}, left, top, fieldWidth, PageManager.lineHeight + 6);
        top = top + (this.datingChoice.height + 6);
        this.modeLabel = new Label(UiStrings.getStatus(), left, top, PageManager.lineHeight);
        top = top + (this.modeLabel.height + 1);
        this.modeChoice = new Choice(new String[] { UiStrings.getAvailable(), UiStrings.getInvisible()}, left, top, fieldWidth, PageManager.lineHeight + 6);
        top = top + (this.modeChoice.height + 6);
        if (!yahooId.equals("")) {
            this.hasYahoo = true;
        } else {
            this.hasYahoo = false;
        }
        this.yahooIdLabel = new Label(UiStrings.getYahooId(), left, top, PageManager.lineHeight);
        top = top + (this.yahooIdLabel.height + 1);
        this.yahooIdField = new TextInputField();
        this.yahooIdField.setBounds(left, top, fieldWidth, PageManager.lineHeight + 6);
        top = top + (this.viskyIdField.height + 2);
        this.yahooPwLabel = new Label(UiStrings.getAccountPassword(), left, top, PageManager.lineHeight);
        top = top + (this.yahooPwLabel.height + 1);
        this.yahooPwField = new TextInputField();
        this.yahooPwField.setInputMode(2);
        this.yahooPwField.setBounds(left, top, fieldWidth, PageManager.lineHeight + 6);
        top = top + (this.viskyPwField.height + 6);
        this.yahooModeLabel = new Label(UiStrings.getStatus(), left, top, PageManager.lineHeight);
        top = top + (this.yahooModeLabel.height + 1);
        this.yahooModeChoice = new Choice(new String[] { UiStrings.getAvailable(), UiStrings.getInvisible()}, left, top, fieldWidth, PageManager.lineHeight + 6);
        if (viskyId != null) {
            this.viskyIdField.setText(viskyId);
        }
        if (viskyPw != null) {
            this.viskyPwField.setText(viskyPw);
        }
        if (yahooId != null) {
            this.yahooIdField.setText(yahooId);
        }
        if (yahooPw != null) {
            this.yahooPwField.setText(yahooPw);
        }
        this.addItem(this.viskyIdLabel);
        this.addItem(this.viskyIdField);
        this.addItem(this.viskyPwLabel);
        this.addItem(this.viskyPwField);
        this.addItem(this.datingLabel);
        this.addItem(this.datingChoice);
        this.addItem(this.modeLabel);
        this.addItem(this.modeChoice);
        // addItem ignores items already in the list, so re-adding the dating label and choice
        // keeps them at their first position.
        if (this.hasYahoo) {
            this.addItem(this.datingLabel);
            this.addItem(this.datingChoice);
            this.addItem(this.yahooIdLabel);
            this.addItem(this.yahooIdField);
            this.addItem(this.yahooPwLabel);
            this.addItem(this.yahooPwField);
            this.addItem(this.yahooModeLabel);
            this.addItem(this.yahooModeChoice);
        }
        // The ID field starts selected, so keys go to it first.
        this.selectItem(this.viskyIdField);
        // The menu entries run, in order, sign-in, the Yahoo toggle, forget-password and exit; the
        // exit entry runs ConnectAction, which switches to the main panel.
        this.extraItems.addElement(new MenuItem(UiStrings.getSignIn(), new LoginAction(this)));
        this.extraItems.addElement(new MenuItem(UiStrings.getYahooToggle(), new YahooToggleAction(this)));
        this.extraItems.addElement(new MenuItem(UiStrings.getForgetPassword(), new ForgetPasswordAction(this)));
        this.extraItems.addElement(new MenuItem(UiStrings.getExit(), new ConnectAction(this)));
        return;
    }

    /**
     * With no ID typed, it only shows help text. Otherwise it asks for confirmation showing the
     * ID, and confirming runs SendPassAction, which asks for the password by SMS.
     */
    static void forgetPassword(LoginScreen2 screen)
    {
        if (screen.viskyIdField.getText().equals("")) {
            PageManager.getInstance().showText(UiStrings.getForgetPasswordHelp());
        } else {
            PageManager.getInstance().showDialogWith(new StringBuffer().append(UiStrings.getPasswordSentId()).append(screen.viskyIdField.getText()).append(")").toString(), new SendPassAction(screen));
        }
        return;
    }
}
