/*
 * Turns incoming conference packets and connection events into calls on one ChatEventListener kept
 * in a static field. getInstance supplies the one shared instance, and setTarget must be called
 * before any packet or connection event arrives. handle reads each packet's fields in wire order
 * with MenuItem's readers, then passes them to the listener, sometimes in a different order.
 */
import java.util.Vector;

public final class MessageHandler
    extends PacketHandler
{
    /**
     * Every setTarget call replaces it, and later events go to the new listener.
     */
    private static ChatEventListener target;
    private static MessageHandler instance;

    static 
    {
        instance = null;
    }

    private MessageHandler()
    {
        return;
    }

    /**
     * Every message asks the listener for a repaint first. target must be set through setTarget
     * beforehand.
     */
    public final void handle(Packet packet, int type)
    {
        target.requestRepaint();
        switch (type) {
            case 1001:
            {
                String conference = MenuItem.readString(packet);
                String subject = MenuItem.readString(packet);
                // An empty conference ID means the conference was not created.
                if (!conference.equals("")) {
                    target.onConferenceCreated(conference, subject);
                    return;
                }
                target.onConferenceFailed();
                return;
            }
            case 1004:
            {
                String conference = MenuItem.readString(packet);
                String member = MenuItem.readString(packet);
                // kind 0, 1 and 2: the member refused, joined or left; other values are ignored.
                int kind = MenuItem.readInt(packet);
                if (kind == 0) {
                    target.onMemberRefused(member, conference);
                    return;
                }
                if (kind == 1) {
                    target.onMemberJoined(member, conference);
                    return;
                }
                if (kind == 2) {
                    target.onMemberLeft(member, conference);
                    return;
                }
                break;
            }
            case 1005:
            {
                // Fields arrive as conference, sender and text, but the listener takes the sender
                // first.
                String conference = MenuItem.readString(packet);
                String from = MenuItem.readString(packet);
                String text = MenuItem.readString(packet);
                target.onConferenceMessage(from, conference, text);
                break;
            }
            case 1006:
            {
                // The wire order is conference, subject, inviter; the listener gets the inviter
                // first.
                String conference = MenuItem.readString(packet);
                String subject = MenuItem.readString(packet);
                String from = MenuItem.readString(packet);
                target.onInvite(from, conference, subject);
                return;
            }
            case 1007:
            {
                // The first string is read only to move past it to the count.
                MenuItem.readString(packet);
                int count = MenuItem.readInt(packet);
                Vector received = new Vector();
                // count strings follow; a count of 0 or less yields an empty array.
                for (int index = 0; index < count; index++) {
                    received.addElement(MenuItem.readString(packet));
                }
                String[] names = new String[received.size()];
                received.copyInto(names);
                return;
            }
            default:
                break;
        }
        return;
    }

    /**
     * Creates the single instance on first use; the null check is not synchronized.
     */
    public static MessageHandler getInstance()
    {
        if (instance == null) {
            instance = new MessageHandler();
        }
        return instance;
    }

    public static void setTarget(ChatEventListener listener)
    {
        MessageHandler.target = listener;
        return;
    }

    public final void onFailure()
    {
        target.onConnectionFailed();
        return;
    }

    public final void onConnected()
    {
        // Logging is flushed before the listener learns the connection succeeded.
        Logger.flush();
        target.onConnectionSuccess();
        return;
    }

    public final void onConnectionLost()
    {
        target.onConnectionProblem();
        return;
    }
}
