/*
 * Builds a registration form of five labelled text fields, stacked and centered on the screen,
 * then validates it and sends a registration request. The constructor places each label and field
 * from a running y position and selects the ID field. submit checks the entries in a fixed order
 * and stops at the first failure, focusing the field concerned. On success it lowercases the ID,
 * sends one packet and shows a cancellable registering message. close swaps this screen back for
 * the main panel.
 */
import java.util.Vector;

/**
 * Account signup view.
 */
public final class SignupScreen extends ItemList
{
    private Label nameLabel;
    TextInputField nameField;
    private Label passwordLabel;
    TextInputField passwordField;
    private Label inviterLabel;
    private TextInputField fullNameField;
    private Label fullNameLabel;
    private TextInputField inviterField;
    private Label retypeLabel;
    private TextInputField retypeField;
    /**
     * Compared with the lower-cased ID, so these names are refused in any capitalisation.
     */
    private static String[] reservedNames = {
            "admin", "administrator", "root", "system", "devstudio", "chatapp", "yahoo"
    };

    public SignupScreen()
    {
        text = UiStrings.getRegisterId();
        int fieldWidth;
        // The width is the screen width minus 30, but anything above 150 becomes 180 and anything
        // below 100 becomes 100. A 240-pixel screen gets 180, a 176-pixel screen gets 146, and a
        // 120-pixel screen gets 100.
        if((fieldWidth = GameCanvas.width - 30) > 150)
        {
            fieldWidth = 180;
        }
        if(fieldWidth < 100)
        {
            fieldWidth = 100;
        }
        // Centers the fields: (240 - 180) >> 1 = 30.
        int xPos = GameCanvas.width - fieldWidth >> 1;
        nameLabel = new Label(UiStrings.getViTalkId(), xPos, 10, PageManager.lineHeight);

        // Each step adds the element's height plus a gap: 1 after a label, 2 after a plain field
        // and 6 after a password field.
        int yPos = 10 + (1 + nameLabel.height);
        nameField = new TextInputField();
        nameField.setBounds(xPos, yPos, fieldWidth, PageManager.lineHeight + 6);

        yPos += (nameField.height + 2);
        passwordLabel = new Label(UiStrings.getPassword(), xPos, yPos, PageManager.lineHeight);

        yPos += (1 + passwordLabel.height);
        passwordField = new TextInputField();
        passwordField.setInputMode(2);
        passwordField.setBounds(xPos, yPos, fieldWidth, PageManager.lineHeight + 6);

        yPos += (passwordField.height + 6);
        retypeLabel = new Label(UiStrings.getRetypePassword(), xPos, yPos, PageManager.lineHeight);

        // Advances by the password label's height, not the retype label's; both labels are built
        // with the same line height.
        yPos += (1 + passwordLabel.height);
        retypeField = new TextInputField();
        retypeField.setInputMode(2);
        retypeField.setBounds(xPos, yPos, fieldWidth, PageManager.lineHeight + 6);

        yPos += (passwordField.height + 6);
        fullNameLabel = new Label(UiStrings.getFullName(), xPos, yPos, PageManager.lineHeight);

        yPos += (1 + fullNameLabel.height);
        fullNameField = new TextInputField();
        fullNameField.setBounds(xPos, yPos, fieldWidth, PageManager.lineHeight + 6);

        yPos += (fullNameField.height + 2);
        inviterLabel = new Label(UiStrings.getInvitedById(), xPos, yPos, PageManager.lineHeight);

        yPos += (1 + inviterLabel.height);
        inviterField = new TextInputField();
        inviterField.setBounds(xPos, yPos, fieldWidth, PageManager.lineHeight + 6);
        
        addItem(nameLabel);
        addItem(nameField);
        addItem(passwordLabel);
        addItem(passwordField);
        addItem(retypeLabel);
        addItem(retypeField);
        addItem(fullNameLabel);
        addItem(fullNameField);
        addItem(inviterLabel);
        addItem(inviterField);
        
        selectItem(nameField);

        extraItems = new Vector();
        extraItems.addElement(new MenuItem(UiStrings.getClose(), new ActivateAction(this)));
        extraItems.addElement(new MenuItem(UiStrings.getRegister(), new CloseAction(this)));
    }

    protected final void close()
    {
        // Adds and selects the main panel before removing this screen.
        PageManager.getInstance().addItem(PageManager.getInstance().mainPanel);
        PageManager.getInstance().selectItem(PageManager.getInstance().mainPanel);
        PageManager.getInstance().removeItem(this);
    }

    public final void submit()
    {
        // Validate the ID name
        if(!Encoder.isValid(nameField.getText()))
        {
            PageManager.getInstance().setAlert(UiStrings.getCannotUseId(), null, 1);
            nameField.setText("");
            selectItem(nameField);
            return;
        }
        
        // Check against reserved names (the name is sent in lower case)
        for(int i = 0; i < reservedNames.length; i++)
        {
            if(reservedNames[i].equals(nameField.getText().toLowerCase()))
            {
                PageManager.getInstance().setAlert(UiStrings.getCannotUseId(), null, 1);
                nameField.setText("");
                selectItem(nameField);
                return;
            }
        }
        
        // Verify password match
        if(passwordField.getText().equals("")
                || retypeField.getText().equals("")
                || !passwordField.getText().equals(retypeField.getText()))
        {
            // Empty or differing passwords leave both entries as they are and refocus the first
            // password field.
            PageManager.getInstance().setAlert(UiStrings.getRetypePasswordPrompt(), null, 1);
            selectItem(passwordField);
            return;
        }
        
        // Required field
        if(fullNameField.getText().equals(""))
        {
            // A missing full name only moves the focus; no alert is shown.
            selectItem(fullNameField);
            return;
        }
        
        // Lowercase the name
        nameField.setText(nameField.getText().toLowerCase());
        
        // Send registration packet to server
        PageManager.loadServerAddress();
        String name = nameField.getText();
        String password = passwordField.getText();
        String fullName = fullNameField.getText();
        String inviter = inviterField.getText();

        Packet packet = new Packet(0x34, 13);
        // The ID and password go through TextCodec.encode, while the full name and inviter are
        // written as entered. The inviter may be empty.
        MenuItem.writeString(TextCodec.encode(name), packet);
        MenuItem.writeString(TextCodec.encode(password), packet);
        MenuItem.writeString(fullName, packet);
        MenuItem.writeString(inviter, packet);

        NetworkManager.dispatch(packet);
        
        GameCanvas.showCanvas();
        // The connecting flag is set after the packet is dispatched and before the message with
        // its Cancel item, which runs DisconnectAction, is shown.
        PageManager.getInstance().connecting = true;
        PageManager.getInstance().showMessage(UiStrings.getRegistering(), null, 
                new MenuItem(UiStrings.getCancel(), new DisconnectAction(this)), null);
    }
}
