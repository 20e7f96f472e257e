/*
 * alice, a raw Peer, sets her status text and enters the dating room. Then bob signs in through
 * the MIDlet, and his room page is built from the member list the server sends. rows flattens that
 * list: a type-1 row gives its nickname, as in the "Room 1 (1/1)" header, and every other row
 * gives name or name=note, each followed by ';'.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The dating room: member list and its updates, add a member, change place, close, open. */
public class DatingTest {
  static PageManager pm;

  static String rows() {
    StringBuffer b = new StringBuffer();
    for (Object o : pm.chatScreen.view.buddyItems) {
      ContactInfo row = (ContactInfo) o;
      b.append(row.type == 1 ? row.nickname : row.name + (row.note.equals("") ? "" : "=" + row.note)).append(';');
    }
    return b.toString();
  }

  @Test
  public void roomMembersAddChangePlaceCloseOpen() throws Exception {
    pm = Midlet.startEnglish();
    Peer alice = new Peer(stub.ChatServer.port);
    alice.login("alice", "alice123");
    alice.send(16, 2, "Hello");
    alice.send(70, 2, "Dating");
    alice.expect(70, 2);
    Midlet.signIn("bob", "bob123"); // Dating is Yes on the form: the room comes with the sign-in
    Midlet.waitFor(() -> pm.chatScreen != null && "Room 1 (1/1);alice=Hello;".equals(rows()));
    // alice hears of bob joining as type 71 and of him leaving as type 72, each carrying his ID.
    assertEquals("bob", Peer.readString(alice.expect(71, 2)));

    Peer carol = new Peer(stub.ChatServer.port);
    carol.login("carol", "carol123");
    carol.send(70, 2, "Dating");
    Midlet.waitFor(() -> "Room 1 (2/2);alice=Hello;carol;".equals(rows()));
    carol.send(16, 2, "Anyone?");
    Midlet.waitFor(() -> rows().endsWith(";carol=Anyone?;"));
    // Closing carol's socket takes her off the list, and the header count goes back to 1/1.
    carol.socket.close();
    Midlet.waitFor(() -> "Room 1 (1/1);alice=Hello;".equals(rows()));
    assertEquals("carol", Peer.readString(alice.expect(72, 2)));

    Midlet.run(() -> pm.selectItem(pm.chatScreen));
    // Key 13 on the room list, then Add, opens the add-friend form with alice's ID in item 1.
    Midlet.run(() -> pm.chatScreen.view.handleKey(13));
    Midlet.choose(UiStrings.getAdd());
    assertEquals(UiStrings.getAddFriend(), pm.getSelectedItem().text);
    assertEquals("alice", ((TextInputField) pm.getSelectedItem().items.elementAt(1)).getText());
    Midlet.choose(UiStrings.getCancel());

    Midlet.run(() -> pm.selectItem(pm.chatScreen));
    Midlet.choose(UiStrings.getChangePlace());
    // Change place moves bob to an empty room 2, and alice is told that he left.
    Midlet.waitFor(() -> "Room 2 (0/0);".equals(rows()));
    assertEquals("bob", Peer.readString(alice.expect(72, 2)));

    Midlet.choose(UiStrings.getClose());
    assertFalse(pm.containsItem(UiStrings.getDating()));
    Midlet.run(() -> pm.selectItem(pm.accountScreen));
    Midlet.choose(UiStrings.getOtherTools());
    Midlet.choose(UiStrings.getDating());
    assertSame(pm.chatScreen, pm.getSelectedItem());
    Thread.sleep(300); // still in room 2: no new request
    assertEquals("Room 2 (0/0);", rows());
  }
}
