import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends one text message to an "sms://" address on its own thread, then runs onSent; on an error
 * it runs onFailed, or only closes the "Sending SMS" box when there is none.
 */
final class SmsSender implements Runnable {
  private final String number;
  private final String text;
  private final Action2 onSent;
  private final Action2 onFailed;

  SmsSender(String number, String text, Action2 onSent, Action2 onFailed) {
    this.number = number;
    this.text = text;
    this.onSent = onSent;
    this.onFailed = onFailed;
  }

  public final void run() {
    try {
      MessageConnection connection = (MessageConnection)Connector.open(this.number);
      TextMessage message = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
      message.setPayloadText(this.text);
      connection.send(message);
      connection.close();
    } catch (Exception e) {
      // Any exception lands here, including a failed cast. onSent never runs after a failure.
      if(this.onFailed != null) {
        this.onFailed.execute();
      } else {
        PageManager.getInstance().hideDialog();
      }
      return;
    }
    // Runs on the sender's thread, not the UI thread. onSent must not be null.
    this.onSent.execute();
  }
}
