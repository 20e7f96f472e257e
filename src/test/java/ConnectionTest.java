/*
 * Checks that the first connection stores the server list in record stores: a count "nIP", then
 * "_IP0" and "_Port0". Writing a fresh ServerSocket's port over that list and accepting a
 * connection on it shows that the next connect reads the stored ports.
 */
import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** Connect on start, store the server list, use it at the next connect. */
public class ConnectionTest {
  @Test
  public void storesServerListAndConnectsToItNextTime() throws Exception {
    Midlet.startEnglish();
    int port = stub.ChatServer.port;
    Midlet.waitFor(() -> ViTalk.loadRecord("_Port0") != null);
    assertTrue(NetworkManager.isConnected());
    assertEquals(1, ViTalk.loadRecord("nIP")[0]);
    assertEquals("127.0.0.1", new String(ViTalk.loadRecord("_IP0")));
    assertEquals(String.valueOf(port), new String(ViTalk.loadRecord("_Port0")));

    try (ServerSocket other = new ServerSocket(0)) {
      ViTalk.savePorts(new int[] {other.getLocalPort()});
      Thread reader = NetworkManager.readerThread;
      NetworkManager.disconnect();
      // Joining the old reader thread lets the disconnect finish before a new connect starts.
      reader.join(5000);
      PageManager.loadServerAddress();
      other.setSoTimeout(5000);
      try (Socket s = other.accept()) {
        assertTrue(s.isConnected());
      }
    }
  }
}
