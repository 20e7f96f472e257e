/**
 * Type and length are sent as their own header fields; the body holds the serialized payload. The
 * no-arg constructor leaves both at 0.
 */
public final class Packet {
   private int type;
   private int length;
   private ByteStream body;

   public Packet() {
      this.body = new ByteStream();
   }

   public Packet(int type, int length) {
      this.type = type;
      this.length = length;
      this.body = new ByteStream();
   }

   Packet(int type, int length, byte[] data) {
      this.type = type;
      this.length = length;
      this.body = new ByteStream(data);
   }

   public final int getType() {
      return this.type;
   }

   public final ByteStream getBody() {
      return this.body;
   }

   public final int getLength() {
      return this.length;
   }
}
