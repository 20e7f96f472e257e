/*
 * Stands in for the chat server the client talks to (and, later, the Yahoo! side it relays):
 * in-memory accounts seeded from a data file (stubs/accounts.txt), one thread per client.
 * Usage: java stub.ChatServer PORT [ACCOUNTS_FILE]
 *
 * Frame, both ways: int length (8 + body), int type, int service, body. Body fields as
 * MenuItem writes them: int (4 bytes big-endian), bool (1 byte), string (int count, then 2 bytes
 * per char). p is the protocol: 1 this service, 2 Yahoo; requests marked 2|7 go on service 7
 * for Yahoo.
 *
 * Client -> server (type,service: body)
 *   10,2|7 login: id, password, int status (1 available, 2 invisible), int checksum (-1: none)
 *   11,2|7 logout: id      12,2|7 cancel login: id      15,2 status mode: int
 *   16,2|7 status message: text      17,2 language: int      20,2|7 message: from, to, text
 *   27,2|7 BUZZ: from, to      42,2 traffic: int bytes      50,2 keep-alive: session id
 *   60,14 service query: int language, title, text, int type      61,2 services request
 *   62,2 ignore add/remove: own id, id      63,2 ignore list request      65,2 phone: text
 *   64,2 profile: full name, old password, new password (empty passwords: the name only)
 *   66,12 invite Yahoo friends      70,2 join the dating room: place
 *   80,2 search: text      81,2 search page: int page      90,2 delete group: name
 *   91,2 delete contact: id      92,2 move contact: id, group      93,2 rename group: old, new
 *   0x34,13 register: hex(id), hex(password), full name, inviter ID (hex: 4 digits per char)
 *   37,10 version: text      88,21 platform report: int, text, int, text (both ignored)
 *   1001,1000 create conference: subject      1002,1000 invite: conference, int n, n IDs
 *   1003,1000 leave conference: conference      1005,1000 conference message: conference, text
 *   1009,1001 add friend: id, group      1011,1001 answer an add request or invitation: bool,
 *     group, id (the conference for an invitation)
 *
 * Server -> client
 *   service 1 (HomeCommands): 1 server list: int n, n x (ip, int port); 2 register answer: int
 *     (0 registered, 1 ID exists, 2 must activate by SMS); 3 login answer: int 0, session id,
 *     status text, int mode | int 1 (wrong ID or password) | int 2, id, password (signed in
 *     elsewhere; a second login from the same connection takes the session over); 4 notice:
 *     text; 5 error: text; 6 profile answer: bool; 50 keep-alive answer (own session only)
 *   service 2 (ChatCommands): 20 message: int p, from, text; 21 offline message: the same;
 *     27 BUZZ: int p, from; 30 presence: int p, id, int online; 31 status text: int p, id, text;
 *     40 Yahoo signed in; 41 wrong Yahoo ID or password; 42 Yahoo disconnected;
 *     70 dating room: list; 71 joined: id, status text; 72 left: id; 73 status: id, text
 *   service 3 (ContactCommands): 1 groups: int p, int n, n names; 2 buddy list: int p, list;
 *     3 checksum: int p, int; 4 add request: from; 5 search total: int; 6 search page: int page,
 *     int n, n x (id, full name, int online, phone, email); 7 services: int n, n x (name, int
 *     code); 8 ignore list: int n, n IDs; 9 info: title, text; 10 info lines: title, int n,
 *     n lines; 11 send result: bool
 *   service 1000 (MessageHandler): 1001 conference created: id, subject (empty id: not
 *     created); 1004 member: conference, id, int (0 refused, 1 joined, 2 left); 1005 message:
 *     conference, from, text; 1006 invitation: conference, subject, from; 1007 members:
 *     conference, int n, n IDs
 *   service 1001 (CommandHandler): 1009 alert: text; 1010 add-friend answer: bool added, id,
 *     and when added: group, int online, status text
 *   list: int groups, per group: name, int n, n x (id, status text, int online)
 */
package stub;

import java.io.*;
import java.net.*;
import java.util.*;

public final class ChatServer {
  static final class Account {
    String id, password, fullName, phone, status = "";
    Map<String, List<String>> groups = new LinkedHashMap<>();
  }

  static final Map<String, Account> accounts = new HashMap<>();
  static final Map<String, Client> online = new HashMap<>();
  public static volatile int port;

  public static void main(String[] args) throws IOException {
    load(args.length > 1 ? args[1] : "stubs/accounts.txt");
    ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
    port = server.getLocalPort();
    System.out.println("stub chat server on port " + port);
    while (true) {
      new Thread(new Client(server.accept())).start();
    }
  }

  /** Lines: id|password|full name|phone|group:id,id;group:id ('#' starts a comment). */
  static void load(String file) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
    for (String line; (line = in.readLine()) != null; ) {
      if (line.trim().isEmpty() || line.startsWith("#")) continue;
      String[] f = (line + "|||||").split("\\|", -1);
      Account a = new Account();
      a.id = f[0].trim();
      a.password = f[1].trim();
      a.fullName = f[2].trim();
      a.phone = f[3].trim();
      for (String group : f[4].split(";")) {
        if (group.indexOf(':') < 0) continue;
        List<String> ids = new ArrayList<>();
        for (String id : group.substring(group.indexOf(':') + 1).split(",")) {
          if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        a.groups.put(group.substring(0, group.indexOf(':')).trim(), ids);
      }
      accounts.put(a.id, a);
    }
    in.close();
  }

