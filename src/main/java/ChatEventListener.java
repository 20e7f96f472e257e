import java.util.Vector;

/**
 * Receives chat events.
 */
public interface ChatEventListener {

    /**
     * Callback set for every server and connection event; implementers must provide every method,
     * even if it does nothing.
     */
    void onServerList(String[] ips, int[] ports);

    void onBuddyList(BuddyList buddyList);

    void onYahooBuddyList(BuddyList buddyList);

    void onChatBuddyList(BuddyList buddyList);

    void addChatBuddy(UserInfo contact);

    void onBuzz(String notice);

    /**
     * Paired with onDisconnected: the two answers to a register request.
     */
    void onConnected();

    void onMessage(String from, String text);

    void onMessageAndScroll(String from, String text);

    void onYahooMessage(String from, String text);

    void onDisconnected();

    void onRefresh();

    void onClear();

    /**
     * The protocol is 1 for this service and 2 for Yahoo.
     */
    void onTextMessage(String id, String status, int protocol);

    void onLoginSuccess();

    void onNickChanged(String text);

    void onProgressFlag(String id, int online, String status, String group);

    void onYahooBuzz(String from);

    void onUserJoin(String conference, String subject);

    void onServiceNotice();

    void onInvite(String from, String conference, String subject);

    void onUserPart(String member, String conference);

    void onUserKick(String member, String conference);

    void onUserMode(String member, String conference);

    void onNotify(String from, String conference, String text);

    void onVitalkChecksum(int code);

    void onSearchResult(int page, UserInfo[] users);

    void onProgress(String id, int online, int protocol);

    void onUserRename(String from, String text);

    void onYahooLoginSuccess();

    void onReset();

    void onAddRequest(String user);

    void removeChatBuddy(String id);

    void onLoginConflict(String id, String password);

    void onStatusMessage(String status, int mode);

    void onUserAdd();

    void onSearchTotal(int pages);

    void onBuddyGroups(Vector groups);

    void onYahooLoginError();

    void onYahooChecksum(int checksum);

    void onYahooBuddyGroups(Vector groups);

    void onError(String message);

    void onInfoMessage(String title, String text);

    void showServiceList(Vector ids);

    void onSendResult(boolean success);

    void onServiceList(Vector services);

    void onChatBuddyStatus(String id, String status);

    void onInfoLines(String title, Vector lines);

    void onYahooDisconnected();

    void onConnectionProblem();

    void requestRepaint();

}
