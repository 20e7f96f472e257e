/**
 * Given to the SMS send as its callback; when run, it shows the wait text.
 */
final class SmsPassCallback
    implements Action2
{
    SmsPassCallback(SendPassAction owner)
    {
        return;
    }

    public final void execute()
    {
        PageManager.getInstance().showText(UiStrings.getPasswordWait());
        return;
    }
}
