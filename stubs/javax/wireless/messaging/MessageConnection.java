// Stands in for the phone's Wireless Messaging API (JSR 120), which no registry serves: only the
// members that SmsSender uses.
package javax.wireless.messaging;

import java.io.IOException;

public interface MessageConnection extends javax.microedition.io.Connection {
  String TEXT_MESSAGE = "text";

  Message newMessage(String type);

  void send(Message message) throws IOException;
}
