// Stands in for the phone's "sms://" connection (JSR 120) under MicroEmulator, which looks protocol
// classes up as org.microemu.cldc.<protocol>.Connection: each message sent is printed with its
// address and reported sent.
package org.microemu.cldc.sms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
  private String address;

  public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
    Connection connection = new Connection();
    connection.address = name;
    return connection;
  }

  /**
   * The type argument is ignored and a text message is always returned. WMA's newMessage throws
   * IllegalArgumentException for an unknown type.
   */
  public Message newMessage(String type) {
    Text message = new Text();
    message.setAddress(address);
    return message;
  }

  public void send(Message message) {
    System.out.println("SMS sent to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
  }

  public void close() {
  }

  static class Text implements TextMessage {
    private String address;
    private String text;

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public String getPayloadText() {
      return text;
    }

    public void setPayloadText(String text) {
      this.text = text;
    }
  }
}
