/*
 * Main signed-in screen: a contact-list controller fills the page, a menu offers five actions, and
 * a set of methods build pop-up forms. Each show method builds an ItemList or InputScreen and
 * binds its OK/Cancel entries or command to an action object that holds the form's fields. It then
 * pushes the form onto the page manager and selects it. All the ItemList forms use the same
 * column: the field width is derived from the screen width and centred. Typing a printable key
 * opens a filter field under the list whose text narrows the controller, and clearing the field
 * closes it. Static fields hold the session's identity and status.
 */
import java.util.Vector;

public final class MainMenuScreen extends ItemList {
  /**
   * Contact-list control filling the screen; its selected group and contact feed the rename,
   * add-friend and move forms.
   */
  public ConnectionController controller;
  public static String viskyId;
  public static String displayId;
  public static String nickname;
  public static String lastStatusMessage;
  /**
   * The status form shows mode 1 as choice 0 (available) and any other mode as choice 1
   * (invisible).
   */
  public static int statusMode;
  public static String statusMessage;
  /**
   * True while the filter field is on screen; only handleKeys sets or clears it.
   */
  private boolean editing;
  /**
   * One filter field, reused: handleKeys adds it to and removes it from the list instead of
   * recreating it.
   */
  private final TextInputField inputField;

  public final void showSearch() {
    InputScreen screen;
    (screen = new InputScreen(UiStrings.getSearchTitle(), UiStrings.getSearchPrompt())).addCommand(new SearchCommand(this, screen));
    PageManager.getInstance().addItem(screen);
    PageManager.getInstance().selectLast();
  }

  public final void showRename() {
    String group;
    // The service group cannot be renamed: when it is selected the method returns without showing
    // anything.
    if((group = this.controller.getSelectedGroup()).equals(UiStrings.getService())) {
      return;
    } else {
      InputScreen screen;
      (screen = new InputScreen(UiStrings.getRename(), (new StringBuffer(String.valueOf(UiStrings.getNewGroupName()))).append("\"").append(this.controller.getSelectedGroup()).append("\"").toString())).field.setText(group);
      // The old group name is passed to the command along with the screen.
      screen.addCommand(new RenameGroupCommand(this, screen, group));
      PageManager.getInstance().addItem(screen);
      PageManager.getInstance().selectLast();
    }
  }

  public final void showChatTo() {
    InputScreen screen;
    (screen = new InputScreen(UiStrings.getChatToPrefix(), UiStrings.getEnterIdToChat())).addCommand(new ChatToCommand(this, screen));
    PageManager.getInstance().addItem(screen);
    PageManager.getInstance().selectLast();
  }

  public final void showConference() {
    InputScreen screen;
    (screen = new InputScreen(UiStrings.getConferenceTitle(), UiStrings.getConferenceSubject())).addCommand(new ConferenceCommand(this, screen));
    PageManager.getInstance().addItem(screen);
    PageManager.getInstance().selectLast();
  }

  public static void showDatingRoom() {
    // An already active chat screen is just brought to the front; only otherwise is a join request
    // sent.
    if(PageManager.getInstance().chatScreen != null && PageManager.getInstance().chatScreen.view.active) {
      PageManager.getInstance().addItem(PageManager.getInstance().chatScreen);
      PageManager.getInstance().selectItem(PageManager.getInstance().chatScreen);
    } else {
      GameCanvas.clearKeysHeld();
      Dialogs.joinDatingRoom(UiStrings.getDatingMatching());
      // The chat screen is created on first use and reused on later calls.
      if(PageManager.getInstance().chatScreen == null) {
        PageManager.getInstance().chatScreen = new MainMenuScreen2();
      }

      // Setting active here is what makes the first branch take effect on the next call.
      PageManager.getInstance().chatScreen.view.loading = PageManager.getInstance().chatScreen.view.active = true;
      PageManager.getInstance().addItem(PageManager.getInstance().chatScreen);
      PageManager.getInstance().selectItem(PageManager.getInstance().chatScreen);
    }
  }

