import java.util.Vector;

/**
 * Receives chat events.
 */
public interface ChatEventListener {

    /**
     * Callback set for every server and connection event; implementers must provide every method,
     * even if it does nothing.
     */
    void onServerList(String[] users, int[] statuses);

    void onBuddyList(BuddyList buddyList);

    void onYahooBuddyList(BuddyList buddyList);

    void onChatBuddyList(BuddyList buddyList);

    void addChatBuddy(UserInfo contact);

    void onBuzz(String notice);

    /**
     * Paired with onDisconnected: the two answers to a register request.
     */
    void onConnected();

    void onMessage(String fromDomain, String content);

    void onMessageAndScroll(String fromDomain, String msg);

    void onYahooMessage(String fromDomain, String content);

    void onDisconnected();

    void onRefresh();

    void onClear();

    /**
     * The type is passed as a raw int; its meaning is fixed by the caller.
     */
    void onTextMessage(String user, String message, int type);

    void onLoginSuccess();

    void onNickChanged(String url);

    void onProgressFlag(String room, int userMode, String topic, String users);

    void onYahooBuzz(String topic);

    void onUserJoin(String user, String channel);

    void onServiceNotice();

    void onInvite(String user, String igKey, String message);

    void onUserPart(String user, String channel);

    void onUserKick(String user, String channel);

    void onUserMode(String user, String mode);

    void onNotify(String from, String text, String igKey);

    void onVitalkChecksum(int code);

    void onSearchResult(int status, UserInfo[] users);

    void onProgress(String user, int type, int position);

    void onUserRename(String dialogTitle, String dialogText);

    void onYahooLoginSuccess();

    void onReset();

    void onAddRequest(String user);

    void removeChatBuddy(String reason);

    void onLoginConflict(String location, String bubbleName);

    void onStatusMessage(String x, int y);

    void onUserAdd();

    void onSearchTotal(int log);

    void onBuddyGroups(Vector pageLines);

    void onYahooLoginError();

    void onYahooChecksum(int r);

    void onYahooBuddyGroups(Vector pageLines);

    void onError(String message);

    void onInfoMessage(String message, String ok);

    void showServiceList(Vector pageLines);

    void onSendResult(boolean full);

    void onServiceList(Vector pageLines);

    void onChatBuddyStatus(String status, String inverseStatus);

    void onInfoLines(String string, Vector buddies);

    void onYahooDisconnected();

    void onConnectionProblem();

    void requestRepaint();

}
