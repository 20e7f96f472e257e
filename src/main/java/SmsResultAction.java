/**
 * Shows the wait-active SMS string through the PageManager of its SmsSendAction owner.
 */
final class SmsResultAction implements Action2 {
   private SmsSendAction owner;

   SmsResultAction(SmsSendAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.app.showText(UiStrings.getWaitActiveSms());
   }
}
