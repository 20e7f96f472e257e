/**
 * Text helpers for the plain-ASCII languages (0 and 1) and for new IDs.
 */
final class Encoder {
  // Each row starts with the plain letter that replaces the accented ones after it.
  private static final String[] ACCENTS = {
    "aàáảãạăằắẳẵặâầấẩẫậ", "AÀÁẢÃẠĂẰẮẲẴẶÂẦẤẨẪẬ", "eèéẻẽẹêềếểễệ", "EÈÉẺẼẸÊỀẾỂỄỆ",
    "iìíỉĩị", "IÌÍỈĨỊ", "oòóỏõọôồốổỗộơờớởỡợ", "OÒÓỎÕỌÔỒỐỔỖỘƠỜỚỞỠỢ", "uùúủũụưừứửữự",
    "UÙÚỦŨỤƯỪỨỬỮỰ", "yỳýỷỹỵ", "YỲÝỶỸỴ", "dđ", "DĐ"
  };

  /**
   * Strips the Vietnamese diacritics, so "Xin chào" becomes "Xin chao".
   */
  static String decode(String text) {
    StringBuffer plain = new StringBuffer(text.length());
    for(int i = 0; i < text.length(); ++i) {
      char c = text.charAt(i);
      for(int j = 0; j < ACCENTS.length; ++j) {
        // A result above 0 skips both index 0, which is the plain letter itself, and -1, which
        // means the letter is absent. In either case c is kept as it is.
        if(ACCENTS[j].indexOf(c) > 0) {
          c = ACCENTS[j].charAt(0);
          break;
        }
      }
      plain.append(c);
    }
    return plain.toString();
  }

  /**
   * An ID is 3 to 32 letters, digits, '_' or '.'.
   */
  static boolean isValid(String id) {
    // The length check comes first, so an ID of 2 or 33 characters fails before any character is
    // checked.
    if(id.length() < 3 || id.length() > 32) {
      return false;
    }
    for(int i = 0; i < id.length(); ++i) {
      char c = id.charAt(i);
      // Only ASCII ranges count, so an accented letter such as 'à' makes the ID invalid.
      if(!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '_' || c == '.')) {
        return false;
      }
    }
    return true;
  }
}
