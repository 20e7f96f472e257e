/*
 * Signs in to this service with a Yahoo ID (spaced, in capitals) and a wrong Yahoo password
 * already on the form, opens the Yahoo tab, and runs four tests in name order that share the tab
 * and the stub's state. They cover empty fields and a wrong password; sign-in with presence,
 * filtering, status, chat, BUZZ and sign-out; a sign-in that is then taken over from elsewhere;
 * and offline messages with invitations. Helpers read the selected row, a page's shown messages
 * and a contact by ID, and type a key.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Yahoo! sign in, buddy list, presence, messages (offline too), BUZZ, status, invitations,
 * sign out, errors. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class YahooTest {
  static PageManager pm;
  static EditScreen tab;
  static int port;

  @BeforeClass
  public static void start() throws Exception {
    pm = Midlet.startEnglish();
    port = stub.ChatServer.port;
    pm.profileScreen.yahooIdField.setText(" Bob.Tran ");
    pm.profileScreen.yahooPwField.setText("nope");
    Midlet.signIn("bob", "bob123");
    tab = pm.buddyScreen;
    Midlet.run(() -> pm.selectByName(UiStrings.getYahoo()));
  }

  static Object selected() {
    return tab.items.elementAt(tab.selectedIndex);
  }

  static String shown(ItemList page) throws Exception {
    Object history = page instanceof ChatItem ? ((ChatItem) page).history : page;
    // The messages are compared as the Vector's toString text.
    return Midlet.get(history, "messages").toString();
  }

  static UserInfo contact(String id) {
    for (int i = 0; i < tab.body.buddyItems.size(); i++) {
      ContactInfo row = (ContactInfo) tab.body.buddyItems.elementAt(i);
      // Null when the ID has no row, e.g. while offline rows are hidden or a filter is typed.
      if (row.name.equals(id)) return row.userInfo;
    }
    return null;
  }

  static void type(char c) throws Exception {
    Midlet.run(() -> GameCanvas.instance.keyPressed(c));
    Midlet.run(() -> GameCanvas.instance.keyReleased(c));
  }

  @Test
  public void a_emptyFieldsAndWrongPassword() throws Exception {
    // The tab shows the ID lowercased with its spaces still there; they are trimmed only on
    // sign-in.
    assertEquals(" bob.tran ", tab.idField.getText());
    assertEquals("nope", tab.passwordField.getText());
    tab.passwordField.setText("");
    Midlet.choose(UiStrings.getSignIn());
    // An empty password sends nothing and selects the password row; a blank ID selects the ID row.
    assertSame(tab.passwordField, selected());
    tab.passwordField.setText("nope");
    tab.idField.setText(" ");
    Midlet.choose(UiStrings.getSignIn());
    assertSame(tab.idField, selected());

    tab.idField.setText(" Bob.Tran ");
    Midlet.choose(UiStrings.getSignIn());
    assertEquals("bob.tran", tab.idField.getText());
    // The ID record is saved before the answer arrives.
    assertEquals("bob.tran", new String(ViTalk.loadRecord("YahooID")));
    Midlet.waitFor(() -> UiStrings.getWrongYahooCredentials().equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
    assertTrue(tab.items.contains(tab.idField));
    assertNull(Peer.stub("yahooOnline", "bob.tran"));
  }

  @Test
  public void b_signInPresenceChatBuzzStatusSignOut() throws Exception {
    tab.passwordField.setText("ybob123");
    Midlet.choose(UiStrings.getSignIn());
    Midlet.waitFor(() -> UiStrings.getInviteYahooFriends().equals(Midlet.message()));
    // Taken before Yes: the invite request 66,12 has an empty body, so its frame is 12 bytes
    // (length, type, service).
    int sent = NetworkManager.sentBytes;
    Midlet.choose(UiStrings.getYes());
    // A record keyed by the Yahoo ID holds 1 once Yes is chosen.
    assertEquals(1, ViTalk.loadRecord("xpambob.tran")[0]);
    Midlet.waitFor(() -> NetworkManager.sentBytes == sent + 12);
    Midlet.waitFor(() -> contact("carol.le") != null);
    assertEquals("ybob123", new String(ViTalk.loadRecord("YahooPW")));
    assertNotNull(PageManager.loadBuddyList(true, "bob.tran"));
    assertNotEquals(-1, PageManager.loadCsValue(true));

    Peer alice = new Peer(port);
    // Login 10,7 for alice.nguyen: status 1, checksum -1. bob.tran lists her, so the stub sends
    // him her presence.
    alice.send(10, 7, "alice.nguyen", "yalice123", 1, -1);
    alice.expect(40, 2);
    Midlet.waitFor(() -> ("Y! alice.nguyen" + UiStrings.getHasOnline()).equals(Midlet.alert(0)));
    assertEquals(1, contact("alice.nguyen").getPresence());
    Midlet.choose(UiStrings.getShowHideOffline());
    assertNull(contact("carol.le"));
    // In QWERTY mode a typed 'x' filters the rows so alice is hidden, and backspace (8) brings her
    // back.
    TextInputField.qwertyMode = true;
    type('x');
    assertNull(contact("alice.nguyen"));
    type((char) 8);
    assertNotNull(contact("alice.nguyen"));
    Midlet.choose(UiStrings.getShowHideOffline());

    alice.send(16, 7, "Lunch");
    Midlet.waitFor(() -> "Lunch".equals(contact("alice.nguyen").getStatus()));
    Midlet.choose(UiStrings.getStatus());
    ((InputScreen) pm.getSelectedItem()).field.setText("Busy ");
    Midlet.choose(UiStrings.getOk());
    DataInputStream status = alice.expect(31, 2);
    assertEquals(2, status.readInt());
    assertEquals("bob.tran", readString(status));
    assertEquals("Busy", readString(status));

    Midlet.run(() -> {
      while (!tab.body.handleKey(12)) ;
      tab.body.handleKey(13);
    });
    assertEquals("alice.nguyen", tab.body.getSelectedContact().name);
    Midlet.choose(UiStrings.getChat());
    ChatItem chat = (ChatItem) pm.getSelectedItem();
    assertEquals("Y! alice.nguyen", chat.text);
    alice.send(20, 7, "alice.nguyen", "bob.tran", "hi bob");
    Midlet.waitFor(() -> shown(chat).contains("hi bob"));
    chat.input.setText("hi alice");
    Midlet.choose(UiStrings.getSend());
    DataInputStream message = alice.expect(20, 2);
    assertEquals(2, message.readInt());
    assertEquals("bob.tran", readString(message));
    assertEquals("hi alice", readString(message));
    Midlet.choose("BUZZ!");
    DataInputStream buzz = alice.expect(27, 2);
    assertEquals(2, buzz.readInt());
    assertEquals("bob.tran", readString(buzz));
    alice.send(27, 7, "alice.nguyen", "bob.tran");
    // An incoming BUZZ shows as a line ending "BUZZ!]".
    Midlet.waitFor(() -> shown(chat).endsWith("BUZZ!]"));

    Midlet.run(() -> pm.selectByName(UiStrings.getYahoo()));
    Midlet.choose(UiStrings.getSignOutYahoo());
    assertEquals(UiStrings.getAreYouSure(), Midlet.message());
    Midlet.choose(UiStrings.getYes());
    assertTrue(tab.items.contains(tab.idField));
    // Signing out of Yahoo sends alice presence 0 for bob.tran.
    DataInputStream gone = alice.expect(30, 2);
    assertEquals(2, gone.readInt());
    assertEquals("bob.tran", readString(gone));
    assertEquals(0, gone.readInt());
  }

  @Test
  public void c_savedListThenSignedInElsewhere() throws Exception {
    // The password field still holds ybob123 from test b, so this sign-in succeeds, and no
    // question appears this time.
    Midlet.choose(UiStrings.getSignIn());
    Midlet.waitFor(() -> Peer.stub("yahooOnline", "bob.tran") != null && !tab.body.loading);
    Thread.sleep(300);
    assertNull(Midlet.message());
    assertNotNull(contact("carol.le"));

    Peer other = new Peer(port);
    other.send(10, 7, "bob.tran", "ybob123", 1, -1);
    other.expect(40, 2);
    // Another connection signing in as bob.tran makes the stub send 42 here: an alert, and the tab
    // returns to the form.
    Midlet.waitFor(() -> UiStrings.getDisconnectYahoo().equals(Midlet.alert(0)));
    assertTrue(tab.items.contains(tab.idField));
  }

  @Test
  public void d_offlineMessageAndInvitations() throws Exception {
    Peer bob = new Peer(port);
    bob.send(10, 7, "bob.tran", "ybob123", 1, -1);
    bob.expect(40, 2);
    // carol.le is not connected, so the stub keeps this message for her next Yahoo sign-in.
    bob.send(20, 7, "bob.tran", "carol.le", "see you at 8");
    // waiting for carol.le: bob.tran's invitation (test b) and this message
    Object carol = Peer.stub("yahooAccounts", "carol.le");
    Midlet.waitFor(() -> ((java.util.List) Midlet.get(carol, "offline")).size() == 2);
    tab.idField.setText("carol.le");
    tab.passwordField.setText("ycarol123");
    Midlet.choose(UiStrings.getSignIn());
    Midlet.waitFor(() -> UiStrings.getInviteYahooFriends().equals(Midlet.message()));
    // Yes sends 66,12: the stub messages each ID on carol.le's Yahoo list, bob.tran among them.
    Midlet.choose(UiStrings.getYes());
    DataInputStream invitation = bob.expect(20, 2);
    assertEquals(2, invitation.readInt());
    assertEquals("carol.le", readString(invitation));
    assertTrue(readString(invitation).endsWith("add me: bob"));
    // The kept messages arrive as 21 at carol.le's sign-in and open a chat page from bob.tran.
    Midlet.waitFor(() -> Midlet.pages().lastElement() instanceof ChatItem);
    ChatItem chat = (ChatItem) Midlet.pages().lastElement();
    Midlet.waitFor(() -> shown(chat).contains("see you at 8"));
    assertEquals("Y! bob.tran", chat.text);
    assertTrue(shown(chat).contains("add me: bob"));
  }

  static String readString(DataInputStream in) throws Exception {
    // Same wire form as the stub's strings: an int count, then two bytes per char.
    char[] chars = new char[in.readInt()];
    for (int i = 0; i < chars.length; i++) chars[i] = in.readChar();
    return new String(chars);
  }
}
