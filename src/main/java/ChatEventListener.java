/*
 * Declares the callbacks through which protocol events reach the user interface: connection and
 * login outcomes, buddy lists and groups, presence and status changes, direct and offline
 * messages, conferences, searches, registration results, errors and repaint requests. Separate
 * methods cover the service's own network and Yahoo, such as onMessage and onYahooMessage. An
 * implementer must supply every method. The interface keeps no state and sets no order of calls.
 */
import java.util.Vector;

/**
 * Receives chat events.
 */
public interface ChatEventListener {

    void onServerList(String[] ips, int[] ports);

    void onBuddyList(BuddyList buddyList);

    void onYahooBuddyList(BuddyList buddyList);

    void onChatBuddyList(BuddyList buddyList);

    void addChatBuddy(UserInfo contact);

    void onBuzz(String notice);

    /**
     * Paired with onRegistered: the two answers to a register request.
     */
    void onActivationRequired();

    void onMessage(String from, String text);

    void onOfflineMessage(String from, String text);

    void onYahooMessage(String from, String text);

    void onRegistered();

    void onWrongCredentials();

    void onConnectionFailed();

    /**
     * The protocol is 1 for this service and 2 for Yahoo.
     */
    void onStatusText(String id, String status, int protocol);

    void onLoginSuccess();

    void onNotice(String text);

    void onBuddyAdded(String id, int online, String status, String group);

    void onYahooBuzz(String from);

    void onConferenceCreated(String conference, String subject);

    void onConferenceFailed();

    void onInvite(String from, String conference, String subject);

    void onMemberJoined(String member, String conference);

    void onMemberRefused(String member, String conference);

    void onMemberLeft(String member, String conference);

    void onConferenceMessage(String from, String conference, String text);

    void onVitalkChecksum(int code);

    void onSearchResult(int page, UserInfo[] users);

    void onPresence(String id, int online, int protocol);

    void onYahooOfflineMessage(String from, String text);

    void onYahooLoginSuccess();

    void onConnectionSuccess();

    void onAddRequest(String user);

    void removeChatBuddy(String id);

    void onLoginConflict(String id, String password);

    void onStatusMessage(String status, int mode);

    void onAddBuddyFailed();

    void onSearchTotal(int pages);

    /**
     * The Vector is raw, so the element type is agreed between caller and implementer and is not
     * checked here.
     */
    void onBuddyGroups(Vector groups);

    void onYahooLoginError();

    void onYahooChecksum(int checksum);

    void onYahooBuddyGroups(Vector groups);

    void onError(String message);

    void onInfoMessage(String title, String text);

    void showIgnoreList(Vector ids);

    void onSendResult(boolean success);

    void onServiceList(Vector services);

    void onChatBuddyStatus(String id, String status);

    void onInfoLines(String title, Vector lines);

    void onYahooDisconnected();

    void onConnectionProblem();

    void requestRepaint();

}
