/*
 * A second connection signs in as bob to watch alice, then the client signs in as alice with a
 * saved status and changes mode and message on the status page. Bob's packets show what watchers
 * receive: presence (30) and status text (31).
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;

import org.junit.Test;

/** Status mode and message, kept per ID and sent again at sign-in; the others see it. */
public class StatusTest {
  static PageManager pm;

  /** The next presence (30) or status text (31) bob gets: "id online" or "id text". */
  static String next(Peer bob, int type) throws Exception {
    // Service 2 bodies start with the protocol int, skipped here; 30 then carries ID and int
    // online, 31 ID and text.
    DataInputStream in = bob.expect(type, 2);
    in.readInt();
    return Peer.readString(in) + " " + (type == 30 ? "" + in.readInt() : Peer.readString(in));
  }

  /** Opens the status page, sets the choice and message, and saves. */
  static void status(int mode, String message) throws Exception {
    Midlet.choose(UiStrings.getStatus());
    ItemList page = pm.getSelectedItem();
    Choice choice = (Choice) page.items.elementAt(1);
    TextInputField field = (TextInputField) page.items.elementAt(3);
    // Checks the page opens on the current values: index 0 for statusMode 1, otherwise 1.
    assertEquals(MainMenuScreen.statusMode == 1 ? 0 : 1, choice.selectedIndex);
    assertEquals(MainMenuScreen.statusMessage, field.getText());
    // Key 15 flips the choice, so it is pressed only when the mode differs.
    if (choice.selectedIndex != mode) Midlet.run(() -> choice.handleKey(15));
    field.setText(message);
    Midlet.choose(UiStrings.getOk());
  }

  @Test
  public void statusModeAndMessage() throws Exception {
    pm = Midlet.startEnglish();
    Peer bob = new Peer(stub.ChatServer.port);
    bob.login("bob", "bob123");
    ViTalk.saveRecord("statusalice", "Busy".getBytes());
    Midlet.signIn("alice", "alice123");
    // At sign-in bob gets presence 1 first, then the saved text "Busy".
    assertEquals("alice 1", next(bob, 30));
    assertEquals("alice Busy", next(bob, 31));
    Midlet.waitFor(() -> Midlet.message() == null && pm.getSelectedItem() == pm.accountScreen);

    // The leading and trailing spaces are trimmed both in what bob receives and in the saved
    // record.
    status(0, " In a meeting ");
    assertEquals("alice In a meeting", next(bob, 31));
    assertEquals("In a meeting", new String(ViTalk.loadRecord("statusalice")));

    // Mode 1 is invisible: bob sees alice offline, gets no status text since the stub stays silent
    // while its status is 2, and the saved message is kept.
    status(1, "Away");
    assertEquals("alice 0", next(bob, 30));
    assertEquals("In a meeting", new String(ViTalk.loadRecord("statusalice")));
    assertEquals(2, Midlet.get(Peer.stub("online", "alice"), "status"));

    // Back to available: presence 1 comes before the text.
    status(0, "Back");
    assertEquals("alice 1", next(bob, 30));
    assertEquals("alice Back", next(bob, 31));
    assertEquals("Back", Midlet.get(Peer.stub("accounts", "alice"), "status"));
  }
}
