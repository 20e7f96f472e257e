// Stands in for the phone's Wireless Messaging API (JSR 120), which no registry serves: only the
// members that SmsSender uses.
package javax.wireless.messaging;

public interface Message {
  String getAddress();

  void setAddress(String address);
}
