/**
 * Submits the typed ID to the server and closes its screen. Empty text only reselects the input
 * field. Otherwise a type 62, service 2 packet carries the own ID, then the text; a message is
 * shown, the screen is removed and the first item is selected.
 */
final class ConnectAction2 implements Action2 {
   private PageManager app;
   private final TextInputField input;
   private final ItemList screen;
   private final Choice options;

   ConnectAction2(PageManager app, TextInputField input, ItemList screen, Choice options) {
      this.app = app;
      this.input = input;
      this.screen = screen;
      this.options = options;
   }

   public final void execute() {
      String text;
      if((text = this.input.getText()).equals("")) {
         this.screen.selectItem(this.input);
      } else {
         Packet packet = new Packet(62, 2);
         MenuItem.writeString(MainMenuScreen.viskyId, packet);
         MenuItem.writeString(text, packet);
         NetworkManager.dispatch(packet);

         // Text equal to any option shows the delete message and returns at once, so the add
         // message below is skipped.
         for(int i = 0; i < options.items.length; ++i) {
            if(text.equals(options.items[i])) {
               app.showText(new StringBuffer(String.valueOf(UiStrings.getDeleteSuccess())).append(text).toString());
               app.removeItem(this.screen);
               app.selectFirst();
               return;
            }
         }

         this.app.showText(new StringBuffer(String.valueOf(UiStrings.getAddPrefix())).append(text).append(UiStrings.getSuccessSuffix()).toString());
         this.app.removeItem(this.screen);
         this.app.selectFirst();
      }
   }
}
