/*
 * bob signs in through the MIDlet while alice and carol are online as Peers, then uses Friends
 * management on rows of his contact list. Each result is checked in the MIDlet's own list and, by
 * reflection, in the stub's account record for bob. The tests run in name order: a_ meets only
 * refusals and changes nothing, because b_ starts from a group named Work. b_ then renames it,
 * moves carol, deletes the group and alice, and puts carol on the ignore list and takes her off
 * again.
 */
import static org.junit.Assert.*;

import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Rename a group, move an ID, delete, the ignore list (kept and applied by the server). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ManageContactsTest {
  static PageManager pm;
  static ConnectionController list;
  static Peer alice, carol;

  @BeforeClass
  public static void signIn() throws Exception {
    pm = Midlet.startEnglish();
    alice = new Peer(stub.ChatServer.port);
    alice.login("alice", "alice123");
    carol = new Peer(stub.ChatServer.port);
    carol.login("carol", "carol123");
    Midlet.signIn("bob", "bob123");
    list = pm.accountScreen.controller;
    Midlet.waitFor(() -> list.contains("carol"));
  }

  /** Selects the row, then runs the Friends management entry. */
  static void manage(String row, String entry) throws Exception {
    // Everything runs as one task on the loop: select the account page, press 12 until it returns
    // true, then press 13 until the row's name matches or the key returns true.
    Midlet.run(() -> {
      pm.selectItem(pm.accountScreen);
      while (!list.handleKey(12));
      while (!list.getSelectedContact().name.equals(row) && !list.handleKey(13));
    });
    Midlet.choose(UiStrings.getFriendsManagement());
    Midlet.choose(entry);
  }

  static Object bob(String field) throws Exception {
    // A field of bob's Account object in the stub's "accounts" map.
    return Midlet.get(Peer.stub("accounts", "bob"), field);
  }

  static void ok(String message) throws Exception {
    Midlet.waitFor(() -> message.equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
  }

  @Test
  public void a_refusals() throws Exception {
    int pages = Midlet.pages().size();
    // Rename/Move on the Agent row opens no page, so the page count stays the same.
    manage(UiStrings.getAgent(), UiStrings.getRenameMoveId());
    assertEquals(pages, Midlet.pages().size());
    manage("Work", UiStrings.getRenameMoveId());
    ((InputScreen) pm.getSelectedItem()).field.setText("Friends");
    Midlet.choose(UiStrings.getOk());
    ok(UiStrings.getGroupNameExists());
    Midlet.choose(UiStrings.getClose());
    // Delete on Work is refused with a warning, and the group stays in the list.
    manage("Work", UiStrings.getDelete());
    ok(UiStrings.getDeleteEmptyGroupWarning());
    assertNotNull(list.buddyList.findGroup("Work"));
    manage("Work", UiStrings.getIgnoreList());
    Midlet.waitFor(() -> pm.getSelectedItem().text.equals(UiStrings.getIgnoreList()));
    // With the ID field left empty, Add/Delete keeps the ignore-list page open.
    Midlet.choose(UiStrings.getAdd() + "/" + UiStrings.getDelete());
    assertTrue(pm.containsItem(UiStrings.getIgnoreList()));
    Midlet.choose(UiStrings.getCancel());
  }

  @Test
  public void b_renameMoveDeleteIgnore() throws Exception {
    manage("Work", UiStrings.getRenameMoveId());
    ((InputScreen) pm.getSelectedItem()).field.setText("Office");
    Midlet.choose(UiStrings.getOk());
    ok(UiStrings.getRenameGroupSuccess());
    // The stub's group map keys must read [Friends, Office], in the map's own order.
    Midlet.waitFor(() -> ((Map) bob("groups")).keySet().toString().equals("[Friends, Office]"));

    manage("carol", UiStrings.getRenameMoveId());
    ItemList form = pm.getSelectedItem();
    Choice groups = (Choice) form.items.elementAt(4);
    // Key 14 on the group choice at item 4 changes the text of item 2 to Friends, the target of
    // the move.
    Midlet.run(() -> groups.handleKey(14));
    assertEquals("Friends", ((TextInputField) form.items.elementAt(2)).getText());
    Midlet.choose(UiStrings.getOk());
    ok(UiStrings.getMoveIdSuccess());
    manage("Office", UiStrings.getDelete());
    ok(UiStrings.getDeleteSuccess() + "Office");
    manage("alice", UiStrings.getDelete());
    ok(UiStrings.getDeleteSuccess() + "alice");
    // After the moves and deletes, the list holds only Agent and Friends, Friends holds only
    // carol, and the stub stores {Friends=[carol]}. The list saved locally for bob still finds
    // carol.
    assertEquals("[" + UiStrings.getAgent() + ", Friends]", java.util.Arrays.toString(list.getGroupNames()));
    assertEquals(1, list.buddyList.findGroup("Friends").items.size());
    assertTrue(list.buddyList.findGroup("Friends").items.contains(list.buddyList.findUser("carol")));
    Midlet.waitFor(() -> bob("groups").toString().equals("{Friends=[carol]}"));
    assertNotNull(PageManager.loadBuddyList(false, "bob").findUser("carol"));

    // ignore carol: the server drops her messages; then take her off the list again
    manage("carol", UiStrings.getIgnoreList());
    Midlet.waitFor(() -> pm.getSelectedItem().text.equals(UiStrings.getIgnoreList()));
    ItemList page = pm.getSelectedItem();
    // When nothing is ignored yet, the choice at item 1 shows "---".
    assertEquals("---", ((Choice) page.items.elementAt(1)).getSelected());
    ((TextInputField) page.items.elementAt(3)).setText("carol");
    Midlet.choose(UiStrings.getAdd() + "/" + UiStrings.getDelete());
    ok(UiStrings.getAddPrefix() + "carol" + UiStrings.getSuccessSuffix());
    Midlet.waitFor(() -> ((Set) bob("ignored")).contains("carol"));
    // Both send to bob, but only alice's message opens a chat page; the server drops carol's.
    // Waiting for alice's page gives carol's message time to arrive if it were passed on.
    carol.send(20, 2, "carol", "bob", "hi");
    alice.send(20, 2, "alice", "bob", "hi");
    Midlet.waitFor(() -> pm.containsItem("alice"));
    assertFalse(pm.containsItem("carol"));

    manage("carol", UiStrings.getIgnoreList());
    Midlet.waitFor(() -> pm.getSelectedItem().text.equals(UiStrings.getIgnoreList()));
    // Once carol is ignored, her ID is already in the field, and Add/Delete now takes her off the
    // list.
    assertEquals("carol", ((TextInputField) pm.getSelectedItem().items.elementAt(3)).getText());
    Midlet.choose(UiStrings.getAdd() + "/" + UiStrings.getDelete());
    ok(UiStrings.getDeleteSuccess() + "carol");
    Midlet.waitFor(() -> ((Set) bob("ignored")).isEmpty());
  }
}
