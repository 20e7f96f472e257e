/**
 * Closes the current dialog through the PageManager given at construction.
 */
final class QuitAction implements Action2 {
   private PageManager app;

   QuitAction(PageManager app) {
      this.app = app;
   }

   public final void execute() {
      this.app.hideDialog();
   }
}
