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
 *   66,12 invite Yahoo friends (as Yahoo messages)      70,2 join (another) dating room: place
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
 *   service 2 (ChatCommands): 20 message: int p, from, text; 21 offline message: the same (p 2:
 *     at the Yahoo sign-in); 27 BUZZ: int p, from; 30 presence: int p, id, int online;
 *     31 status text: int p, id, text;
 *     40 Yahoo signed in; 41 wrong Yahoo ID or password; 42 Yahoo disconnected;
 *     70 dating room: list; 71 joined: id, status text; 72 left: id; 73 status: id, text
 *   service 3 (ContactCommands): 1 groups: int p, int n, n names; 2 buddy list: int p, list;
 *     3 checksum: int p, int; 4 add request: from; 5 search total: int pages; 6 search page: int page,
 *     int n, n x (id, full name, int online, phone, email); 7 services: int n, n x (name, int
 *     code); 8 ignore list: int n, n IDs; 9 info: title, text; 10 info lines: title, int n,
 *     n lines; 11 send result: bool
 *   service 1000 (MessageHandler): 1001 conference created: id, subject (empty id: not
 *     created); 1004 member: conference, id, int (0 refused, 1 joined, 2 left); 1005 message:
 *     conference, from, text; 1006 invitation: conference, subject, from; 1007 members:
 *     conference, int n, n IDs (to the one who joined)
 *   service 1001 (CommandHandler): 1009 alert: text; 1010 add-friend answer: bool added, id,
 *     and when added: group, int online, status text
 *   list: int groups, per group: name, int n, n x (id, status text, int online)
 *
 * Messages and BUZZ (20/27,2) go to the ID signed in; for any other ID the sender gets a notice
 * (4,1), and a message to a known ID is kept and sent as 21 at that ID's next sign-in.
 * Conferences: the creator is the first member; one user is in at most two at a time (more: an
 * empty id). Invitations (1006) go to invited IDs signed in; members get each other's lines
 * (1004) and messages (1005); signing out leaves every conference.
 *
 * Search (80) matches ID, full name or phone, 10 users a page, by ID, with the data file's e-mail.
 * Dating (70): a room holds 8; each request puts the user in another room, then 71/72/73 tell
 * the room's members of joins, leaves (also at sign-out) and status messages (16,2). Services
 * (7,3) follow every login answer: 1 Calculator (query 12*3+4 -> 10 "12*3+4 = 40"), 2 Who is
 * (an ID -> 10 "id: full name, online"); a query they cannot read gets 9 (title, question).
 *
 * Contacts: each account keeps its groups, contacts and ignored IDs (90-93 change them; 62
 * toggles an ignored ID, 63 answers 8,3); messages and BUZZ from an ignored ID are dropped. 1009
 * adds (1010 answers; adding oneself gets the 1009 alert) and sends the add request (4,3) to the
 * ID if signed in; 1011 yes adds the requester to the group (1010 answers, no request). 15 changes
 * the presence the watchers see (30), 16 sends them the status text (31); 64 answers 6,1 (false:
 * wrong old password), 65 keeps the phone.
 *
 * Yahoo (service 7): accounts are the data file's "yahoo|" lines. Login answers 41, or 40 then
 * the Yahoo list, checksum and groups (p 2) and the online buddies' presence; the same Yahoo ID
 * signing in elsewhere gets 42 there. Messages and BUZZ go to connected Yahoo IDs; a message to a
 * known Yahoo ID not connected is kept and sent as 21 (p 2) at its next Yahoo sign-in, the rest is
 * dropped. Presence and status messages (30/31, p 2) go to the connected Yahoo IDs that list the
 * sender. 66,12 sends each Yahoo ID on the list of the Yahoo ID signed in a Yahoo message (20, p 2)
 * inviting it to sign up, naming the sender's ID here. Signing out of this service signs out of
 * Yahoo too.
 */
package stub;

import java.io.*;
import java.net.*;
import java.util.*;

public final class ChatServer {
  static final class Account {
    String id, password, fullName, phone, email = "", status = "";
    Map<String, List<String>> groups = new LinkedHashMap<>();
    List<Body> offline = new ArrayList<>();
    Set<String> ignored = new LinkedHashSet<>();
  }

  static final class Conference {
    String id, subject;
    Set<String> members = new LinkedHashSet<>(), invited = new HashSet<>();
  }

  static final Map<String, Conference> conferences = new HashMap<>();
  static int conferenceCount;

