/**
 * Shows the stored message, then hides the current dialog.
 */
final class ConfirmAction implements Action2 {
	private PageManager pageManager;
	private final String message;

	ConfirmAction(PageManager pageManager, String message) {
		this.pageManager = pageManager;
		this.message = message;
	}

	public final void execute() {
		Dialogs.showDialog(false, "", this.message);
		this.pageManager.hideDialog();
	}
}
