/**
 * Asks for the password by SMS: it sends VITALK PASS followed by the typed ID to the given address
 * and passes SmsPassCallback as the callback.
 */
final class SendPassAction
    implements Action2
{
    private LoginScreen2 screen;

    SendPassAction(LoginScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void execute()
    {
        ViTalk.sendSms(new StringBuffer().append("VITALK PASS ").append(this.screen.viskyIdField.getText()).toString(), "sms://5550", new SmsPassCallback(this), null);
        return;
    }
}
