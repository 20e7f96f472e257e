/*
 * Shows a wrapped prompt above a single text field that starts selected. The extra menu items hold
 * Close, and addCommand can add OK. paint draws the prompt lines first, then the items, the bottom
 * bar and the border.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class InputScreen extends ItemList {
   TextInputField field;
   private String[] lines;

   /**
    * Index 0 puts OK ahead of Close.
    */
   public final void addCommand(Action2 action) {
      this.extraItems.insertElementAt(new MenuItem(UiStrings.getOk(), action), 0);
   }

   public InputScreen(String title, String message) {
      this.text = new StringBuffer(String.valueOf(title)).append(" - input").toString();
      this.lines = TextUtils.wrapText(message, width - 40);
      this.field = new TextInputField();
      // The field sits below the prompt: three lines of height 12 give y = 15 + 3 * 14 = 57.
      this.field.setBounds(10, 15 + this.lines.length * (TextUtils.getLineHeight() + 2), width - 20, TextUtils.getLineHeight() + 8);
      this.extraItems = new Vector();
      this.extraItems.addElement(new MenuItem(UiStrings.getClose(), new ErrorHandler(this)));
      this.addItem(this.field);
      this.selectItem(this.field);
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(0);

      for(int i = 0; i < this.lines.length; ++i) {
         TextUtils.drawBoldText(graphics, this.lines[i], originX + 10, originY + 10 + i * (TextUtils.getLineHeight() + 2), 0);
      }

      this.paintItems(graphics);
      paintBottomBar(graphics);
      paintBorder(graphics);
   }
}
