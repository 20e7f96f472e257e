/*
 * Drives alice's MIDlet through chats while bob, a raw Peer socket, plays the other side. Each
 * test checks both the packets bob reads and the history vector the chat page keeps. start signs
 * bob in before alice signs in through the forms, so bob is already in alice's contact list. The
 * tests run in name order and share pm and bob: a_ ends by closing bob's chat page, b_ opens chats
 * by typed ID, and c_ checks wrapping alone.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Chat with a contact or any ID: send, receive, BUZZ, smiley, add this ID, close. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatTest {
  static PageManager pm;
  static Peer bob;

  @BeforeClass
  public static void start() throws Exception {
    pm = Midlet.startEnglish();
    bob = new Peer(stub.ChatServer.port);
    bob.login("bob", "bob123");
    Midlet.signIn("alice", "alice123");
    // Waiting for an empty message box as well as for bob means the later choose calls act on the
    // account page, not on a pop-up.
    Midlet.waitFor(() -> pm.accountScreen.controller.contains("bob") && Midlet.message() == null);
  }

  static Vector history(ChatItem chat) throws Exception {
    // Reads the private field "messages" of the chat's history view by reflection; each element is
    // one rendered line.
    return (Vector) Midlet.get(chat.history, "messages");
  }

  /** A history line: colour 0 own, 1 the other's; the name ends at 0x7D00. */
  static String line(int color, String name, String text) {
    // For example, line(0, "alice", "hi") is the character 31000, then "alice: ", then U+7D00,
    // then "hi".
    return (char) (31000 + color) + name + ": \u7d00" + text;
  }

  static void press(int key) throws Exception {
    // A press and its release both run as tasks on the MIDlet's loop, the way a key stroke
    // arrives.
    Midlet.run(() -> GameCanvas.instance.keyPressed(key));
    Midlet.run(() -> GameCanvas.instance.keyReleased(key));
  }

  /**
   * Runs Other tools, then Chat to, from the first page, types the ID and confirms; the page
   * selected afterwards is the new chat.
   */
  static ChatItem chatTo(String id) throws Exception {
    Midlet.run(() -> pm.selectFirst());
    Midlet.choose(UiStrings.getOtherTools());
    Midlet.choose(UiStrings.getChatTo());
    ((InputScreen) pm.getSelectedItem()).field.setText(id);
    Midlet.choose(UiStrings.getOk());
    return (ChatItem) pm.getSelectedItem();
  }

  @Test
  public void a_chatWithAContact() throws Exception {
    ConnectionController list = pm.accountScreen.controller;
    while (!"bob".equals(list.getSelectedContact().name)) list.handleKey(13);
    Midlet.choose(UiStrings.getChat());
    ChatItem chat = (ChatItem) pm.getSelectedItem();
    assertEquals("bob", chat.text);

    // Send with an empty input adds nothing to the history.
    Midlet.choose(UiStrings.getSend());
    assertEquals(0, history(chat).size());
    chat.input.setText("Hi bob :)");
    Midlet.choose(UiStrings.getSend());
    // The body holds an int 1, the sender and the text exactly as typed, ":)" included.
    DataInputStream in = bob.expect(20, 2);
    assertEquals(1, in.readInt());
    assertEquals("alice", Peer.readString(in));
    assertEquals("Hi bob :)", Peer.readString(in));
    // In the history the ":)" is stored as one character, and the input is cleared once the
    // message is sent.
    assertEquals(line(0, "alice", "Hi bob \u7541"), history(chat).elementAt(0));
    assertEquals("", chat.input.getText());

    // Selecting the first page leaves the chat in the background while bob's messages arrive; the
    // dirty check below depends on this.
    Midlet.run(() -> pm.selectFirst());
    bob.send(20, 2, "bob", "alice", "Xin chào :D");
    bob.send(20, 2, "bob", "alice", "http://vitalk.vn");
    // Two messages give four lines: "chào" loses its accent and ":D" becomes one character, and
    // the link gives a "click here" line under bob's name plus a line holding the URL after a
    // marker character.
    Midlet.waitFor(() -> history(chat).size() == 4);
    assertEquals(line(1, "bob", "Xin chao \u7543"), history(chat).elementAt(1));
    assertEquals(line(1, "bob", UiStrings.getClickHere()), history(chat).elementAt(2));
    assertEquals("\u797chttp://vitalk.vn", history(chat).elementAt(3));
    assertTrue(chat.dirty);

    Midlet.run(() -> pm.selectItem(chat));
    Midlet.choose("BUZZ!");
    // alice's BUZZ goes out as type 27, service 2, with an int 1 and the sender. bob's own buzz
    // then adds a second line in colour 1.
    DataInputStream buzz = bob.expect(27, 2);
    assertEquals(1, buzz.readInt());
    assertEquals("alice", Peer.readString(buzz));
    bob.send(27, 2, "bob", "alice");
    Midlet.waitFor(() -> history(chat).size() == 6);
    assertEquals(line(0, "alice", "BUZZ!"), history(chat).elementAt(4));
    assertEquals(line(1, "bob", "BUZZ!"), history(chat).elementAt(5));

    Midlet.choose(UiStrings.getInsertSmiley());
    assertTrue((Boolean) Midlet.get(pm, "gridVisible"));
    // After these two key presses the grid is closed and the input holds smileys[1], the second
    // entry.
    press(-4);
    press(-5);
    assertFalse((Boolean) Midlet.get(pm, "gridVisible"));
    assertEquals(ChatHistoryView.smileys[1], chat.input.getText());

    Midlet.choose(UiStrings.getAddId());
    // Add ID opens the add-friend form with the chat partner's ID already in the selected field.
    ItemList form = pm.getSelectedItem();
    assertEquals(UiStrings.getAddFriend(), form.text);
    assertEquals("bob", ((TextInputField) form.items.elementAt(form.selectedIndex)).getText());
    Midlet.choose(UiStrings.getCancel());

    Midlet.run(() -> pm.selectItem(chat));
    Midlet.choose(UiStrings.getClose());
    assertFalse(pm.containsItem("bob"));
  }

  @Test
  public void b_chatToAnyIdNotSignedIn() throws Exception {
    // The ID is typed as "Carol" but the chat title holds it in lower case.
    ChatItem chat = chatTo("Carol");
    assertEquals("carol", chat.text);
    chat.input.setText("are you there?");
    Midlet.choose(UiStrings.getSend());
    // The server reports that carol is offline, and the message waits until she signs in.
    Midlet.waitFor(() -> ("carol is not signed in: the message is delivered at the next sign-in.").equals(Midlet.message()));
    Midlet.choose(UiStrings.getOk());
    Midlet.choose(UiStrings.getClose());

    Peer carol = new Peer(stub.ChatServer.port);
    carol.login("carol", "carol123");
    // When carol signs in, the held message arrives as type 21, not as the live type 20.
    DataInputStream in = carol.expect(21, 2);
    assertEquals(1, in.readInt());
    assertEquals("alice", Peer.readString(in));
    assertEquals("are you there?", Peer.readString(in));
    carol.send(20, 2, "carol", "alice", "yes");
    Midlet.waitFor(() -> pm.containsItem("carol"));
    // carol's reply opens a new chat page at the end of the page list without selecting it, and
    // that page is marked dirty.
    ChatItem opened = (ChatItem) Midlet.pages().lastElement();
    assertNotSame(opened, pm.getSelectedItem());
    assertTrue(opened.dirty);
    assertEquals(line(1, "carol", "yes"), history(opened).elementAt(0));

    chatTo("nobody").input.setText("hello");
    Midlet.choose(UiStrings.getSend());
    // An ID the server does not know is reported only after a message has been sent to it.
    Midlet.waitFor(() -> "nobody is not a ViTalk ID.".equals(Midlet.message()));
  }

  /** Lines as a chat shows them: none wider than the width, and no character lost. */
  @Test
  public void c_wrappingKeepsEveryCharacterWithinTheWidth() throws Exception {
    // measureTextWidth is private, so it is called by reflection. At the width of "hello world",
    // the double space before "x" is dropped at the break; a word with no space is cut at the
    // width, here into two 5-letter pieces.
    java.lang.reflect.Method width = TextUtils.class.getDeclaredMethod("measureTextWidth", String.class);
    width.setAccessible(true);
    int w = (Integer) width.invoke(null, "hello world");
    assertArrayEquals(new String[] {"hello world", "x"}, TextUtils.wrapText("hello world  x", w));
    w = (Integer) width.invoke(null, "abcde");
    assertArrayEquals(new String[] {"abcde", "fghij"}, TextUtils.wrapText("abcdefghij", w));
  }
}
