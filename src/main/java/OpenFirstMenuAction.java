/**
 * Adds and selects the profile screen in PageManager, then removes the stored Images item.
 */
final class OpenFirstMenuAction implements Action2 {
	private Images images;

	OpenFirstMenuAction(Images images) {
		this.images = images;
	}

	public final void execute() {
		PageManager.getInstance().addItem(PageManager.getInstance().profileScreen);
		PageManager.getInstance().selectItem(PageManager.getInstance().profileScreen);
		PageManager.getInstance().removeItem(images);
	}
}