  public final void showAddFriend(String friendId) {
    // Remembers the current page; SaveNameAction, for example, returns to this page after closing
    // its screen.
    PageManager.activePage = PageManager.getInstance().getSelectedItem();
    ItemList list;
    (list = new ItemList()).text = UiStrings.getAddFriend();
    int fieldWidth;
    // Width rule: screen width minus 30, but anything above 150 jumps to 180 and anything below
    // 100 is raised to 100. Examples: width 176 gives 146, width 240 gives 180, width 120 gives
    // 100.
    if((fieldWidth = GameCanvas.width - 30) > 150) {
      fieldWidth = 180;
    }

    if(fieldWidth < 100) {
      fieldWidth = 100;
    }

    // Centres the column using half the leftover width; width 176 with field 146 gives left 15.
    int left = GameCanvas.width - fieldWidth >> 1;
    ListItem idLabel = new Label(UiStrings.getViTalkId(), left, 10, PageManager.lineHeight);
    // Rows stack downward with 1 pixel after each label and 5 after each field.
    int idTop = 10 + (1 + idLabel.height);
    TextInputField idField;
    (idField = new TextInputField()).setBounds(left, idTop, fieldWidth, PageManager.lineHeight + 6);
    idField.setText(friendId);
    int groupLabelTop = idTop + (5 + idField.height);
    ListItem groupLabel = new Label(UiStrings.getAdd(), left, groupLabelTop, PageManager.lineHeight);
    int groupTop = groupLabelTop + (1 + groupLabel.height);
    TextInputField groupField;
    (groupField = new TextInputField()).setBounds(left, groupTop, fieldWidth, PageManager.lineHeight + 6);
    String group = this.controller.getSelectedGroup();
    groupField.setText(group);
    // An empty selection or the service group is replaced by Friends as the target group.
    if(groupField.getText().equals("") || groupField.getText().equals(UiStrings.getService())) {
      groupField.setText("Friends");
    }

    int choiceLabelTop = groupTop + (5 + groupField.height);
    ListItem choiceLabel = new Label(UiStrings.getNewGroup(), left, choiceLabelTop, PageManager.lineHeight);
    int choiceTop = choiceLabelTop + (1 + choiceLabel.height);
    Choice groupChoice;
    (groupChoice = new Choice(this.controller.getGroupNames(), left, choiceTop, fieldWidth, PageManager.lineHeight + 6)).select(group);
    groupChoice.listener = new SelectAction2(PageManager.getInstance(), groupChoice, groupField);
    list.addItem(idLabel);
    list.addItem(idField);
    list.addItem(groupLabel);
    list.addItem(groupField);
    list.addItem(choiceLabel);
    list.addItem(groupChoice);
    // Focus starts on the ID field, which is filled with the ID passed in.
    list.selectItem(idField);
    list.extraItems = new Vector();
    // OK hands the ID field, the group field and the form to the add action; Cancel gets this
    // screen and the form.
    list.extraItems.addElement(new MenuItem(UiStrings.getOk(), new AddFriendAction(this, idField, groupField, list)));
    list.extraItems.addElement(new MenuItem(UiStrings.getCancel(), new SelectItemAction(this, list)));
    PageManager.getInstance().addItem(list);
    PageManager.getInstance().selectLast();
  }

  public final void showMoveId() {
    String contactId;
    // If the selected contact's name equals the select-service text, nothing is shown.
    if((contactId = this.controller.getSelectedContact().name).equals(UiStrings.getSelectService())) {
      return;
    } else {
      ItemList list;
      (list = new ItemList()).text = UiStrings.getMoveId();
      int fieldWidth;
      if((fieldWidth = GameCanvas.width - 30) > 150) {
        fieldWidth = 180;
      }

      if(fieldWidth < 100) {
        fieldWidth = 100;
      }

      int left = GameCanvas.width - fieldWidth >> 1;
      // The contact ID appears only in this label, so the group is the only thing the form lets
      // the user change.
      ListItem idLabel = new Label((new StringBuffer(String.valueOf(UiStrings.getMoveIdPrefix()))).append(contactId).toString(), left, 10, PageManager.lineHeight);
      int groupLabelTop = 10 + (5 + idLabel.height);
      ListItem groupLabel = new Label(UiStrings.getAdd(), left, groupLabelTop, PageManager.lineHeight);
      int groupTop = groupLabelTop + (1 + groupLabel.height);
      TextInputField groupField;
      (groupField = new TextInputField()).setBounds(left, groupTop, fieldWidth, PageManager.lineHeight + 6);
      String group = this.controller.getSelectedGroup();
      groupField.setText(group);
      if(groupField.getText().equals("") || groupField.getText().equals(UiStrings.getService())) {
        groupField.setText("Friends");
      }

      int choiceLabelTop = groupTop + (5 + groupField.height);
      ListItem choiceLabel = new Label(UiStrings.getNewGroup(), left, choiceLabelTop, PageManager.lineHeight);
      int choiceTop = choiceLabelTop + (1 + choiceLabel.height);
      Choice groupChoice;
      (groupChoice = new Choice(this.controller.getGroupNames(), left, choiceTop, fieldWidth, PageManager.lineHeight + 6)).select(group);
      groupChoice.listener = new SelectAction2(PageManager.getInstance(), groupChoice, groupField);
      list.addItem(idLabel);
      list.addItem(groupLabel);
      list.addItem(groupField);
      list.addItem(choiceLabel);
      list.addItem(groupChoice);
      // Focus starts on the group field, the only editable field.
      list.selectItem(groupField);
      list.extraItems = new Vector();
      // The original group and the contact ID travel to the move action together with the
      // new-group field.
      list.extraItems.addElement(new MenuItem(UiStrings.getOk(), new MoveIdAction(this, groupField, list, group, contactId)));
      list.extraItems.addElement(new MenuItem(UiStrings.getCancel(), new SelectItemAction(this, list)));
      PageManager.getInstance().addItem(list);
      PageManager.getInstance().selectLast();
    }
  }