  static final Map<String, Account> accounts = new HashMap<>();
  static final Map<String, Client> online = new HashMap<>();
  /** Dating rooms, never removed, so an empty one is filled again; search pages. */
  static final List<List<Client>> rooms = new ArrayList<>();
  static final int ROOM_SIZE = 8, PAGE = 10;
  static final Map<String, Account> yahooAccounts = new HashMap<>();
  static final Map<String, Client> yahooOnline = new HashMap<>();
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

  /** Lines: id|password|full name|phone|group:id,id;group:id|e-mail ('#' starts a comment); a line
   *  starting "yahoo|" is a Yahoo account in the same form. */
  static void load(String file) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
    for (String line; (line = in.readLine()) != null; ) {
      if (line.trim().isEmpty() || line.startsWith("#")) continue;
      boolean yahoo = line.startsWith("yahoo|");
      String[] f = (line.substring(yahoo ? 6 : 0) + "|||||").split("\\|", -1);
      Account a = new Account();
      a.id = f[0].trim();
      a.password = f[1].trim();
      a.fullName = f[2].trim();
      a.phone = f[3].trim();
      a.email = f[5].trim();
      for (String group : f[4].split(";")) {
        if (group.indexOf(':') < 0) continue;
        List<String> ids = new ArrayList<>();
        for (String id : group.substring(group.indexOf(':') + 1).split(",")) {
          if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        a.groups.put(group.substring(0, group.indexOf(':')).trim(), ids);
      }
      (yahoo ? yahooAccounts : accounts).put(a.id, a);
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

    Body b(boolean value) {
      bytes.write(value ? 1 : 0);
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
    List<Client> room;
    List<Account> found = new ArrayList<>();
    Account yahoo;
    int yahooStatus = 1;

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
        tellRoom(73, new Body().s(account.id).s(account.status));
        tellWatchers(1, 31, new Body().i(1).s(account.id).s(account.status));
      } else if (service == 2 && type == 15 && account != null) {
        int mode = body.readInt();
        status = 1;
        tellWatchers(mode == 1 ? 1 : 0);
        status = mode;
      } else if (service == 2 && type >= 90 && type <= 93 && account != null) {
        contacts(type, body.readString(), type < 92 ? null : body.readString());
      } else if (service == 2 && type == 62 && account != null) {
        body.readString();
        String id = body.readString();
        if (!account.ignored.remove(id)) account.ignored.add(id);
      } else if (service == 2 && type == 63 && account != null) {
        Body list = new Body().i(account.ignored.size());
        for (String id : account.ignored) list.s(id);
        send(8, 3, list);
      } else if (service == 2 && type == 64 && account != null) {
        profile(body.readString(), body.readString(), body.readString());
      } else if (service == 2 && type == 65 && account != null) {
        account.phone = body.readString();
      } else if (service == 1001 && type == 1009 && account != null) {
        addFriend(body.readString(), body.readString(), true);
      } else if (service == 2 && type == 80 && account != null) {
        search(body.readString().toLowerCase());
      } else if (service == 2 && type == 81 && account != null) {
        sendPage(body.readInt());
      } else if (service == 2 && type == 70 && account != null) {
        changeRoom();
      } else if (service == 2 && type == 61 && account != null) {
        sendServices();
      } else if (service == 14 && type == 60 && account != null) {
        body.readInt();
        body.readString();
        answer(body.readString().trim(), body.readInt());
      } else if (service == 7) {
        yahoo(type, body);
      } else if (service == 12 && type == 66 && yahoo != null && account != null) {
        inviteYahooFriends();
      } else if (service == 2 && (type == 20 || type == 27) && account != null) {
        body.readString();
        message(type, body.readString(), type == 20 ? body.readString() : null);
      } else if (service == 1000 && account != null) {
        conference(type, body);
      } else if (service == 1001 && type == 1011 && account != null && invitation(body)) {
        // a conference invitation answered; otherwise the body is read again as an add answer
      } else if (service == 1001 && type == 1011 && account != null && body.in.readBoolean()) {
        String group = body.readString();
        addFriend(body.readString(), group, false);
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
      sendList(1, checksum);
      sendServices();
      tellWatchers(1);
      sendOffline(a);
    }

    /** A message (text) or BUZZ (null) to one ID; for an ID not signed in the sender gets a notice,
     *  and a message waits for that ID's next sign-in. */
    void message(int type, String to, String text) {
      Body b = new Body().i(1).s(account.id);
      if (text != null) b.s(text);
      Account a = accounts.get(to);
      if (a != null && a.ignored.contains(account.id)) return;
      if (online.containsKey(to)) {
        online.get(to).send(type, 2, b);
      } else if (a == null) {
        send(4, 1, new Body().s(to + " is not a ViTalk ID."));
      } else if (text == null) {
        send(4, 1, new Body().s(to + " is not signed in: the BUZZ was not sent."));
      } else {
        a.offline.add(b);
        send(4, 1, new Body().s(to + " is not signed in: the message is delivered at the next sign-in."));
      }
    }

    /** Conference requests; one user takes part in at most two conferences at a time. */
    void conference(int type, Body body) throws IOException {
      if (type == 1001) {
        String subject = body.readString();
        int n = 0;
        for (Conference c : conferences.values()) if (c.members.contains(account.id)) n++;
        Conference c = new Conference();
        c.id = n < 2 ? String.valueOf(++conferenceCount) : "";
        c.subject = subject;
        c.members.add(account.id);
        if (n < 2) conferences.put(c.id, c);
        send(1001, 1000, new Body().s(c.id).s(subject));
        return;
      }
      Conference c = conferences.get(body.readString());
      if (c == null || !c.members.contains(account.id)) return;
      if (type == 1002) {
        for (int n = body.readInt(); n > 0; n--) {
          Client to = online.get(body.readString());
          if (to != null && !c.members.contains(to.account.id)) {
            c.invited.add(to.account.id);
            to.send(1006, 1000, new Body().s(c.id).s(c.subject).s(account.id));
          }
        }
      } else if (type == 1003) {
        leave(c);
      } else if (type == 1005) {
        String text = body.readString();
        for (String m : c.members) {
          if (!m.equals(account.id)) online.get(m).send(1005, 1000, new Body().s(c.id).s(account.id).s(text));
        }
      }
    }

    /** The answer to an invitation (1011: yes, group, conference); false when it is none. */
    boolean invitation(Body body) throws IOException {
      body.in.mark(0);
      boolean yes = body.in.readBoolean();
      body.readString();
      Conference c = conferences.get(body.readString());
      if (c == null || !c.invited.remove(account.id)) {
        body.in.reset();
        return false;
      }
      tell(c, yes ? 1 : 0);
      if (!yes) return true;
      c.members.add(account.id);
      Body list = new Body().s(c.id).i(c.members.size());
      for (String m : c.members) list.s(m);
      send(1007, 1000, list);
      return true;
    }

    void leave(Conference c) {
      c.members.remove(account.id);
      tell(c, 2);
      if (c.members.isEmpty()) conferences.remove(c.id);
    }

    /** This user's member line (1004: 0 refused, 1 joined, 2 left) to the other members. */
    void tell(Conference c, int kind) {
      for (String m : c.members) {
        if (!m.equals(account.id)) online.get(m).send(1004, 1000, new Body().s(c.id).s(account.id).i(kind));
      }
    }

    void signOut() {
      yahooOut();
      if (account != null && online.get(account.id) == this) {
        online.remove(account.id);
        tellWatchers(0);
        leaveRoom();
        for (Conference c : new ArrayList<>(conferences.values())) {
          if (c.members.contains(account.id)) leave(c);
        }
      }
      account = null;
      sessionId = null;
    }

    /** The accounts whose ID, full name or phone holds the text, by ID; the total in pages. */
    void search(String text) {
      found.clear();
      for (Account a : accounts.values()) {
        if ((a.id + "|" + a.fullName + "|" + a.phone).toLowerCase().contains(text)) found.add(a);
      }
      found.sort((a, b) -> a.id.compareTo(b.id));
      send(5, 3, new Body().i((found.size() + PAGE - 1) / PAGE));
      if (!found.isEmpty()) sendPage(0);
    }

    /** One page of the last search. */
    void sendPage(int page) {
      List<Account> users = found.subList(Math.min(page * PAGE, found.size()), Math.min(page * PAGE + PAGE, found.size()));
      Body b = new Body().i(page).i(users.size());
      for (Account a : users) {
        Client c = online.get(a.id);
        b.s(a.id).s(a.fullName).i(c == null || c.status == 2 ? 0 : 1).s(a.phone).s(a.email);
      }
      send(6, 3, b);
    }

    /** Puts the user in the first room with space other than its own (a new one if none); the
     *  user gets the members, the members get the user. */
    void changeRoom() {
      List<Client> old = room;
      leaveRoom();
      for (List<Client> r : rooms) {
        if (r != old && r.size() < ROOM_SIZE) {
          room = r;
          break;
        }
      }
      if (room == null) rooms.add(room = new ArrayList<>());
      Body list = new Body().i(1).s("Room " + (rooms.indexOf(room) + 1)).i(room.size());
      for (Client c : room) list.s(c.account.id).s(c.account.status).i(1);
      tellRoom(71, new Body().s(account.id).s(account.status));
      room.add(this);
      send(70, 2, list);
    }

    void leaveRoom() {
      if (room == null) return;
      room.remove(this);
      tellRoom(72, new Body().s(account.id));
      room = null;
    }

    void tellRoom(int type, Body body) {
      for (Client c : room == null ? new ArrayList<Client>() : room) {
        if (c != this) c.send(type, 2, body);
      }
    }

    void sendServices() {
      send(7, 3, new Body().i(2).s("Calculator").i(1).s("Who is").i(2));
    }

    /** Service 1 works out a sum such as 12*3+4-5, service 2 tells who an ID is; a query it
     *  cannot read gets the service's question again. */
    void answer(String query, int code) {
      String title = code == 1 ? "Calculator" : "Who is", line = null;
      Account a = accounts.get(query.toLowerCase());
      if (code == 1 && query.matches("-?\\d{1,9}([-+*]\\d{1,9})*")) {
        long sum = 0;
        for (String term : query.replace("-", "+-").split("\\+")) {
          if (term.isEmpty()) continue;
          long product = 1;
          for (String factor : term.split("\\*")) product *= Long.parseLong(factor);
          sum += product;
        }
        line = query + " = " + sum;
      } else if (code == 2 && a != null) {
        line = a.id + ": " + a.fullName + ", " + (online.containsKey(a.id) ? "online" : "offline");
      }
      if (line == null) {
        send(9, 3, new Body().s(title).s(code == 1 ? "Type a sum such as 12*3+4" : "Type an ID such as alice"));
      } else {
        send(10, 3, new Body().s(title).i(1).s(line));
      }
    }

    /** Yahoo requests (service 7), for the Yahoo ID signed in on this connection. */
    void yahoo(int type, Body body) throws IOException {
      if (type == 10) {
        yahooLogin(body.readString(), body.readString(), body.readInt(), body.readInt());
      } else if (yahoo != null && (type == 11 || type == 12)) {
        yahooOut();
      } else if (yahoo != null && type == 16) {
        yahoo.status = body.readString();
        tellWatchers(2, 31, new Body().i(2).s(yahoo.id).s(yahoo.status));
      } else if (yahoo != null && (type == 20 || type == 27)) {
        body.readString();
        String to = body.readString();
        Body b = new Body().i(2).s(yahoo.id);
        yahooMessage(type, to, type == 20 ? b.s(body.readString()) : b);
      }
    }

    /** A Yahoo message or BUZZ (type 20 or 27) to a Yahoo ID: sent if it is connected; a message to
     *  a known Yahoo ID waits for its next Yahoo sign-in; anything else is dropped. */
    static void yahooMessage(int type, String to, Body b) {
      Client c = yahooOnline.get(to);
      if (c != null) {
        c.send(type, 2, b);
      } else if (type == 20 && yahooAccounts.containsKey(to)) {
        yahooAccounts.get(to).offline.add(b);
      }
    }

    /** 66,12: each Yahoo ID on the list of the one signed in here gets a Yahoo message inviting it. */
    void inviteYahooFriends() {
      String text = "Sign up for this chat service and add me: " + account.id;
      for (List<String> ids : yahoo.groups.values()) {
        for (String id : ids) {
          yahooMessage(20, id, new Body().i(2).s(yahoo.id).s(text));
        }
      }
    }

    /** The status message starts empty at each Yahoo sign-in, as on the client's form. */
    void yahooLogin(String id, String password, int status, int checksum) {
      Account a = yahooAccounts.get(id);
      if (a == null || !a.password.equals(password)) {
        send(41, 2, new Body());
        return;
      }
      Client other = yahooOnline.get(id);
      if (other != null && other != this) {
        other.yahoo = null;
        other.send(42, 2, new Body());
      }
      yahooOut();
      yahoo = a;
      yahooStatus = status;
      a.status = "";
      yahooOnline.put(id, this);
      send(40, 2, new Body());
      sendList(2, checksum);
      tellWatchers(2, 30, new Body().i(2).s(id).i(1));
      sendOffline(a);
    }

    /** The messages kept for the account, as offline messages (21). */
    void sendOffline(Account a) {
      for (Body m : a.offline) send(21, 2, m);
      a.offline.clear();
    }

    void yahooOut() {
      if (yahoo != null && yahooOnline.get(yahoo.id) == this) {
        yahooOnline.remove(yahoo.id);
        tellWatchers(2, 30, new Body().i(2).s(yahoo.id).i(0));
      }
      yahoo = null;
    }

    /** The account signed in here on protocol p (1 this service, 2 Yahoo), its status mode and the
     *  connections signed in on that protocol. */
    Account as(int p) {
      return p == 1 ? account : yahoo;
    }

    int statusOf(int p) {
      return p == 1 ? status : yahooStatus;
    }

    static Map<String, Client> connected(int p) {
      return p == 1 ? online : yahooOnline;
    }

    /** After a sign-in on protocol p: the list (2,3) and its checksum (3,3) unless the client's
     *  checksum matches, the group names (1,3), then the presence and status texts of the buddies
     *  signed in. The list carries no presence, so a saved copy stays valid. */
    void sendList(int p, int checksum) {
      Account a = as(p);
      Body list = new Body().i(p).i(a.groups.size()), names = new Body().i(p).i(a.groups.size());
      for (Map.Entry<String, List<String>> group : a.groups.entrySet()) {
        list.s(group.getKey()).i(group.getValue().size());
        names.s(group.getKey());
        for (String buddy : group.getValue()) list.s(buddy).s("").i(0);
      }
      int sum = a.groups.toString().hashCode() & 0x7fffffff;
      if (sum != checksum) {
        send(2, 3, list);
        send(3, 3, new Body().i(p).i(sum));
      }
      send(1, 3, names);
      for (List<String> ids : a.groups.values()) {
        for (String buddy : ids) {
          Client c = connected(p).get(buddy);
          if (c == null || c.statusOf(p) == 2) continue;
          send(30, 2, new Body().i(p).s(buddy).i(1));
          if (!c.as(p).status.isEmpty()) send(31, 2, new Body().i(p).s(buddy).s(c.as(p).status));
        }
      }
    }

    /** Adds the ID to the group (made when missing); 1010 answers with its presence. Unless this
     *  accepts a request, the ID's user, when signed in, gets the add request (4,3). */
    void addFriend(String id, String group, boolean ask) {
      Account a = accounts.get(id);
      if (id.equals(account.id)) {
        send(1009, 1001, new Body().s("You cannot add yourself."));
        return;
      }
      if (a == null) {
        send(1010, 1001, new Body().b(false).s(id));
        return;
      }
      account.groups.computeIfAbsent(group, k -> new ArrayList<>()).add(id);
      Client c = online.get(id);
      boolean on = c != null && c.status != 2;
      send(1010, 1001, new Body().b(true).s(id).s(group).i(on ? 1 : 0).s(on ? a.status : ""));
      if (c != null && ask) c.send(4, 3, new Body().s(account.id));
    }

    /** 90 delete an empty group, 91 delete a contact, 92 move it (to a group made when missing),
     *  93 rename a group to a name not used. */
    void contacts(int type, String name, String other) {
      if (type == 90 && account.groups.getOrDefault(name, new ArrayList<>()).isEmpty()) account.groups.remove(name);
      for (List<String> ids : account.groups.values()) if (type == 91 || type == 92) ids.remove(name);
      if (type == 92) account.groups.computeIfAbsent(other, k -> new ArrayList<>()).add(name);
      if (type == 93 && !account.groups.containsKey(other)) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> g : account.groups.entrySet()) {
          groups.put(g.getKey().equals(name) ? other : g.getKey(), g.getValue());
        }
        account.groups = groups;
      }
    }

    /** 64: a full name alone, or a password change checked against the old one; 6,1 answers. */
    void profile(String name, String old, String password) {
      boolean ok = old.equals(account.password) || old.isEmpty() && password.isEmpty();
      if (ok && !name.isEmpty()) account.fullName = name;
      if (ok && !password.isEmpty()) account.password = password;
      send(6, 1, new Body().b(ok));
    }

    /** Presence of this user to everyone online who lists it (not while invisible). */
    void tellWatchers(int present) {
      tellWatchers(1, 30, new Body().i(1).s(account.id).i(present));
    }

    /** A packet of service 2 (presence 30, status text 31) about this user of protocol p to everyone
     *  signed in on it who lists this user. */
    void tellWatchers(int p, int type, Body body) {
      if (statusOf(p) == 2) return;
      for (Client c : connected(p).values()) {
        if (c == this) continue;
        for (List<String> ids : c.as(p).groups.values()) {
          if (ids.contains(as(p).id)) {
            c.send(type, 2, body);
            break;
          }
        }
      }
    }
  }
}
