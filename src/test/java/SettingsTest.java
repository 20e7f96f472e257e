import static org.junit.Assert.*;

import org.junit.Test;

/** The settings page saves the language and ends the MIDlet. */
public class SettingsTest {
  @Test
  public void choosingLanguageSavesItAndExits() throws Exception {
    PageManager pm = Midlet.startEnglish();
    Midlet.choose(UiStrings.getSettings());
    Midlet.choose(UiStrings.getClose()); // back to the main panel alone: its tab still taps
    // A tap 5 px below the top margin lands on the tab row.
    Midlet.tap(120, (Integer) Midlet.get(pm, "marginTop") + 5);
    assertSame(pm.mainPanel, pm.getSelectedItem());
    Midlet.choose(UiStrings.getSettings());
    ItemList page = pm.getSelectedItem();
    assertTrue(page instanceof ModelHolder);
    ((Choice) page.items.elementAt(page.selectedIndex)).handleKey(15);
    Midlet.choose(UiStrings.getOk());
    assertEquals(1, ViTalk.loadRecord("lang")[0]);
    // Saving the language ends the MIDlet.
    assertFalse(GameCanvas.running);
  }
}
