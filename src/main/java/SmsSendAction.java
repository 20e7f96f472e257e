final class SmsSendAction implements Action2 {
   final PageManager app;
   private final String text;
   private final String number;

   SmsSendAction(PageManager app, String text, String number) {
      this.app = app;
      this.text = text;
      this.number = number;
   }

   public final void execute() {
      ViTalk.sendSms(this.text, new StringBuffer("sms://").append(this.number).toString(), new SmsResultAction(this), null);
   }
}
