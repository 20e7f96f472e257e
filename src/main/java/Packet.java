/**
 * Type and service are sent as their own header fields; the body holds the serialized payload. The
 * no-arg constructor leaves both at 0.
 */
public final class Packet {
   private int type;
   private int service;
   private ByteStream body;

   public Packet() {
      this.body = new ByteStream();
   }

   public Packet(int type, int service) {
      this.type = type;
      this.service = service;
      this.body = new ByteStream();
   }

   Packet(int type, int service, byte[] data) {
      this.type = type;
      this.service = service;
      this.body = new ByteStream(data);
   }

   public final int getType() {
      return this.type;
   }

   public final ByteStream getBody() {
      return this.body;
   }

   public final int getService() {
      return this.service;
   }
}
