/**
 * Type and length are sent as their own header fields; the body holds the serialized payload. The
 * no-arg constructor leaves both at 0.
 */
public final class Packet {
   private int type;
   private int length;
   private ByteBuffer body;

   public Packet() {
      this.body = new ByteBuffer();
   }

   public Packet(int type, int length) {
      this.type = type;
      this.length = length;
      this.body = new ByteBuffer();
   }

   Packet(int type, int length, byte[] data) {
      this.type = type;
      this.length = length;
      this.body = new ByteBuffer(data);
   }

   public final int getType() {
      return this.type;
   }

   public final ByteBuffer getBody() {
      return this.body;
   }

   public final int getLength() {
      return this.length;
   }
}
