/*
 * Signs in as bob, signs out from the account tab and checks the confirmation, the traffic and
 * cost summary, and that the stub drops bob from its online map while the client's connection
 * stays open.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Sign out from the account tab: confirmation, traffic and cost summary, logout sent. */
public class SignOutTest {
  @Test
  public void signsOutWithCostSummary() throws Exception {
    PageManager pm = Midlet.startEnglish();
    Midlet.signIn("bob", "bob123");
    Thread.sleep(500);
    assertSame(pm.accountScreen, pm.getSelectedItem());

    Midlet.choose(UiStrings.getSignOut());
    assertEquals(UiStrings.getAreYouSure(), Midlet.message());
    // Kb is integer division plus one, e.g. 1500 bytes gives 1+1 = 2 Kb.
    int sent = NetworkManager.sentBytes / 1024 + 1;
    int received = NetworkManager.receivedBytes / 1024 + 1;
    Midlet.choose(UiStrings.getYes());
    assertEquals(1, Midlet.pages().size());
    assertSame(pm.mainPanel, pm.getSelectedItem());
    assertEquals(UiStrings.getSent() + sent + " Kb " + UiStrings.getReceived() + received + " Kb "
        + UiStrings.getCost() + 10 * (sent + received) + " vn\u0111 (GPRS Mobi, Vina, Viettel)", Midlet.message());
    // The stub handles the logout on its own thread, so the test waits for it.
    Midlet.waitFor(() -> Peer.stub("online", "bob") == null);
    assertTrue(NetworkManager.isConnected());
  }
}
