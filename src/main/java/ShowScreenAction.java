/**
 * Closes the stored screen by removing it from PageManager, then selects the first item left.
 */
final class ShowScreenAction implements Action2 {
	private final ItemList screen;

	ShowScreenAction(PageManager pageManager, ItemList screen) {
		this.screen = screen;
	}

	public final void execute() {
		PageManager.getInstance().removeItem(screen);
		PageManager.getInstance().selectFirst();
	}
}
