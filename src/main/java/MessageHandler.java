import java.util.Vector;

public final class MessageHandler
    extends PacketHandler
{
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
                String first = MenuItem.readString(packet);
                String second = MenuItem.readString(packet);
                // An empty first string means the conference was not created.
                if (!first.equals("")) {
                    target.onUserJoin(first, second);
                    return;
                }
                target.onServiceNotice();
                return;
            }
            case 1004:
            {
                String first = MenuItem.readString(packet);
                String second = MenuItem.readString(packet);
                // kind 0, 1 and 2 map to kick, part and mode; other values are ignored. The two
                // strings are passed in swapped order.
                int kind = MenuItem.readInt(packet);
                if (kind == 0) {
                    target.onUserKick(second, first);
                    return;
                }
                if (kind == 1) {
                    target.onUserPart(second, first);
                    return;
                }
                if (kind == 2) {
                    target.onUserMode(second, first);
                    return;
                }
                break;
            }
            case 1005:
            {
                String first = MenuItem.readString(packet);
                String second = MenuItem.readString(packet);
                String third = MenuItem.readString(packet);
                target.onNotify(second, first, third);
                break;
            }
            case 1006:
            {
                String first = MenuItem.readString(packet);
                String second = MenuItem.readString(packet);
                String third = MenuItem.readString(packet);
                target.onInvite(third, first, second);
                return;
            }
            case 1007:
            {
                // Every field is read, but the names are not used further.
                MenuItem.readString(packet);
                int count = MenuItem.readInt(packet);
                Vector received = new Vector();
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
     * Lazy singleton with no locking.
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
        target.onClear();
        return;
    }

    public final void onConnected()
    {
        Logger.flush();
        target.onReset();
        return;
    }

    public final void onConnectionLost()
    {
        target.onConnectionProblem();
        return;
    }
}
