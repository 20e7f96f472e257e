/*
 * alice changes her full name, password and phone through Other tools, then Change user profile.
 * Each accepted change is checked in the stub's account record, read by reflection. a_ runs first
 * and leaves the name "Alice N.", the password "secret" and the phone "0987654321". b_ expects
 * these to stay the same after each refused form.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Change full name, password and phone number (Other tools, Change user profile). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileTest {
  static PageManager pm;

  @BeforeClass
  public static void signIn() throws Exception {
    pm = Midlet.startEnglish();
    Midlet.signIn("alice", "alice123");
    Midlet.waitFor(() -> Midlet.message() == null && pm.getSelectedItem() == pm.accountScreen);
  }

  /**
   * Each call starts from the account page, so the menu path works whatever page the last step
   * left selected.
   */
  static ItemList open(String entry) throws Exception {
    Midlet.run(() -> pm.selectItem(pm.accountScreen));
    Midlet.choose(UiStrings.getOtherTools());
    Midlet.choose(UiStrings.getChangeProfile());
    Midlet.choose(entry);
    return pm.getSelectedItem();
  }

  static Object alice(String field) throws Exception {
    return Midlet.get(Peer.stub("accounts", "alice"), field);
  }

  static void answer(String text) throws Exception {
    Midlet.waitFor(() -> text.equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
  }

  /** Sets the three password fields and runs OK. */
  static void passwords(ItemList page, String old, String password, String retype) throws Exception {
    ((TextInputField) page.items.elementAt(1)).setText(old);
    ((TextInputField) page.items.elementAt(3)).setText(password);
    ((TextInputField) page.items.elementAt(5)).setText(retype);
    Midlet.choose(UiStrings.getOk());
  }

  @Test
  public void a_changesNamePasswordPhone() throws Exception {
    InputScreen name = (InputScreen) open(UiStrings.getChangeFullName());
    name.field.setText("Alice N.");
    Midlet.choose(UiStrings.getOk());
    answer(UiStrings.getChangeSuccess());
    assertEquals("Alice N.", alice("fullName"));
    // The new full name is also shown as MainMenuScreen.displayId.
    assertEquals("Alice N.", MainMenuScreen.displayId);

    passwords(open(UiStrings.getChangePassword()), "alice123", "secret", "secret");
    answer(UiStrings.getChangeSuccess());
    assertEquals("secret", alice("password"));

    InputScreen phone = (InputScreen) open(UiStrings.getChangePhone());
    phone.field.setText("0987654321");
    Midlet.choose(UiStrings.getOk());
    answer(UiStrings.getChangeSuccess());
    Midlet.waitFor(() -> "0987654321".equals(alice("phone")));
  }

  @Test
  public void b_emptyShortMismatchedAndWrongOld() throws Exception {
    InputScreen name = (InputScreen) open(UiStrings.getChangeFullName());
    assertEquals("Alice N.", name.field.getText());
    // A name of a single space is refused on the page: the same page stays selected.
    name.field.setText(" ");
    Midlet.choose(UiStrings.getOk());
    assertSame(name, pm.getSelectedItem());
    Midlet.choose(UiStrings.getClose());

    ItemList page = open(UiStrings.getChangePassword());
    // Empty fields keep the page open. Mismatched new passwords are refused on the page, which
    // clears both new fields but keeps the old one.
    passwords(page, "", "", "");
    assertSame(page, pm.getSelectedItem());
    passwords(page, "secret", "one", "two");
    assertEquals("secret", ((TextInputField) page.items.elementAt(1)).getText());
    assertEquals("", ((TextInputField) page.items.elementAt(3)).getText() + ((TextInputField) page.items.elementAt(5)).getText());
    // A wrong old password does get to the server, which answers with an error and keeps "secret".
    passwords(page, "wrong", "new1", "new1");
    answer(UiStrings.getWrongOldPassword());
    assertEquals("secret", alice("password"));

    InputScreen phone = (InputScreen) open(UiStrings.getChangePhone());
    // The 8-digit phone "12345678" is refused on the page, and the stored phone stays the same.
    phone.field.setText("12345678");
    Midlet.choose(UiStrings.getOk());
    assertSame(phone, pm.getSelectedItem());
    assertEquals("0987654321", alice("phone"));
  }
}
