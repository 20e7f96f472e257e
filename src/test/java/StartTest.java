/*
 * Starts on a fresh run: the language screen comes first with the QWERTY question over it.
 * Answering No stores 0; choosing Vietnamese stores 1, switches the strings and shows the main
 * panel. It then opens the sign-in form and, from it, the page for a new ID.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Splash, first-run language picker and QWERTY question, the main panel and its entries. */
public class StartTest {
  @Test
  public void firstRunPicksLanguageAndKeyboardThenShowsMainPanel() throws Exception {
    PageManager pm = Midlet.start(Midlet.startServer());
    assertTrue(Midlet.pages().elementAt(0) instanceof LanguageScreen);
    assertEquals(UiStrings.getQwertyQuestion(), Midlet.message());

    Midlet.choose(UiStrings.getNo());
    assertNull(Midlet.message());
    // The answer is kept as a record whose first byte is 0 for No.
    assertEquals(0, ViTalk.loadRecord("qwerty")[0]);

    // The language is chosen by its label; index 1 is both the saved record and
    // UiStrings.languageIndex.
    Midlet.choose("Tieng Viet");
    assertEquals(1, ViTalk.loadRecord("lang")[0]);
    assertSame(pm.mainPanel, pm.getSelectedItem());
    assertEquals(UiStrings.getViTalkBeta(), pm.mainPanel.text);
    assertEquals(1, UiStrings.languageIndex);

    Midlet.choose(UiStrings.getSignInNow());
    assertSame(pm.profileScreen, pm.getSelectedItem());
    Midlet.run(new ShowScreenAction(pm, pm.profileScreen));
    pm.resetScreen();
    Midlet.choose(UiStrings.getGetNewId());
    assertSame(pm.optionsScreen, pm.getSelectedItem());
  }
}
