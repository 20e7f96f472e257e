/*
 * Test a starts a fresh stub server, picks English and signs in as alice with bob already online.
 * It then follows the list rows through presence alerts, status texts, the type-to-filter, hiding
 * offline contacts and collapsing a group. Test b runs after a and relies on its signed-in state:
 * it edits the saved list copy and signs in again, then registers a new ID with no contacts. rows
 * renders the list as compact text for comparison.
 */
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The buddy list from the server and from the saved copy, presence, status texts, filter. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuddyListTest {
  static PageManager pm;

  static String rows(ConnectionController list) {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < list.buddyItems.size(); i++) {
      ContactInfo row = (ContactInfo) list.buddyItems.elementAt(i);
      // The ternary covers the whole join: group rows show only their nickname, and contact rows
      // show the name, + when online, and =note when a note is set; bob+=At work; is bob online
      // with that status.
      b.append(row.type == 1 ? row.nickname : row.name + (row.userInfo.getPresence() == 1 ? "+" : "")
          + (row.note.equals("") ? "" : "=" + row.note)).append(';');
    }
    return b.toString();
  }

  static void type(int key, int typed) throws Exception {
    boolean[] keys = new boolean[21];
    // A key of -1 sets no key flag and passes only the typed char.
    if (key >= 0) keys[key] = true;
    Midlet.run(() -> pm.accountScreen.handleKeys(keys, new boolean[21], new int[] {typed}));
  }

  @Test
  public void a_listPresenceStatusFilterOfflineChat() throws Exception {
    pm = Midlet.start(Midlet.startServer());
    Midlet.choose(UiStrings.getYes());
    Midlet.choose("English");
    Peer bob = new Peer(stub.ChatServer.port);
    bob.login("bob", "bob123");
    bob.send(16, 2, "At work");
    Midlet.signIn("alice", "alice123");
    ConnectionController list = pm.accountScreen.controller;
    // The group header Friends (1/2) means one of two contacts online.
    Midlet.waitFor(() -> rows(list).endsWith(";Friends (1/2);bob+=At work;carol;"));
    assertTrue(rows(list).startsWith(UiStrings.getAgent()));
    assertNotNull(ViTalk.loadRecord("vbuddyalice"));
    assertNotEquals(-1, PageManager.loadCsValue(false));

    Peer carol = new Peer(stub.ChatServer.port);
    carol.login("carol", "carol123");
    Midlet.waitFor(() -> ("carol" + UiStrings.getHasOnline()).equals(Midlet.alert(0)));
    carol.send(16, 2, "Hi all");
    Midlet.waitFor(() -> rows(list).endsWith("Friends (2/2);bob+=At work;carol+=Hi all;"));
    carol.socket.close();
    Midlet.waitFor(() -> ("carol" + UiStrings.getHasOffline()).equals(Midlet.alert(0)));
    assertTrue(rows(list).endsWith("Friends (1/2);bob+=At work;carol=Hi all;"));

    // Typing R then o leaves only carol, so the filter matches ro inside carol regardless of case.
    type(-1, 'R');
    type(-1, 'o');
    assertEquals("carol=Hi all;", rows(list));
    // Two presses of key 19 bring back the full list.
    type(19, 0);
    type(19, 0);
    assertTrue(rows(list).endsWith(";Friends (1/2);bob+=At work;carol=Hi all;"));

    Midlet.choose(UiStrings.getFriendsManagement());
    Midlet.choose(UiStrings.getShowHideOffline());
    assertTrue(rows(list).endsWith(";Friends (1/2);bob+=At work;"));

    // Presses key 13 at most nine times until the selected row is the Friends group.
    for (int i = 0; i < 9 && !"Friends".equals(list.getSelectedContact().name); i++) type(13, 0);
    Midlet.choose(UiStrings.getOpenClose());
    assertTrue(rows(list).endsWith(";Friends (1/2);"));
    Midlet.choose(UiStrings.getOpenClose());
    type(13, 0);
    Midlet.choose(UiStrings.getChat());
    assertEquals("bob", pm.getSelectedItem().text);
  }

  static void signOutAndIn(String id, String password) throws Exception {
    Midlet.run(() -> pm.selectItem(pm.accountScreen));
    Midlet.choose(UiStrings.getSignOut());
    Midlet.choose(UiStrings.getYes());
    Midlet.choose(UiStrings.getOk());
    Midlet.signIn(id, password);
  }

  @Test
  public void b_savedListWithItsChecksumEmptyHint() throws Exception {
    // dave is added only to the saved copy, yet he must appear after the next sign-in.
    BuddyList saved = PageManager.loadBuddyList(false, "alice");
    saved.addContact("Friends", new UserInfo("dave", "", 0, "", "", ""));
    PageManager.saveBuddyList(saved, false, "alice");
    signOutAndIn("alice", "alice123");
    ConnectionController list = pm.accountScreen.controller;
    Midlet.waitFor(() -> rows(list).endsWith(";Friends (1/3);bob+=At work;carol;dave;"));

    Peer dave = new Peer(stub.ChatServer.port);
    // The register packet built as in AddFriendTest.user, where answer 0 means registered.
    dave.send(0x34, 13, "0064006100760065", "0064006100760065", "Dave", "alice");
    assertEquals(0, dave.expect(2, 1).readInt());
    signOutAndIn("dave", "dave");
    // An ID with no contacts shows an empty Friends (0/0) header, sets the empty flag and has a
    // hint.
    assertTrue(rows(pm.accountScreen.controller).endsWith(";Friends (0/0);"));
    assertEquals(true, Midlet.get(pm.accountScreen.controller, "empty"));
    assertNotNull(pm.accountScreen.controller.emptyHint);
  }
}
