/*
 * Opens the socket connection on its own thread, trying the primary host and port first and then
 * the fallback pair. A successful attempt stores the socket and its streams in NetworkManager,
 * starts the writer and reader threads and calls the handler's onConnected. If both attempts
 * throw, the log is flushed; when a handler is set, the connection is then torn down and onFailure
 * is called.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class SocketConnector implements Runnable {
   private final String host;
   private final String fallbackHost;
   private final int port;
   private final int fallbackPort;

   SocketConnector(String host, String fallbackHost, int port, int fallbackPort) {
      this.host = host;
      this.fallbackHost = fallbackHost;
      this.port = port;
      this.fallbackPort = fallbackPort;
   }

   public final void run() {
      System.out.println("NetworkInit run 11111");
      // Both flags are raised before any attempt; connecting is cleared only at the end of a
      // successful doConnect.
      NetworkManager.connecting = true;
      Thread.currentThread().setPriority(1);
      NetworkManager.connected = true;

      try {
         System.out.println(new StringBuffer("NetworkInit run 222222222222 host = ").append(this.host).append("; port = ").append(this.port).toString());
         doConnect(this.host, this.port);
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println(new StringBuffer("NetworkInit run 3333333333 host = ").append(this.fallbackHost).append("; port = ").append(this.fallbackPort).toString());

         try {
            // Any exception from the first attempt, including one thrown after the streams open,
            // leads to a full retry against the fallback host.
            doConnect(this.fallbackHost, this.fallbackPort);
         } catch (Exception e2) {
            e2.printStackTrace();
            System.out.println("last choice");
            Logger.flush();
            // With no handler set, neither disconnect nor onFailure runs.
            if(NetworkManager.handler != null) {
               System.out.println("then call onConnectionFail");
               NetworkManager.disconnect();
               NetworkManager.handler.onFailure();
            }
         }
      }
   }

   private static void doConnect(String host, int port) throws Exception {
      System.out.println("---------------doConnect 11111111");
      NetworkManager.setSocket((SocketConnection)Connector.open(new StringBuffer("socket://").append(host).append(":").append(port).toString()));
      System.out.println("---------------doConnect 222222");

      try {
         // Keep-alive is best effort: a failure to set it is ignored and the connection continues.
         NetworkManager.getSocket().setSocketOption(SocketConnection.KEEPALIVE, 1);
      } catch (Exception e) {
         ;
      }

      System.out.println("---------------doConnect 33333333");
      // The streams are opened before the threads start, because the writer thread writes to this
      // output stream.
      NetworkManager.setOutStream(((OutputConnection)NetworkManager.getSocket()).openDataOutputStream());
      NetworkManager.inputStream = ((InputConnection)NetworkManager.getSocket()).openInputStream();
      NetworkManager.streamsOpen = true;
      (NetworkManager.writerThread = new Thread(NetworkManager.getWriter())).start();
      (NetworkManager.readerThread = new Thread(new PacketReader())).start();
      NetworkManager.connecting = false;
      System.out.println("---------------doConnect 444444444");
      NetworkManager.handler.onConnected();
      System.out.println(new StringBuffer("--------------- IP OK = ").append(host).toString());
   }
}
