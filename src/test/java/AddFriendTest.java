/*
 * The tests run in name order and share one started app signed in as alice, plus two extra
 * accounts made through Peer against the stub server. Test a covers friend requests from others
 * and adding from a chat and from the dating room. Test b checks the add form's field checks, a
 * duplicate ID, and failed adds. Results are read from the UI and from the stub server's stored
 * account data.
 */
import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Add a friend (form checks, duplicate, the server's answers), answer another's request. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AddFriendTest {
  static PageManager pm;
  static Peer dave, erin;

  /** A new user, registered and signed in. */
  static Peer user(String id) throws Exception {
    StringBuffer hex = new StringBuffer();
    // The same coding as TextCodec: 0x10000 | c keeps leading zeros, and substring(1) drops the
    // extra digit, so each char gives four hex digits.
    for (char c : id.toCharArray()) hex.append(Integer.toHexString(0x10000 | c).substring(1));
    Peer p = new Peer(stub.ChatServer.port);
    // Sends the register request with the coded ID as both name and password, which is why
    // login(id, id) works afterwards.
    p.send(0x34, 13, hex.toString(), hex.toString(), id, "alice");
    // Waits for the register answer before signing in.
    p.expect(2, 1);
    p.login(id, id);
    return p;
  }

  /** The open add-friend form's field at the index (1 ID, 3 group). */
  static TextInputField field(int index) {
    return (TextInputField) pm.getSelectedItem().items.elementAt(index);
  }

  static void submit(String id, String group) throws Exception {
    field(1).setText(id);
    field(3).setText(group);
    Midlet.choose(UiStrings.getOk());
  }

  @SuppressWarnings("unchecked")
  static List<String> friends(String id) throws Exception {
    // Reads the stub server's saved groups for the account and returns its Friends list.
    return ((Map<String, List<String>>) Midlet.get(Peer.stub("accounts", id), "groups")).get("Friends");
  }

  @BeforeClass
  public static void signIn() throws Exception {
    pm = Midlet.startEnglish();
    dave = user("dave");
    erin = user("erin");
    erin.send(70, 2, "");
    Midlet.signIn("alice", "alice123");
  }

  @Test
  public void a_addsFriendsAndAnswersRequests() throws Exception {
    ConnectionController list = pm.accountScreen.controller;

    dave.send(1009, 1001, "alice", "Friends");
    // dave's request is declined and erin's accepted; the asserts then expect erin on the server
    // and in the local Friends group, and dave nowhere in the list.
    Midlet.waitFor(() -> ("dave" + UiStrings.getAddedYou()).equals(Midlet.message()));
    Midlet.choose(UiStrings.getNo());
    erin.send(1009, 1001, "alice", "Friends");
    Midlet.waitFor(() -> ("erin" + UiStrings.getAddedYou()).equals(Midlet.message()));
    Midlet.choose(UiStrings.getYes());
    Midlet.waitFor(() -> (UiStrings.getAddPrefix() + "erin" + UiStrings.getSuccessSuffix()).equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
    assertTrue(friends("alice").contains("erin"));
    assertFalse(list.contains("dave"));
    assertTrue(list.buddyList.findGroup("Friends").items.contains(list.buddyList.findUser("erin")));

    // from a chat with dave: a group typed in another case joins the existing one
    dave.send(20, 2, "dave", "alice", "hi");
    Midlet.waitFor(() -> pm.containsItem("dave"));
    Midlet.run(() -> pm.selectByName("dave"));
    Midlet.choose(UiStrings.getAddId());
    assertEquals("dave", field(1).getText());
    // The group is typed as FRIENDS, yet dave must end up in the existing Friends group.
    submit("dave", "FRIENDS");
    Midlet.waitFor(() -> (UiStrings.getAddPrefix() + "dave" + UiStrings.getSuccessSuffix()).equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
    // Presence 1 is online, since dave's peer is still connected; he must also be in the saved
    // copy, and dave's peer must get a packet naming alice.
    assertEquals(1, list.buddyList.findUser("dave").getPresence());
    assertNotNull(PageManager.loadBuddyList(false, "alice").findUser("dave"));
    assertEquals("alice", Peer.readString(dave.expect(4, 3)));
    // The server's Friends list now counts four, erin and dave included.
    assertEquals(4, friends("alice").size());

    // from the dating room: the form holds the member's ID; Cancel closes it
    Midlet.run(() -> pm.selectByName(UiStrings.getDating()));
    // Waits until the room has more than one row, so the key press can select a member; the form
    // opened from that member must hold erin.
    Midlet.waitFor(() -> pm.chatScreen.view.buddyItems.size() > 1);
    Midlet.run(() -> pm.chatScreen.view.handleKey(13));
    Midlet.choose(UiStrings.getAdd());
    assertEquals("erin", field(1).getText());
    Midlet.choose(UiStrings.getCancel());
    assertFalse(pm.containsItem(UiStrings.getAddFriend()));
  }

  @Test
  public void b_formChecksDuplicateAndFailures() throws Exception {
    Midlet.run(() -> pm.selectItem(pm.accountScreen));
    Midlet.choose(UiStrings.getFriendsManagement());
    Midlet.choose(UiStrings.getAddFriendDialog());
    ItemList form = pm.getSelectedItem();
    submit("", "Friends");
    // An empty ID keeps the focus on the ID field; below, a blank group moves it to the group
    // field.
    assertSame(field(1), form.items.elementAt(form.selectedIndex));
    submit("x", " ");
    assertSame(field(3), form.items.elementAt(form.selectedIndex));
    // BOB differs only in case from a contact already held, and is refused as already added.
    submit("BOB", "Work");
    assertEquals(UiStrings.getIdAlreadyAdded(), Midlet.message());
    Midlet.choose(UiStrings.getOk());
    submit("nobody", "Friends");
    // An unknown ID brings the failure text; the form is then opened again through the menu before
    // the self-add.
    Midlet.waitFor(() -> UiStrings.getAddFriendFailed().equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
    Midlet.choose(UiStrings.getFriendsManagement());
    Midlet.choose(UiStrings.getAddFriendDialog());
    submit("alice", "Friends");
    // Adding yourself shows the server's error text after the error prefix.
    Midlet.waitFor(() -> (UiStrings.getErrorPrefix() + "You cannot add yourself.").equals(Midlet.message()));
  }
}
