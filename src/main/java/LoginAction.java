/*
 * Signs in with the values typed on the login screen. It lowercases both IDs and picks status mode
 * 1, or mode 2 when the second (invisible) choice is selected. It then stores the IDs and
 * passwords, replaces the account, login and buddy screens with fresh ones, and starts the
 * connection.
 */
import java.util.Vector;

final class LoginAction
    implements Action2
{
    private LoginScreen2 screen;

    LoginAction(LoginScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        int mode;
        this.screen.viskyIdField.setText(this.screen.viskyIdField.getText().toLowerCase());
        this.screen.yahooIdField.setText(this.screen.yahooIdField.getText().toLowerCase());
        if (this.screen.modeChoice.selectedIndex != 1) {
            mode = 1;
        } else {
            mode = 2;
        }
        // displayId starts as the ID itself until a nickname replaces it.
        MainMenuScreen.displayId = MainMenuScreen.viskyId = this.screen.viskyIdField.getText();
        MainMenuScreen.statusMode = mode;
        MainMenuScreen.statusMessage = "";
        ViTalk.saveViskyId(this.screen.viskyIdField.getText());
        ViTalk.savePassword(this.screen.viskyPwField.getText());
        ViTalk.saveYahooId(this.screen.yahooIdField.getText());
        ViTalk.saveYahooPassword(this.screen.yahooPwField.getText());
        PageManager.getInstance().accountScreen = new MainMenuScreen();
        PageManager.getInstance().loginScreen = new LoginScreen();
        PageManager.getInstance().buddyScreen = new EditScreen();
        PageManager.getInstance().chatScreen = null;
        // A stored value other than -1 is used only if a saved buddy list for this ID also loads;
        // otherwise showConnecting receives -1.
        int csValue = PageManager.loadCsValue(false);
        if (csValue != -1) {
            BuddyList buddyData = PageManager.loadBuddyList(false, MainMenuScreen.viskyId);
            if (buddyData != null) {
                PageManager.getInstance().accountScreen.controller.load(buddyData);
            } else {
                csValue = -1;
            }
        }
        // The new session starts with no alerts.
        PageManager.getInstance().alerts = new Vector();
        PageManager.loadServerAddress();
        Dialogs.showConnecting(this.screen.viskyIdField.getText(), this.screen.viskyPwField.getText(), MainMenuScreen.statusMode, 1, csValue);
        return;
    }
}
