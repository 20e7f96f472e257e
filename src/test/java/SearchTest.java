/*
 * Registers 21 accounts through the stub server, signs in as bob, then drives the account tab's
 * search in name order: a three-page search with paging rows, taps and details; a phone search
 * with one result; a query with no match; and a page that arrives empty. The static pm and the
 * contacts screen's search view carry over from test to test, so each test starts where the
 * previous one left the screens. Helpers hex-code registration fields, join row names, build the
 * expected detail text and find a row's y on screen.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Search users, page through the results, see a user's details; nothing found. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchTest {
  static PageManager pm;

  @BeforeClass
  public static void signIn() throws Exception {
    pm = Midlet.startEnglish();
    Peer peer = new Peer(stub.ChatServer.port);
    for (int i = 10; i <= 30; i++) { // 21 accounts without phone: three pages of "user"
      // Type 0x34 on service 13 registers; the stub unhexes ID and password at four hex digits per
      // char, and "bob" is the inviter.
      peer.send(0x34, 13, hex("user" + i), hex("pw"), "User " + i, "bob");
      // The stub answers 2,1 with 0 only when the inviter is a known account, otherwise 2.
      assertEquals(0, peer.expect(2, 1).readInt());
    }
    Midlet.signIn("bob", "bob123");
  }

  static String hex(String text) {
    StringBuffer b = new StringBuffer();
    // Each char becomes four lowercase hex digits, e.g. "pw" gives "00700077".
    for (char c : text.toCharArray()) b.append(String.format("%04x", (int) c));
    return b.toString();
  }

  /**
   * Goes account tab, Other tools, Search, then types into the input page that Search opens; the
   * cast fails if another page is selected.
   */
  static void search(String text) throws Exception {
    Midlet.run(() -> pm.selectItem(pm.accountScreen));
    Midlet.choose(UiStrings.getOtherTools());
    Midlet.choose(UiStrings.getSearch());
    ((InputScreen) pm.getSelectedItem()).field.setText(text);
    Midlet.choose(UiStrings.getOk());
  }

  static String names(ItemListView view) {
    StringBuffer b = new StringBuffer();
    // Paging rows are list items too, so "Next page" and "Previous page" appear in the string
    // between the IDs.
    for (UserInfo u : view.items) b.append(u.getName()).append(';');
    return b.toString();
  }

  static String detail(String id, String name, String phone, String email) {
    return UiStrings.getViTalkId() + id + " " + UiStrings.getFullName() + name + " "
        + UiStrings.getPhoneNumber() + phone + " " + UiStrings.getEmail() + email;
  }

  /** Where row i of the list is drawn now, on the screen. */
  static int rowY(ItemListView view, int i) throws Exception {
    int rowHeight = (Integer) Midlet.get(view, "rowHeight");
    // Example: originY 10, view.y 30, rowHeight 20, scrollPos 0, row 1 gives 10+30+20+10 = 70, the
    // middle of the second row.
    return ItemList.originY + view.y + i * rowHeight + rowHeight / 2 - (Integer) Midlet.get(view, "scrollPos");
  }

  @Test
  public void a_searchesPagesAndShowsDetails() throws Exception {
    search("USER");
    Midlet.waitFor(() -> pm.getSelectedItem() == pm.contactsScreen);
    ItemListView view = pm.contactsScreen.searchView;
    // 21 matches at ten a page: (21+9)/10 = 3 pages, sorted by ID.
    assertEquals(3, view.pageCount);
    assertEquals("user10;user11;user12;user13;user14;user15;user16;user17;user18;user19;"
        + UiStrings.getNextPage() + ";", names(view));
    Midlet.choose(UiStrings.getDetail());
    // Registration left phone and e-mail empty, so both show as unknown.
    assertEquals(detail("user10", "User 10", UiStrings.getUnknown(), UiStrings.getUnknown()), Midlet.message());
    Midlet.choose(UiStrings.getOk());

    Midlet.run(() -> view.handleKey(12)); // up from the first user wraps to "Next page"
    Midlet.choose(UiStrings.getSelect());
    // The page index alone is not enough: the wait also needs the message to be gone before the
    // rows are read.
    Midlet.waitFor(() -> view.pageIndex == 1 && Midlet.message() == null);
    assertTrue(names(view).startsWith(UiStrings.getPreviousPage() + ";user20;"));
    assertTrue(names(view).endsWith(";user29;" + UiStrings.getNextPage() + ";"));
    // Row 0 on page 1 is the "Previous page" row, so its command is Select; row 1 is a user, so
    // Detail.
    Midlet.tap(60, rowY(view, 0)); // a tap selects the row and offers its command
    assertEquals(0, view.selectedIndex);
    assertEquals(UiStrings.getSelect(), view.action.label);
    Midlet.tap(60, rowY(view, 1));
    assertEquals(1, view.selectedIndex);
    assertEquals(UiStrings.getDetail(), view.action.label);
    // From row 1, two ups reach row 0 and then wrap to the last row, "Next page".
    Midlet.run(() -> view.handleKey(12));
    Midlet.run(() -> view.handleKey(12));
    Midlet.choose(UiStrings.getSelect());
    Midlet.waitFor(() -> view.pageIndex == 2 && Midlet.message() == null);
    // Page 2 holds only user30: a previous-page row and no next-page row.
    assertEquals(UiStrings.getPreviousPage() + ";user30;", names(view));
    Midlet.run(() -> view.handleKey(12));
    Midlet.choose(UiStrings.getSelect());
    Midlet.waitFor(() -> view.pageIndex == 1 && Midlet.message() == null);

    search("0912000001"); // by phone; one page, no paging rows
    Midlet.waitFor(() -> view.pageIndex == 0 && Midlet.message() == null);
    // The stub matches the phone field as well as ID and full name.
    assertEquals("alice;", names(view));
    assertEquals("alice@example.com", view.items[0].getEmail()); // the row shows it in brackets
    // Row 5 lies below the single row, a point inside the view where the list does not reach.
    int y = rowY(view, 5); // dragging a list that fits keeps it at the top
    GameCanvas.instance.pointerPressed(60, y);
    Midlet.idle();
    GameCanvas.instance.pointerDragged(60, y - 10);
    Midlet.idle();
    assertEquals(0, Midlet.get(view, "scrollPos"));
    GameCanvas.instance.pointerReleased(60, y - 10);
    Midlet.idle();
    Midlet.choose(UiStrings.getDetail());
    assertEquals(detail("alice", "Alice Nguyen", "0912000001", "alice@example.com"), Midlet.message());
    Midlet.choose(UiStrings.getOk());
  }

  @Test
  public void b_nothingFound() throws Exception {
    search("nobody here");
    // Zero pages means the stub sends no page, and the client stays on the account tab.
    Midlet.waitFor(() -> UiStrings.getNothingFound().equals(Midlet.message()));
    assertSame(pm.accountScreen, pm.getSelectedItem());
  }

  @Test
  public void c_pageWithNoUsers() throws Exception {
    ItemListView view = pm.contactsScreen.searchView;
    Midlet.run(() -> {
      // Calls the result handlers directly on the UI thread: one page in total, whose page 0 has
      // no users.
      pm.onSearchTotal(1);
      pm.onSearchResult(0, new UserInfo[0]);
    });
    Midlet.run(() -> view.handleKey(13));
    Midlet.run(() -> view.handleKey(12));
    // Down then up on an empty list leaves no row selected and no command.
    assertEquals(-1, view.selectedIndex);
    assertNull(view.action);
  }
}