  static String unhex(String coded) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i + 4 <= coded.length(); i += 4) {
      text.append((char) Integer.parseInt(coded.substring(i, i + 4), 16));
    }
    return text.toString();
  }

  /** A packet body being written or read. */
  static final class Body {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataInputStream in;

    Body() {
    }

    Body(byte[] data) {
      in = new DataInputStream(new ByteArrayInputStream(data));
    }

    Body i(int value) {
      for (int shift = 24; shift >= 0; shift -= 8) bytes.write(value >> shift);
      return this;
    }

    Body s(String value) {
      i(value.length());
      for (char c : value.toCharArray()) {
        bytes.write(c >> 8);
        bytes.write(c);
      }
      return this;
    }

    int readInt() throws IOException {
      return in.readInt();
    }

    String readString() throws IOException {
      char[] chars = new char[in.readInt()];
      for (int i = 0; i < chars.length; i++) chars[i] = in.readChar();
      return new String(chars);
    }
  }

  static final class Client implements Runnable {
    final Socket socket;
    final DataOutputStream out;
    Account account;
    String sessionId, conflictId;
    int status = 1;

    Client(Socket socket) throws IOException {
      this.socket = socket;
      this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    synchronized void send(int type, int service, Body body) {
      try {
        byte[] data = body.bytes.toByteArray();
        out.writeInt(8 + data.length);
        out.writeInt(type);
        out.writeInt(service);
        out.write(data);
        out.flush();
      } catch (IOException e) {
        close();
      }
    }

    void close() {
      try {
        socket.close();
      } catch (IOException e) {
      }
    }

    public void run() {
      try {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        send(1, 1, new Body().i(1).s(InetAddress.getLoopbackAddress().getHostAddress()).i(socket.getLocalPort()));
        while (true) {
          int length = in.readInt();
          int type = in.readInt();
          int service = in.readInt();
          byte[] data = new byte[length - 8];
          in.readFully(data);
          synchronized (ChatServer.class) {
            handle(type, service, new Body(data));
          }
        }
      } catch (IOException e) {
        // the client closed the connection
      } finally {
        synchronized (ChatServer.class) {
          signOut();
        }
        close();
      }
    }

    void handle(int type, int service, Body body) throws IOException {
      if (service == 13 && type == 0x34) {
        register(unhex(body.readString()), unhex(body.readString()), body.readString(), body.readString());
      } else if (service == 2 && type == 10) {
        login(body.readString(), body.readString(), body.readInt(), body.readInt());
      } else if (service == 2 && (type == 11 || type == 12)) {
        signOut();
      } else if (service == 2 && type == 50 && body.readString().equals(sessionId)) {
        send(50, 1, new Body());
      } else if (service == 2 && type == 16 && account != null) {
        account.status = body.readString();
      }
      // anything else (the version 37,10, the report 88,21, ...) is not answered yet
    }

    /** No SMS reaches this stand-in, so an account is usable at once; with a known inviter it is
     *  simply registered, otherwise the client is told to activate it by SMS. */
    void register(String id, String password, String fullName, String inviter) {
      if (accounts.containsKey(id)) {
        send(2, 1, new Body().i(1));
        return;
      }
      Account a = new Account();
      a.id = id;
      a.password = password;
      a.fullName = fullName;
      a.phone = "";
      a.groups.put("Friends", new ArrayList<String>());
      accounts.put(id, a);
      send(2, 1, new Body().i(accounts.containsKey(inviter) ? 0 : 2));
    }

    void login(String id, String password, int status, int checksum) {
      Account a = accounts.get(id);
      if (a == null || !a.password.equals(password)) {
        send(3, 1, new Body().i(1));
        return;
      }
      Client other = online.get(id);
      if (other != null && other != this) {
        if (!id.equals(conflictId)) {
          conflictId = id;
          send(3, 1, new Body().i(2).s(id).s(password));
          return;
        }
        other.signOut();
        other.close();
      }
      signOut();
      conflictId = null;
      account = a;
      this.status = status;
      sessionId = Long.toHexString(new Random().nextLong());
      online.put(id, this);
      send(3, 1, new Body().i(0).s(sessionId).s(a.status).i(status));
      // the list carries no presence, so a saved copy stays valid; presence follows it
      Body list = new Body().i(1).i(a.groups.size());
      Body names = new Body().i(1).i(a.groups.size());
      StringBuilder all = new StringBuilder();
      for (Map.Entry<String, List<String>> group : a.groups.entrySet()) {
        list.s(group.getKey()).i(group.getValue().size());
        names.s(group.getKey());
        all.append(group.getKey()).append(group.getValue());
        for (String buddy : group.getValue()) list.s(buddy).s("").i(0);
      }
      int sum = all.toString().hashCode() & 0x7fffffff;
      if (sum != checksum) {
        send(2, 3, list);
        send(3, 3, new Body().i(1).i(sum));
      }
      send(1, 3, names);
      for (List<String> ids : a.groups.values()) {
        for (String buddy : ids) {
          Client c = online.get(buddy);
          if (c == null || c.status == 2) continue;
          send(30, 2, new Body().i(1).s(buddy).i(1));
          if (!c.account.status.isEmpty()) send(31, 2, new Body().i(1).s(buddy).s(c.account.status));
        }
      }
      tellWatchers(1);
    }

    void signOut() {
      if (account != null && online.get(account.id) == this) {
        online.remove(account.id);
        tellWatchers(0);
      }
      account = null;
      sessionId = null;
    }

    /** Presence of this user to everyone online who lists it (not while invisible). */
    void tellWatchers(int present) {
      if (status == 2) return;
      for (Client c : online.values()) {
        if (c == this) continue;
        for (List<String> ids : c.account.groups.values()) {
          if (ids.contains(account.id)) {
            c.send(30, 2, new Body().i(1).s(account.id).i(present));
            break;
          }
        }
      }
    }
  }
}
