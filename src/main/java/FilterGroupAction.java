/*
 * Starts a group chat from the contact view. It gathers the names of every contact whose type is 0
 * and that is visible, invites them to the screen's conference, switches to the contacts view and
 * opens the group chat with the same names and subject.
 */
import java.util.Vector;

final class FilterGroupAction
    implements Action2
{
    private LoginScreen screen;

    FilterGroupAction(LoginScreen screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        Vector names = new Vector();
        Vector contacts = this.screen.buddyView.buddyItems;
        for (int index = 0; index < contacts.size(); index++) {
            ContactInfo contact = (ContactInfo)contacts.elementAt(index);
            if ((contact.type == 0) && contact.visible) {
                names.addElement(contact.name);
            }
        }
        // With no matching contacts this array is empty, and the empty array is still sent to the
        // invite and to the chat.
        String[] members = new String[names.size()];
        for (int index = 0; index < members.length; index++) {
            members[index] = (String)names.elementAt(index);
        }
        Dialogs.inviteToConference(this.screen.conference, members);
        PageManager.getInstance().showContactsView();
        PageManager.getInstance().openGroupChat(this.screen.conference, members, this.screen.subject);
        return;
    }
}