  public final void showStatus() {
    ItemList list;
    (list = new ItemList()).text = UiStrings.getStatus();
    int fieldWidth;
    if((fieldWidth = GameCanvas.width - 30) > 150) {
      fieldWidth = 180;
    }

    if(fieldWidth < 100) {
      fieldWidth = 100;
    }

    int left = GameCanvas.width - fieldWidth >> 1;
    ListItem statusLabel = new Label(UiStrings.getStatus(), left, 10, PageManager.lineHeight);
    int choiceTop = 10 + (1 + statusLabel.height);
    // Choice index 0 is available and index 1 is invisible.
    Choice statusChoice = new Choice(new String[]{UiStrings.getAvailable(), UiStrings.getInvisible()}, left, choiceTop, fieldWidth, PageManager.lineHeight + 6);
    int messageLabelTop = choiceTop + (5 + statusChoice.height);
    ListItem messageLabel = new Label(UiStrings.getStatusMessage(), left, messageLabelTop, PageManager.lineHeight);
    int messageTop = messageLabelTop + (1 + messageLabel.height);
    TextInputField messageField;
    (messageField = new TextInputField()).setBounds(left, messageTop, fieldWidth, PageManager.lineHeight + 6);
    // The field starts with the current status message.
    messageField.setText(statusMessage);
    // Mode 1 preselects available; any other stored mode preselects invisible.
    statusChoice.selectedIndex = statusMode == 1?0:1;
    statusChoice.listener = new NoOpAction(this);
    list.addItem(statusLabel);
    list.addItem(statusChoice);
    list.addItem(messageLabel);
    list.addItem(messageField);
    list.selectItem(statusChoice);
    list.extraItems = new Vector();
    list.extraItems.addElement(new MenuItem(UiStrings.getOk(), new SaveStatusAction(this, messageField, statusChoice, list)));
    list.extraItems.addElement(new MenuItem(UiStrings.getCancel(), new SelectAction(this, list)));
    PageManager.getInstance().addItem(list);
    PageManager.getInstance().selectLast();
  }

  protected final void showChangePhone() {
    InputScreen screen;
    (screen = new InputScreen(UiStrings.getChangePhone(), UiStrings.getNewPhoneNumberHelp())).field.setInputMode(1);
    screen.addCommand(new SubmitAction(this, screen));
    PageManager.getInstance().addItem(screen);
    PageManager.getInstance().selectLast();
  }

  protected final void showChangePassword() {
    ItemList list;
    (list = new ItemList()).text = UiStrings.getChangePassword();
    int fieldWidth;
    if((fieldWidth = GameCanvas.width - 30) > 150) {
      fieldWidth = 180;
    }

    if(fieldWidth < 100) {
      fieldWidth = 100;
    }

    int left = GameCanvas.width - fieldWidth >> 1;
    ListItem oldLabel = new Label(UiStrings.getOldPassword(), left, 10, PageManager.lineHeight);
    int oldTop = 10 + (1 + oldLabel.height);
    TextInputField oldField;
    (oldField = new TextInputField()).setInputMode(2);
    oldField.setBounds(left, oldTop, fieldWidth, PageManager.lineHeight + 6);
    // In this form the gap after each field is 6 pixels, not the 5 used in the other forms.
    int newLabelTop = oldTop + (oldField.height + 6);
    ListItem newLabel = new Label(UiStrings.getNewPassword(), left, newLabelTop, PageManager.lineHeight);
    int newTop = newLabelTop + (1 + newLabel.height);
    TextInputField newField;
    (newField = new TextInputField()).setInputMode(2);
    newField.setBounds(left, newTop, fieldWidth, PageManager.lineHeight + 6);
    int retypeLabelTop = newTop + (newField.height + 6);
    Label retypeLabel = new Label(UiStrings.getRetypePassword(), left, retypeLabelTop, PageManager.lineHeight);
    int retypeTop = retypeLabelTop + (1 + newLabel.height);
    TextInputField retypeField;
    (retypeField = new TextInputField()).setInputMode(2);
    retypeField.setBounds(left, retypeTop, fieldWidth, PageManager.lineHeight + 6);
    list.addItem(oldLabel);
    list.addItem(oldField);
    list.addItem(newLabel);
    list.addItem(newField);
    list.addItem(retypeLabel);
    list.addItem(retypeField);
    list.selectItem(oldField);
    list.extraItems = new Vector();
    // OK receives all three password fields and the form.
    list.extraItems.addElement(new MenuItem(UiStrings.getOk(), new ChangePasswordAction(this, oldField, newField, retypeField, list)));
    // Cancel here uses a delete action on the form.
    list.extraItems.addElement(new MenuItem(UiStrings.getCancel(), new DeleteItemAction(this, list)));
    PageManager.getInstance().addItem(list);
    PageManager.getInstance().selectLast();
  }

