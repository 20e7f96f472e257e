/**
 * Only hides the current dialog of the stored PageManager.
 */
final class RefreshAction implements Action2 {
	private PageManager pageManager;

	RefreshAction(PageManager pageManager) {
		this.pageManager = pageManager;
	}

	public final void execute() {
		this.pageManager.hideDialog();
	}
}
