/**
 * Refuses the add request or invitation of the stored ID, then hides the current dialog.
 */
final class ConfirmAction implements Action2 {
	private PageManager pageManager;
	private final String id;

	ConfirmAction(PageManager pageManager, String id) {
		this.pageManager = pageManager;
		this.id = id;
	}

	public final void execute() {
		Dialogs.answerRequest(false, "", this.id);
		this.pageManager.hideDialog();
	}
}
