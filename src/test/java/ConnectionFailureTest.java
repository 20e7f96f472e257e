import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Test;

/** With no server listening the first failure is silent, a later one is shown. */
public class ConnectionFailureTest {
  @Test
  public void firstFailureSilentLaterOneShown() throws Exception {
    int port;
    // The socket is closed at once, so nothing listens on the port.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    Midlet.start(port);
    Midlet.choose(UiStrings.getNo());
    Midlet.waitFor(() -> !NetworkManager.connecting && !NetworkManager.isConnected());
    // Gives a late failure box time to appear before asserting there is none.
    Thread.sleep(300);
    assertNull(Midlet.message());

    // The second failed connect is shown.
    Midlet.run(() -> PageManager.loadServerAddress());
    Midlet.waitFor(() -> Midlet.message() != null);
    assertEquals(UiStrings.getConnectionFailed(), Midlet.message());
  }
}
