/*
 * Background sender that drains a queue of packets onto the socket output stream while
 * NetworkManager reports a connection. Each packet becomes a frame of total length, type and
 * service as big-endian ints, followed by the body. Every send takes at least 100 ms, and the loop
 * sleeps 50 ms after draining the queue. An IOException disconnects. When the loop ends with
 * connected still set and a handler present, the handler's onConnectionLost is called.
 */
import java.io.IOException;
import java.util.Vector;

final class PacketWriter implements Runnable {
   private final Vector queue;

   public PacketWriter() {
      this.queue = new Vector();
   }

   public final void enqueue(Packet packet) {
      this.queue.addElement(packet);
   }

   // big-endian 4-byte encoding
   private static byte[] intToBytes(int value) {
      byte[] bytes = new byte[4];

      // value shifts right 8 bits per step while i fills the array from index 3 down, so 258
      // yields 00 00 01 02.
      for(int i = 3; i >= 0; value >>= 8) {
         bytes[i] = (byte)value;
         --i;
      }

      return bytes;
   }

   public final void run() {
      while(NetworkManager.isConnected()) {
         try {
            while(this.queue.size() > 0) {
               long start = System.currentTimeMillis();
               Packet packet = (Packet)this.queue.elementAt(0);
               this.queue.removeElementAt(0);
               ByteStream body = packet.getBody();
               // total counts the 8 bytes of type and service plus the body. For a 10-byte body,
               // total is 18; 22 bytes go on the wire, and bytesSent is increased by 22.
               int total = 8 + body.size();
               byte[] header = intToBytes(total);
               // frame: total length, type, service, then the body
               NetworkManager.getOutStream().write(header, 0, 4);
               NetworkManager.getOutStream().write(intToBytes(packet.getType()), 0, 4);
               NetworkManager.getOutStream().write(intToBytes(packet.getService()), 0, 4);
               NetworkManager.getOutStream().write(body.getBuffer(), 0, total - 8);
               NetworkManager.sentBytes += total + 4;
               NetworkManager.getOutStream().flush();
               long delay;
               // A write that took 30 ms sleeps another 70 ms.
               if((delay = 100L - (System.currentTimeMillis() - start)) > 0L) {
                  Thread.sleep(delay);
               }
            }

            Thread.sleep(50L);
         } catch (IOException e) {
            e.printStackTrace();
            NetworkManager.disconnect();
         } catch (Exception e) {
            ;
         }
      }

      if(NetworkManager.connected && NetworkManager.handler != null) {
         NetworkManager.handler.onConnectionLost();
      }

   }
}
