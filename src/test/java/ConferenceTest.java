/*
 * Runs conferences from alice's MIDlet while bob and carol, two raw Peer sockets, send the invite
 * answers and the messages. A conference starts by naming it; the buddy page then takes tab 0 so
 * invitees can be marked. OK sends one invite to each marked ID and puts the chat page in that
 * tab. The tests run in name order against one stub server, which hands out the conference IDs 1
 * and 2 in the order that a_ and b_ create them.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Conference: create, invite, answers, member lines, messages, invite more, leave. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConferenceTest {
  static PageManager pm;
  static Peer bob, carol;

  @BeforeClass
  public static void start() throws Exception {
    pm = Midlet.startEnglish();
    bob = new Peer(stub.ChatServer.port);
    bob.login("bob", "bob123");
    carol = new Peer(stub.ChatServer.port);
    carol.login("carol", "carol123");
    Midlet.signIn("alice", "alice123");
    Midlet.waitFor(() -> pm.accountScreen.controller.contains("bob") && Midlet.message() == null);
  }

  static String history(ChatItem chat) throws Exception {
    // Joins the messages with Vector.toString and strips every character from U+7918 (31000, the
    // colour-0 marker) to U+7D00 (the name end). Lines then compare as plain text such as "bob:
    // hello all".
    return Midlet.get(chat.history, "messages").toString().replaceAll("[\u7918-\u7d00]", "");
  }

  /** The conference tab after creating it on the subject: the invite page is shown in tab 0. */
  static void create(String subject) throws Exception {
    Midlet.run(() -> pm.selectFirst());
    Midlet.choose(UiStrings.getConference());
    ((InputScreen) pm.getSelectedItem()).field.setText(subject);
    Midlet.choose(UiStrings.getOk());
  }

  static void mark(String id) throws Exception {
    // Presses 12 until handleKey returns true, then presses 13 until the ID is selected, then runs
    // Mark.
    ConnectionController list = pm.loginScreen.buddyView;
    while (!list.handleKey(12)) ;
    while (!id.equals(list.getSelectedContact().name)) list.handleKey(13);
    Midlet.choose(UiStrings.getMark());
  }

  static String[] strings(DataInputStream in, int n) throws Exception {
    String[] s = new String[n];
    for (int i = 0; i < n; i++) s[i] = Peer.readString(in);
    return s;
  }

  @Test
  public void a_createInviteTalkLeave() throws Exception {
    create("Lunch");
    // Once the conference is named, the buddy page is both selected and placed in tab 0.
    Midlet.waitFor(() -> pm.getSelectedItem() == pm.loginScreen && Midlet.pages().elementAt(0) == pm.loginScreen);
    mark("bob");
    mark("carol");
    Midlet.choose(UiStrings.getOk());
    ChatItem chat = (ChatItem) pm.getSelectedItem();
    // The title joins the subject, " - CF" and the conference ID that the stub handed out.
    assertEquals("Lunch - CF1", chat.text);
    assertSame(pm.accountScreen, Midlet.pages().elementAt(0));
    // Each invitee gets type 1006, service 1000, with the conference ID, the subject and the
    // inviter.
    assertArrayEquals(new String[] {"1", "Lunch", "alice"}, strings(bob.expect(1006, 1000), 3));
    assertArrayEquals(new String[] {"1", "Lunch", "alice"}, strings(carol.expect(1006, 1000), 3));

    String inviting = UiStrings.getInviting();
    // bob accepts (true) and carol refuses (false). The history lists the two inviting lines, bob
    // joining, bob's message and carol's refusal in the order they arrived.
    bob.send(1011, 1001, true, "Lunch", "1");
    bob.send(1005, 1000, "1", "hello all");
    Midlet.waitFor(() -> history(chat).endsWith("hello all]"));
    carol.send(1011, 1001, false, "", "1");
    Midlet.waitFor(() -> history(chat).equals("[" + inviting + "bob..., " + inviting + "carol..., bob"
        + UiStrings.getHasJoined() + ", bob: hello all, carol" + UiStrings.getHasRefused() + "]"));
    chat.input.setText("hi bob");
    Midlet.choose(UiStrings.getSend());
    // alice's text reaches bob as type 1005 with the conference ID, the sender and the text.
    assertArrayEquals(new String[] {"1", "alice", "hi bob"}, strings(bob.expect(1005, 1000), 3));

    // Invite shows the buddy page again; after OK the same chat returns and gets a new inviting
    // line for carol.
    Midlet.choose(UiStrings.getInvite());
    assertSame(pm.loginScreen, pm.getSelectedItem());
    mark("carol");
    Midlet.choose(UiStrings.getOk());
    assertSame(chat, pm.getSelectedItem());
    assertArrayEquals(new String[] {"1", "Lunch", "alice"}, strings(carol.expect(1006, 1000), 3));
    assertTrue(history(chat).endsWith(UiStrings.getHasRefused() + ", alice: hi bob, " + inviting + "carol...]"));

    Midlet.choose(UiStrings.getClose());
    assertFalse(Midlet.pages().contains(chat));
    // Closing the chat sends bob type 1004 with the ID, alice and the int 2. In b_ the same packet
    // carries 0 after No and 1 after Yes.
    DataInputStream left = bob.expect(1004, 1000);
    assertArrayEquals(new String[] {"1", "alice"}, strings(left, 2));
    assertEquals(2, left.readInt());
  }

  @Test
  public void b_invitedCancelNoYes() throws Exception {
    bob.send(1001, 1000, "Work");
    // bob creates "Work" himself, and the stub answers with the ID "2".
    assertEquals("2", Peer.readString(bob.expect(1001, 1000)));
    String box = "bob" + UiStrings.getInviteConferenceSuffix() + " Work";
    // The same invitation comes three times. Cancel sends no 1004 packet, because the first one
    // bob reads carries 0, from No; Yes then sends 1 and opens the chat.
    for (String answer : new String[] {UiStrings.getCancel(), UiStrings.getNo(), UiStrings.getYes()}) {
      bob.send(1002, 1000, "2", 1, "alice");
      Midlet.waitFor(() -> box.equals(Midlet.message()));
      Midlet.choose(answer);
      assertNull(Midlet.message());
    }
    DataInputStream refused = bob.expect(1004, 1000);
    assertArrayEquals(new String[] {"2", "alice"}, strings(refused, 2));
    assertEquals(0, refused.readInt());
    DataInputStream joined = bob.expect(1004, 1000);
    assertArrayEquals(new String[] {"2", "alice"}, strings(joined, 2));
    assertEquals(1, joined.readInt());
    ChatItem chat = (ChatItem) pm.getSelectedItem();
    assertEquals("Work - CF2", chat.text);
    bob.send(1005, 1000, "2", "welcome");
    Midlet.waitFor(() -> history(chat).equals("[bob: welcome]"));
  }

  @Test
  public void c_cancelledAndNotCreated() throws Exception {
    create("Tea");
    Midlet.waitFor(() -> pm.getSelectedItem() == pm.loginScreen);
    // Cancel on the marking page puts the account page back in tab 0, and the stub forgets the
    // conference.
    Midlet.choose(UiStrings.getCancel());
    assertSame(pm.accountScreen, Midlet.pages().elementAt(0));
    Midlet.waitFor(() -> Peer.stub("conferences", pm.loginScreen.conference) == null);

    create("Tea");
    Midlet.waitFor(() -> pm.getSelectedItem() == pm.loginScreen);
    // Once "Tea" is confirmed with no one marked, trying to create "Dinner" shows the
    // cannot-create message.
    Midlet.choose(UiStrings.getOk());
    create("Dinner");
    Midlet.waitFor(() -> UiStrings.getCannotCreateConference().equals(Midlet.message()));
  }
}
