/**
 * Full-screen language picker with three 120-pixel entries, centred horizontally, each wired to
 * its own mode action. originX is set to 0 whatever x is passed. Tiếng Việt is placed highest,
 * Tieng Viet straddles the middle and English sits below it; the top entry starts selected.
 */
public final class LanguageScreen extends ItemList {
   private TextComponent englishItem;
   private TextComponent vietnameseItem;
   private TextComponent tiengVietItem;

   public LanguageScreen(int x, int y, int screenWidth, int screenHeight) {
      originX = 0;
      originY = y;
      width = screenWidth;
      height = screenHeight;
      this.text = "Language";
      // Half the width minus 60 centres a 120-pixel entry: on a 240-wide screen, x is 60.
      this.englishItem = new TextComponent("English", (width >> 1) - 60, (height >> 1) + PageManager.lineHeight + 5, 120, PageManager.lineHeight + 6);
      this.englishItem.setAction(new ModeZeroAction(this));
      this.vietnameseItem = new TextComponent("Tieng Viet", (width >> 1) - 60, (height >> 1) - 5, 120, PageManager.lineHeight + 6);
      this.vietnameseItem.setAction(new ModeOneAction(this));
      this.tiengVietItem = new TextComponent("Tiếng Việt", (width >> 1) - 60, (height >> 1) - 10 - PageManager.lineHeight - 5, 120, PageManager.lineHeight + 6);
      this.tiengVietItem.setAction(new ModeTwoAction(this));
      this.addItem(this.tiengVietItem);
      this.addItem(this.vietnameseItem);
      this.addItem(this.englishItem);
      this.selectItem(this.tiengVietItem);
   }
}
