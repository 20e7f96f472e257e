/*
 * Opens the sign-in form once and runs two tests on it in name order. The first covers a wrong
 * password, the Yahoo rows shown and hidden, and the forgotten-password request sent by SMS. The
 * second signs in as alice while another connection already holds her session, then checks the
 * keep-alive.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Sign in (conflict, success), wrong password, Yahoo rows, forgotten password by SMS. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SignInTest {
  static PageManager pm;
  static LoginScreen2 form;
  static int port;

  @BeforeClass
  public static void start() throws Exception {
    pm = Midlet.startEnglish();
    port = stub.ChatServer.port;
    Midlet.choose(UiStrings.getSignInNow());
    form = pm.profileScreen;
  }

  @Test
  public void a_wrongPasswordYahooRowsForgottenPassword() throws Exception {
    form.viskyIdField.setText("Bob");
    form.viskyPwField.setText("nope");
    // The stub looks IDs up exactly and "Bob" with "nope" does not match, so it answers 3,1 with 1
    // and no session id is set.
    Midlet.choose(UiStrings.getSignIn());
    Midlet.waitFor(() -> UiStrings.getWrongCredentials().equals(Midlet.message()));
    assertNull(HomeCommands.sessionId);
    Midlet.choose(UiStrings.getOk());

    // The first toggle adds the Yahoo rows and selects the Yahoo ID row; the second removes them
    // again.
    Midlet.choose(UiStrings.getYahooToggle());
    assertTrue(form.items.contains(form.yahooPwField));
    assertSame(form.yahooIdField, form.items.elementAt(form.selectedIndex));
    Midlet.choose(UiStrings.getYahooToggle());
    assertFalse(form.items.contains(form.yahooIdField));

    form.viskyIdField.setText("");
    // With an empty ID the help text shows instead of a confirmation.
    Midlet.choose(UiStrings.getForgetPassword());
    assertEquals(UiStrings.getForgetPasswordHelp(), Midlet.message());
    Midlet.choose(UiStrings.getOk());
    form.viskyIdField.setText("bob");
    Midlet.choose(UiStrings.getForgetPassword());
    assertEquals(UiStrings.getPasswordSentId() + "bob)", Midlet.message());
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The sms connection prints each message it sends, so System.out is captured, and restored in
    // finally even if the wait fails.
    System.setOut(new PrintStream(printed, true));
    try {
      Midlet.choose(UiStrings.getYes());
      Midlet.waitFor(() -> UiStrings.getPasswordWait().equals(Midlet.message()));
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString(), printed.toString().contains("SMS sent to sms://5550: VITALK PASS bob"));
    Midlet.choose(UiStrings.getOk());
  }

  @Test
  public void b_signsInAnywayOverTheOtherSession() throws Exception {
    Peer other = new Peer(port);
    // With alice already online, the stub answers the client's login with 2; choosing Yes logs in
    // again on the same connection, which signs the other session out.
    assertEquals(0, other.login("alice", "alice123"));
    // The status record saved for alice is sent at sign-in; the stub account's status shows it
    // below.
    ViTalk.saveRecord("statusalice", "Out to lunch".getBytes());
    form.viskyIdField.setText("alice");
    form.viskyPwField.setText("alice123");
    Midlet.choose(UiStrings.getSignIn());
    Midlet.waitFor(() -> UiStrings.getLoginConflictText().equals(Midlet.message()));
    Midlet.choose(UiStrings.getYes());
    Midlet.waitFor(() -> pm.containsItem(UiStrings.getViTalk()));
    assertTrue(pm.containsItem(UiStrings.getYahoo()));
    assertTrue(pm.containsItem(UiStrings.getDating()));
    assertFalse(pm.containsItem(form.text));
    // The client's session id must equal the one the stub keeps for alice's connection.
    assertEquals(Midlet.get(Peer.stub("online", "alice"), "sessionId"), HomeCommands.sessionId);
    Midlet.waitFor(() -> "Out to lunch".equals(Midlet.get(Peer.stub("accounts", "alice"), "status")));
    assertNull(Midlet.message());

    // the keep-alive carries the session id; the stub answers only its own session
    Thread.sleep(500);
    int received = NetworkManager.receivedBytes;
    // Setting tickCounter to 1999 is how the test brings on the keep-alive; growth by 4 then shows
    // an answer came back.
    Midlet.set(pm, "tickCounter", 1999);
    Midlet.waitFor(() -> NetworkManager.receivedBytes == received + 4);
  }
}
