import java.util.Vector;

/**
 * Receives chat events.
 */
public interface ChatEventListener {

    /**
     * Callback set for every server and connection event; implementers must provide every method,
     * even if it does nothing.
     */
    void onStatusList(String[] users, int[] statuses);

    void onEventA(BuddyList buddyList);

    void onEventB(BuddyList buddyList);

    void onEventC(BuddyList buddyList);

    void onContact(UserInfo contact);

    void onNotice(String notice);

    /**
     * Paired with onDisconnected for the connection lifecycle.
     */
    void onConnected();

    void onMessageA(String fromDomain, String content);

    void onMessageB(String fromDomain, String msg);

    void onMessageC(String fromDomain, String content);

    void onDisconnected();

    void onRefresh();

    void onClear();

    /**
     * The type is passed as a raw int; its meaning is fixed by the caller.
     */
    void onTextMessage(String user, String message, int type);

    void onIdle();

    void onNickChanged(String url);

    void onRoomEvent(String room, int userMode, String topic, String users);

    void onTopic(String topic);

    void onUserJoin(String user, String channel);

    void onPing();

    void onInvite(String user, String igKey, String message);

    void onUserPart(String user, String channel);

    void onUserKick(String user, String channel);

    void onUserMode(String user, String mode);

    void onNotify(String from, String text, String igKey);

    void onCode(int code);

    void onList(int status, UserInfo[] users);

    void onProgress(String user, int type, int position);

    void onUserRename(String dialogTitle, String dialogText);

    void onFlush();

    void onReset();

    void onUserAdd(String user);

    void onUserRemove(String reason);

    void onAway(String location, String bubbleName);

    void onSound(String x, int y);

    void onHide();

    void onSelect(int log);

    void onListA(Vector pageLines);

    void onQuit();

    void onIcon(int r);

    void onListB(Vector pageLines);

    void onAlert(String message);

    void onPresence(String message, String ok);

    void onListC(Vector pageLines);

    void onToggle(boolean full);

    void onListD(Vector pageLines);

    void onStatusChange(String status, String inverseStatus);

    void onGroup(String string, Vector buddies);

    void onLogout();

    /**
     * Lock and unlock come as a pair.
     */
    void onLock();

    void onUnlock();

}
