final class SmsSendAction implements Action2 {
   final PageManager app;
   private final String address;
   private final String message;

   SmsSendAction(PageManager app, String address, String message) {
      this.app = app;
      this.address = address;
      this.message = message;
   }

   public final void execute() {
      ViTalk.sendSms(this.address, new StringBuffer("sms://").append(this.message).toString(), new SmsResultAction(this), null);
   }
}
