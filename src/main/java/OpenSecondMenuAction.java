/**
 * Adds and selects the options screen in PageManager, then removes the stored Images item.
 */
final class OpenSecondMenuAction implements Action2 {
	private Images images;

	OpenSecondMenuAction(Images images) {
		this.images = images;
	}

	public final void execute() {
		PageManager.getInstance().addItem(PageManager.getInstance().optionsScreen);
		PageManager.getInstance().selectItem(PageManager.getInstance().optionsScreen);
		PageManager.getInstance().removeItem(images);
	}
}
