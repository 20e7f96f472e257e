import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** The agent's services in the first group, the service page, queries and the answers. */
public class ServicesTest {
  static PageManager pm;

  static String history(Composer page) throws Exception {
    StringBuffer b = new StringBuffer();
    Vector lines = (Vector) Midlet.get(page.history, "messages");
    // Drops the first character of each history line before the ';' join.
    for (int i = 0; i < lines.size(); i++) b.append(((String) lines.elementAt(i)).substring(1)).append(';');
    return b.toString();
  }

  /** Opens the service on the given row of the buddy list. */
  static Composer open(int row, String name) throws Exception {
    Midlet.run(() -> pm.selectItem(pm.accountScreen));
    ConnectionController list = pm.accountScreen.controller;
    // Presses up until handleKey returns true, then goes down row times.
    Midlet.run(() -> { while (list.handleKey(12) == false) ; for (int i = 0; i < row; i++) list.handleKey(13); });
    assertEquals(name, list.getSelectedContact().note);
    Midlet.choose(UiStrings.getOpenClose());
    assertSame(pm.infoScreen, pm.getSelectedItem());
    assertEquals(name, pm.infoScreen.text);
    return pm.infoScreen;
  }

  @Test
  public void servicePagesQueriesAndAnswers() throws Exception {
    pm = Midlet.startEnglish();
    Midlet.signIn("bob", "bob123");
    ConnectionController list = pm.accountScreen.controller;
    // The server sends the services (7,3) after every login answer. Calculator lands on row 1 and
    // Who is on row 2.
    Midlet.waitFor(() -> list.buddyItems.size() > 2 && "Who is".equals(((ContactInfo) list.buddyItems.elementAt(2)).note));

    Composer calc = open(1, "Calculator");
    Midlet.choose(UiStrings.getSend()); // empty field: nothing sent
    assertEquals("", history(calc));
    calc.input.setText("12*3+4-5");
    Midlet.run(() -> {
      new SaveEntryAction(calc).execute();
      calc.input.setText("1+1");
      new SaveEntryAction(calc).execute(); // no pending question until the answer: nothing sent
    });
    // The question, the wait line and a separator appear before the answer arrives.
    assertTrue(history(calc).startsWith("12*3+4-5;" + UiStrings.getPleaseWait() + "..;---"));
    assertEquals("1+1", calc.input.getText());
    // 12*3+4-5 = 36 + 4 - 5 = 35.
    Midlet.waitFor(() -> history(calc).endsWith(";12*3+4-5 = 35;"));
    assertEquals("Calculator", calc.message);
    // "twelve" is not a sum, so the server answers 9 with the service's question.
    calc.input.setText("twelve");
    Midlet.choose(UiStrings.getSend());
    Midlet.waitFor(() -> history(calc).endsWith(";Type a sum such as 12*3+4;"));

    Composer who = open(2, "Who is");
    who.input.setText("Carol");
    Midlet.choose(UiStrings.getSend());
    Midlet.waitFor(() -> history(who).endsWith(";carol: Carol Le, offline;"));
    // The Who is answer must not land on the Calculator page.
    assertTrue(history(calc).endsWith(";Type a sum such as 12*3+4;"));

    // Back on the first page, opened before the second: its answer lands there, and it can ask again.
    String whoBefore = history(who);
    Midlet.run(() -> pm.selectItem(calc));
    calc.input.setText("7*6");
    Midlet.choose(UiStrings.getSend());
    Midlet.waitFor(() -> history(calc).endsWith(";7*6 = 42;"));
    assertEquals(whoBefore, history(who));
    assertEquals("Calculator", calc.message);
  }
}
