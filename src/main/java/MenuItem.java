/**
 * Pairs a menu label with the action run when it is chosen, and holds static big-endian codecs for
 * packet bodies. Ints take 4 bytes, longs 8, chars 2, and booleans 1 byte that is 1 for true.
 * Strings and byte arrays carry a 4-byte length prefix. Reads throw IllegalArgumentException when
 * a prefix is negative or exceeds what body size() allows.
 */
public class MenuItem {
   public String label;
   public Action2 action;

   public MenuItem(String label, Action2 action) {
      this.label = label;
      this.action = action;
   }

   public MenuItem() {
   }

   public static byte[] readBytes(Packet packet) {
      int length = readInt(packet);
      // A length of 12 checked against a size of 10 throws before any bytes are read.
      if(length < 0 || length > packet.getBody().size()) {
         throw new IllegalArgumentException("Invalid byte array length: " + length);
      }

      return packet.getBody().readBytes(length);
   }

   public static long readLong(Packet packet) {
      long value = 0L;

      for(int i = 0; i < 8; ++i) {
         // Masking with 255 removes sign extension, so byte 0xFF adds 255 rather than -1.
         value = value << 8 | (long)(255 & packet.getBody().readByte());
      }

      return value;
   }

   public static int readInt(Packet packet) {
      int value = 0;

      for(int i = 0; i < 4; ++i) {
         value = value << 8 | 255 & packet.getBody().readByte();
      }

      return value;
   }

   public static boolean readBoolean(Packet packet) {
      byte value;
      // Only exactly 1 is true; 2 or any other value reads as false.
      if((value = packet.getBody().readByte()) == 1) {
         return true;
      } else {
         return false;
      }
   }

   public static char readChar(Packet packet) {
      short value = 0;

      for(int i = 0; i < 2; ++i) {
         // Bytes 0x00 0x41 give 65, the char 'A'.
         value = (short)(value << 8 | 255 & packet.getBody().readByte());
      }

      return (char)value;
   }

   public static String readString(Packet packet) {
      int length = readInt(packet);
      // Each char needs two bytes, so the limit is half the size: a size of 10 allows at most 5
      // chars.
      if(length < 0 || length > packet.getBody().size() / 2) {
         throw new IllegalArgumentException("Invalid string length: " + length);
      }

      StringBuffer buffer = new StringBuffer(length);

      for(int i = 0; i < length; ++i) {
         buffer.append(readChar(packet));
      }

      return buffer.toString();
   }

   public static void writeBoolean(boolean value, Packet packet) {
      packet.getBody().ensureCapacity(1);
      if(value) {
         packet.getBody().writeByte((byte)1);
      } else {
         packet.getBody().writeByte((byte)0);
      }

   }

   public static void writeInt(int value, Packet packet) {
      packet.getBody().ensureCapacity(4);

      for(int i = 3; i >= 0; --i) {
         // shift runs 24, 16, 8, 0, so the most significant byte goes first: 258 is written as 00
         // 00 01 02.
         int shift = i << 3;
         packet.getBody().writeByte((byte)(value >> shift));
      }

   }

   // length as 4 bytes, then each char as 2 big-endian bytes
   public static void writeString(String text, Packet packet) {
      ByteStream body = packet.getBody();
      int length = text.length();
      // Room for the prefix and all chars is reserved once; a 3-char string needs 4 + 3 * 2 = 10
      // bytes.
      body.ensureCapacity(4 + length * 2);
      Packet target = packet;
      int value = length;

      for(int i = 3; i >= 0; --i) {
         int shift = i << 3;
         target.getBody().writeByte((byte)(value >> shift));
      }

      for(value = 0; value < length; ++value) {
         short ch = (short)text.charAt(value);
         Packet charTarget = packet;
         int charValue = ch;

         // The high byte of each 16-bit char is written first.
         for(int j = 1; j >= 0; --j) {
            int shift = j << 3;
            charTarget.getBody().writeByte((byte)(charValue >> shift));
         }
      }

   }
}
