/**
 * Copies the choice's selected entry into the text field unless the selection is "---"; the
 * PageManager argument is not stored.
 */
final class SelectAction2 implements Action2 {
   private final Choice options;
   private final TextInputField input;

   SelectAction2(PageManager app, Choice options, TextInputField input) {
      this.options = options;
      this.input = input;
   }

   public final void execute() {
      String selected;
      if(!(selected = this.options.getSelected()).equals("---")) {
         this.input.setText(selected);
      }
   }
}
