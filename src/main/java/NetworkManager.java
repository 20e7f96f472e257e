/*
 * Static holder for one socket session: its streams, threads, byte counters and a table of packet
 * handlers keyed by command type. connect starts a connector thread only when the manager is
 * neither connected nor connecting. Outgoing packets are queued on a single shared writer instead
 * of being written directly. closeAll resets the flags, closes the socket and both streams, and
 * drops the thread references; disconnect, closeAllConnections and reconnect all go through it.
 */
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.SocketConnection;

public final class NetworkManager {
  private static DataOutputStream outStream;
  public static InputStream inputStream;
  public static PacketHandler handler;
  private static SocketConnection socket;
  public static boolean connected;
  public static boolean connecting;
  private static PacketWriter writer = new PacketWriter();
  private static Thread connectThread;
  public static Thread readerThread;
  public static Thread writerThread;
  public static int sessionId;
  public static int sessionCount;
  public static int sentBytes;
  public static int receivedBytes;
  public static PacketHandler lastHandler;
  public static boolean streamsOpen;
  /**
   * Retry limit read through getMaxRetries; nothing in this class changes it.
   */
  private static int maxRetries = 4;
  private static Hashtable handlers = new Hashtable();

  public static boolean isConnected() {
    return connected;
  }

  /**
   * Only one handler is kept per command type; registering again replaces the earlier handler.
   */
  public static void registerHandler(int cmdType, PacketHandler packetHandler) {
    Integer key = new Integer(cmdType);
    if(handlers.containsKey(key)) {
      handlers.remove(key);
    }

    handlers.put(key, packetHandler);
  }

  public static void connect(String host, String fallbackHost, int port, int fallbackPort) {
    System.out.println("connect 11111");
    // A second connector thread is not started while a connection is up or still in progress.
    if(!connected && !connecting) {
      System.out.println("connect 33333333");
      socket = null;
      (connectThread = new Thread(new SocketConnector(host, fallbackHost, port, fallbackPort))).start();
    } else {
      System.out.println("connect 222222");
    }
  }

  public static void dispatch(Packet packet) {
    writer.enqueue(packet);
  }

  public static void disconnect() {
    closeAll();
  }

  private static void closeAll() {
    try {
      // The flags are cleared first, so the manager reads as disconnected even if a later close
      // throws. A throw skips the remaining steps of the block, and the error is only printed.
      connected = false;
      connecting = false;
      streamsOpen = false;
      if(socket != null) {
        socket.close();
        socket = null;
      }

      if(outStream != null) {
        outStream.close();
        outStream = null;
      }

      if(inputStream != null) {
        inputStream.close();
        inputStream = null;
      }

      // The thread references are dropped; the threads are not stopped or joined here.
      writerThread = null;
      readerThread = null;
      System.gc();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static void setSocket(SocketConnection sc) {
    socket = sc;
  }

  static SocketConnection getSocket() {
    return socket;
  }

  static void setOutStream(DataOutputStream dos) {
    outStream = dos;
  }

  static PacketWriter getWriter() {
    return writer;
  }

  static DataOutputStream getOutStream() {
    return outStream;
  }

  static Hashtable getHandlers() {
    return handlers;
  }

  static void closeAllConnections() {
    closeAll();
  }

  static int getHeaderSize() {
    return 4;
  }

  /**
   * Closes everything before reloading the server address.
   */
  static void reconnect() {
    closeAll();
    PageManager.loadServerAddress();
  }

  static int getMaxRetries() {
    return maxRetries;
  }
}
