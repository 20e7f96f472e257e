import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Vector;

import org.microemu.app.Headless;

/**
 * Starts the stub chat server and the real MIDlet in MicroEmulator's Headless, in this JVM (one per
 * test class), and drives it through the MIDlet's own classes.
 */
final class Midlet {
  static PageManager pm;

  /** Starts the stub server on a free port; returns the port. */
  static int startServer() throws Exception {
    // Reset so the wait below can only end once this server has set its port.
    stub.ChatServer.port = 0;
    Thread t = new Thread(() -> {
      try {
        // Port "0" lets the system pick a free port.
        stub.ChatServer.main(new String[] {"0", "stubs/accounts.txt"});
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    // Daemon threads for the server and the emulator do not keep the JVM alive after the tests.
    t.setDaemon(true);
    t.start();
    waitFor(() -> stub.ChatServer.port != 0);
    return stub.ChatServer.port;
  }

  /** Starts the MIDlet pointed at the port, and waits until its pages are built. */
  static PageManager start(int port) throws Exception {
    File jad = File.createTempFile("vitalk", ".jad");
    try (FileWriter w = new FileWriter(jad)) {
      // The JAD points the MIDlet at the stub: the host and this port.
      w.write("MIDlet-Name: ViTalk\nMIDlet-Version: 0.523\nMIDlet-Vendor: ViTalk\n"
          + "Server-Host: 127.0.0.1\nServer-Port: " + port + "\n");
    }
    // --usesystemclassloader puts the MIDlet in the test's class loader, so statics such as
    // GameCanvas.state read here are the MIDlet's own.
    Thread t = new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
        "--resizableDevice", "240", "320", "ViTalk", "--propertiesjad", jad.getPath()}));
    t.setDaemon(true);
    t.start();
    waitFor(() -> GameCanvas.state == 1);
    return pm = PageManager.getInstance();
  }

  /** Starts server and MIDlet and answers the first-run questions: no QWERTY, English. */
  static PageManager startEnglish() throws Exception {
    start(startServer());
    choose(UiStrings.getNo());
    choose("English");
    return pm;
  }

  /** Opens the login form, signs in, and waits until the server holds the session. */
  static void signIn(String id, String password) throws Exception {
    choose(UiStrings.getSignInNow());
    pm.profileScreen.viskyIdField.setText(id);
    pm.profileScreen.viskyPwField.setText(password);
    choose(UiStrings.getSignIn());
    waitFor(() -> Peer.stub("online", id) != null && message() == null);
  }

  /** Runs the action on the MIDlet's own loop (PageManager.pendingTask) and waits for it. */
  static void run(Action2 action) throws Exception {
    // pendingTask holds one action at a time, so wait for any earlier one to be taken.
    waitFor(() -> pm.pendingTask == null);
    pm.pendingTask = action;
    GameCanvas.wakeUp();
    // Back to null means the loop took the action. idle() then leaves time for what follows it.
    waitFor(() -> pm.pendingTask == null);
    idle();
  }

  /** Runs the menu entry labelled so, from the open message box, pop-up or selected page. */
  static void choose(String label) throws Exception {
    Vector v = new Vector();
    // An open menu or message box is searched instead of the page.
    if ((Boolean) get(pm, "menuVisible")) {
      v = (Vector) get(pm, "menuEntries");
    } else {
      ItemList page = pm.getSelectedItem();
      for (int i = 0; i < page.items.size(); i++) {
        MenuItem m = ((ListItem) page.items.elementAt(i)).action;
        // Selects the matching row as the keys would, for actions that read selectedIndex.
        if (m != null && m.label.equals(label)) page.selectedIndex = i;
        if (m != null) v.addElement(m);
      }
      if (page.extraItems != null)
        for (int i = 0; i < page.extraItems.size(); i++) v.addElement(page.extraItems.elementAt(i));
    }
    for (int i = 0; i < v.size(); i++) {
      MenuItem m = (MenuItem) v.elementAt(i);
      if (m.label.equals(label)) {
        set(pm, "menuVisible", false);
        run(m.action);
        return;
      }
    }
    throw new AssertionError("no entry " + label + " in " + labels(v));
  }

  static String labels(Vector v) {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < v.size(); i++) b.append(((MenuItem) v.elementAt(i)).label).append(';');
    return b.toString();
  }

  /** The text of the open message box, or null. */
  static String message() throws Exception {
    // The lines are joined with single spaces, so a wrapped box compares as one string.
    if (!(Boolean) get(pm, "menuOpen")) return null;
    StringBuffer b = new StringBuffer();
    for (String s : (String[]) get(pm, "messageLines")) b.append(s).append(' ');
    return b.toString().trim();
  }

  static String alert(int slot) throws Exception {
    // A slot's text counts only while alertVisible is non-zero.
    return ((int[]) get(pm, "alertVisible"))[slot] == 0 ? null : ((String[]) get(pm, "alertText"))[slot];
  }

  static Vector pages() throws Exception {
    return (Vector) get(pm, "items");
  }

  /** Taps the screen (press, then release) once the loop has gone idle, as the window does. */
  static void tap(int x, int y) throws Exception {
    Thread.sleep(300);
    GameCanvas.instance.pointerPressed(x, y);
    idle();
    GameCanvas.instance.pointerReleased(x, y);
    idle();
  }

  static void idle() throws Exception {
    Thread.sleep(150);
  }

  interface Check {
    boolean ok() throws Exception;
  }

  static void waitFor(Check c) throws Exception {
    // 200 rounds of 50 ms, about 10 s. wakeUp() lets the loop run even with no input.
    for (int i = 0; i < 200; i++) {
      if (c.ok()) return;
      GameCanvas.wakeUp();
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  static Object get(Object o, String name) throws Exception {
    // getDeclaredField sees only fields declared on that exact class, not inherited ones.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  static void set(Object o, String name, Object value) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    f.set(o, value);
  }
}
