/*
 * Fills the registration form, the SignupScreen reached as optionsScreen through
 * OpenSecondMenuAction, and checks what the stub stores and what the MIDlet shows or sends. fill
 * sets five fields, three of them private and set by reflection, then runs Register. An accepted
 * ID returns to mainPanel, lower-cased, with the ID and password copied into the sign-in fields
 * and the record store. A taken ID and an account that must be activated by SMS get message boxes,
 * while bad input is caught by the form before anything is sent.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** Register a new ID; the server's answers; the form's checks; cancel. */
public class RegisterTest {
  static SignupScreen form;

  static void fill(String id, String password, String retype, String fullName, String inviter) throws Exception {
    form.nameField.setText(id);
    form.passwordField.setText(password);
    ((TextInputField) Midlet.get(form, "retypeField")).setText(retype);
    ((TextInputField) Midlet.get(form, "fullNameField")).setText(fullName);
    ((TextInputField) Midlet.get(form, "inviterField")).setText(inviter);
    Midlet.choose(UiStrings.getRegister());
  }

  static String storedPassword(String id) throws Exception {
    Object account = Peer.stub("accounts", id);
    // Returns null when the stub holds no account under the ID.
    return account == null ? null : (String) Midlet.get(account, "password");
  }

  @BeforeClass
  public static void start() throws Exception {
    form = Midlet.startEnglish().optionsScreen;
  }

  @Test
  public void registersThenExistsThenMustActivateBySms() throws Exception {
    PageManager pm = Midlet.pm;
    Midlet.run(new OpenSecondMenuAction(pm.mainPanel));
    // "Dave_1" is stored as "dave_1", and alice is named as the inviter.
    fill("Dave_1", "pw1", "pw1", "Dave Do", "alice");
    Midlet.waitFor(() -> pm.getSelectedItem() == pm.mainPanel);
    assertEquals("pw1", storedPassword("dave_1"));
    assertEquals("dave_1", pm.profileScreen.viskyIdField.getText());
    assertEquals("pw1", pm.profileScreen.viskyPwField.getText());
    // The new ID and password are also saved in the "ViskyID" and "ViskyPW" records for later
    // sign-ins.
    assertEquals("dave_1", new String(ViTalk.loadRecord("ViskyID")));
    assertEquals("pw1", new String(ViTalk.loadRecord("ViskyPW")));
    assertFalse(pm.containsItem(form.text));
    assertNull(Midlet.message());

    Midlet.choose(UiStrings.getGetNewId());
    // Registering the existing "dave_1" again gets the ID-exists message.
    fill("dave_1", "x", "x", "Dave", "");
    Midlet.waitFor(() -> UiStrings.getIdExist().equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());

    // System.out is captured because the emulator prints the SMS it sends. The finally block puts
    // the real stream back even if a wait times out.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      fill("eve", "pw2", "pw2", "Eve", "");
      Midlet.waitFor(() -> UiStrings.getMustSendSms().equals(Midlet.message()));
      assertEquals("pw2", storedPassword("eve"));
      Midlet.choose(UiStrings.getOk());
      Midlet.waitFor(() -> UiStrings.getWaitActiveSms().equals(Midlet.message()));
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString(), printed.toString().contains("SMS sent to sms://5550: VITALK ACTIVE eve"));
    Midlet.choose(UiStrings.getOk());
  }

  @Test
  public void refusesBadFormsAndCancelDisconnects() throws Exception {
    Midlet.run(new OpenSecondMenuAction(Midlet.pm.mainPanel));
    // Each of these IDs raises the message in alert slot 1, clears the ID field and selects it
    // again.
    String[] badIds = {"ab", "bad id!", "Admin"};
    for (String id : badIds) {
      fill(id, "pw", "pw", "Name", "");
      assertEquals(UiStrings.getCannotUseId(), Midlet.alert(1));
      assertEquals("", form.nameField.getText());
      assertSame(form.nameField, form.items.elementAt(form.selectedIndex));
    }
    // An empty password, an empty retype and a retype that differs only in case all raise the
    // retype prompt and select the password field.
    String[][] badPasswords = {{"", ""}, {"pw", ""}, {"pw", "pW"}};
    for (String[] p : badPasswords) {
      fill("frank", p[0], p[1], "Frank", "");
      assertEquals(UiStrings.getRetypePasswordPrompt(), Midlet.alert(1));
      assertSame(form.passwordField, form.items.elementAt(form.selectedIndex));
    }
    // An empty full name only selects that field: no message appears and no account is stored.
    fill("frank", "pw", "pw", "", "");
    assertSame(Midlet.get(form, "fullNameField"), form.items.elementAt(form.selectedIndex));
    assertNull(Midlet.message());
    assertNull(storedPassword("frank"));

    synchronized (stub.ChatServer.class) { // the stub does not answer before the cancel
      // While the stub is held, the form shows the Registering box. Cancel then closes both the
      // box and the connection.
      fill("frank", "pw", "pw", "Frank", "");
      assertEquals(UiStrings.getRegistering(), Midlet.message());
      Midlet.choose(UiStrings.getCancel());
      assertFalse(NetworkManager.isConnected());
      assertNull(Midlet.message());
    }
  }
}
