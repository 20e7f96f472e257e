import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/** A second client: a plain socket speaking the protocol of stub.ChatServer's header. */
final class Peer {
  final Socket socket;
  final DataInputStream in;
  final DataOutputStream out;

  Peer(int port) throws IOException {
    socket = new Socket("127.0.0.1", port);
    // A 10 s read timeout makes expect() throw SocketTimeoutException instead of blocking forever.
    socket.setSoTimeout(10000);
    in = new DataInputStream(socket.getInputStream());
    out = new DataOutputStream(socket.getOutputStream());
  }

  /** Sends a packet; fields are String, Integer or Boolean. */
  void send(int type, int service, Object... fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream body = new DataOutputStream(bytes);
    for (Object f : fields) {
      if (f instanceof String) {
        // A string is an int char count and then 2 bytes per char: "bob" takes 4 + 6 = 10 bytes.
        body.writeInt(((String) f).length());
        body.writeChars((String) f);
      } else if (f instanceof Boolean) {
        body.writeBoolean((Boolean) f);
      } else {
        body.writeInt((Integer) f);
      }
    }
    // The length covers type, service and body but not itself. A lone "hi" body of 8 bytes is sent
    // as 16.
    out.writeInt(8 + bytes.size());
    out.writeInt(type);
    out.writeInt(service);
    bytes.writeTo(out);
    out.flush();
  }

  /** Skips packets until one of this type and service arrives; returns its body. */
  DataInputStream expect(int type, int service) throws IOException {
    while (true) {
      // The length minus the 8 bytes of type and service gives the body size.
      byte[] body = new byte[in.readInt() - 8];
      int t = in.readInt(), s = in.readInt();
      in.readFully(body);
      // Packets of any other type or service are dropped unread.
      if (t == type && s == service) return new DataInputStream(new ByteArrayInputStream(body));
    }
  }

  static String readString(DataInputStream body) throws IOException {
    char[] chars = new char[body.readInt()];
    for (int i = 0; i < chars.length; i++) chars[i] = body.readChar();
    return new String(chars);
  }

  /** Signs in (available, no saved list) and returns the login answer's result. */
  int login(String id, String password) throws IOException {
    send(10, 2, id, password, 1, -1);
    // The answer is 3/1, and its first int is the result.
    return expect(3, 1).readInt();
  }

  /** The stub server's record under id in its map "accounts" or "online" (Account, Client). */
  static Object stub(String map, String id) throws Exception {
    java.lang.reflect.Field f = stub.ChatServer.class.getDeclaredField(map);
    f.setAccessible(true);
    // null when the map has no entry for id.
    return ((java.util.Map) f.get(null)).get(id);
  }
}
