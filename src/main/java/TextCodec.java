/**
 * Codes the name and password of the register request: each char becomes four hex digits, so
 * "ab" is "00610062". The server reads them back four digits at a time.
 */
final class TextCodec {
  static String encode(String text) {
    StringBuffer coded = new StringBuffer(text.length() * 4);
    for(int i = 0; i < text.length(); ++i) {
      // Adding 0x10000 forces five hex digits, and dropping the first leaves four with leading
      // zeros. For example, 'a' (0x61) gives "10061", then "0061".
      coded.append(Integer.toHexString(0x10000 + text.charAt(i)).substring(1));
    }
    return coded.toString();
  }
}