  protected final void showChangeFullName() {
    InputScreen screen;
    (screen = new InputScreen(UiStrings.getChangeFullName(), UiStrings.getChangeFullName())).field.setText(nickname);
    screen.addCommand(new RenameAction(this, screen));
    PageManager.getInstance().addItem(screen);
    PageManager.getInstance().selectLast();
  }

  public MainMenuScreen() {
    this.text = UiStrings.getViTalk();
    this.inputField = new TextInputField();
    this.inputField.lockCursor = true;
    // The filter field sits just above the bottom bar, at list height minus bar height minus line
    // height minus 11, and is one line height plus 6 tall.
    this.inputField.setBounds(0, ItemList.height - PageManager.bottomBarHeight - PageManager.lineHeight - 11, ItemList.width - 6, PageManager.lineHeight + 6);
    // The controller fills the list apart from a 1-pixel margin and the bottom bar.
    this.controller = new ConnectionController(1, 1, ItemList.width - 3, ItemList.height - 3 - PageManager.bottomBarHeight, true);
    this.controller.border = false;
    this.addItem(this.controller);
    // The controller is selected first, so it is the focused item until the filter field opens.
    this.selectItem(this.controller);
    this.extraItems = new Vector();
    // Five menu entries in this order, each bound to its own action object.
    this.extraItems.addElement(new MenuItem(UiStrings.getFriendsManagement(), new OptionsMenuAction(this)));
    this.extraItems.addElement(new MenuItem(UiStrings.getOtherTools(), new MainMenuAction(this)));
    this.extraItems.addElement(new MenuItem(UiStrings.getStatus(), new GameMenuAction(this)));
    this.extraItems.addElement(new MenuItem(UiStrings.getConference(), new ConferenceAction(this)));
    this.extraItems.addElement(new MenuItem(UiStrings.getSignOut(), new ViTalkDialogAction(this)));
  }

  public static void requestIgnoreList() {
    // The packet is queued on the network writer rather than sent on this thread, so the wait
    // notice appears at once.
    Packet packet = new Packet(63, 2);
    NetworkManager.dispatch(packet);
    PageManager.getInstance().showNotice(UiStrings.getPleaseWait());
  }

  /**
   * The vector is emptied before it is dropped, so anything else still holding the same vector
   * also sees it empty. Closed-group state is cleared as well.
   */
  public final void clearBuddies() {
    if(this.controller.buddyItems != null) {
      this.controller.buddyItems.removeAllElements();
    }

    this.controller.buddyItems = null;
    this.controller.closedGroups = null;
  }

  public final boolean handleKeys(boolean[] keys, boolean[] keysHeld, int[] typedChars) {
    // a printable key opens the filter field
    if(typedChars[0] > 32 && !this.editing) {
      // A code above 32 excludes space and control characters. The field is cleared and selected
      // before super.handleKeys runs, so that call sees it as the focused item.
      this.inputField.setText("");
      this.addItem(this.inputField);
      this.selectItem(this.inputField);
      this.editing = true;
    }

    // Holds the text as it was before this key, so it can be compared afterwards.
    String previousText = "";
    if(this.editing) {
      // While filtering, keys 12, 13 and 16 go to the controller and are cleared so the field
      // never sees them; only one of them is passed per call.
      if(keys[12]) {
        keys[12] = false;
        this.controller.handleKey(12);
      } else if(keys[13]) {
        keys[13] = false;
        this.controller.handleKey(13);
      } else if(keys[16]) {
        keys[16] = false;
        this.controller.handleKey(16);
      }

      previousText = this.inputField.getText();
    }

    // Normal dispatch to the focused item, which is the filter field while editing.
    super.handleKeys(keys, keysHeld, typedChars);
    if(this.editing) {
      // An emptied field ends filtering: focus returns to the list and the field is removed.
      if(this.inputField.getText().equals("")) {
        this.selectItem(this.controller);
        this.removeItem(this.inputField);
        this.editing = false;
      }

      // The filter is reapplied only when the text changed. On the first key the previous text is
      // empty, so typing a gives a and filters on a. Emptying the field filters once with an empty
      // string.
      if(!this.inputField.getText().equals(previousText)) {
        this.controller.filter(this.inputField.getText());
      }
    }

    // Always reports the keys as handled.
    return true;
  }
}
