/**
 * Shows the grid page; the ChatItem passed to the constructor is not kept.
 */
final class RefreshAction2 implements Action2 {
   RefreshAction2(ChatItem app) {
   }

   public final void execute() {
      PageManager.getInstance().showGrid();
   }
}
