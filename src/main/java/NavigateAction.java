/**
 * Requests the next or previous result page depending on the selected item's name, then shows a
 * searching notice. The notice is shown even when the item is neither.
 */
final class NavigateAction implements Action2 {
  private ItemListView view;

  NavigateAction(ItemListView view) {
    this.view = view;
  }

  public final void execute() {
    if(this.view.items[this.view.selectedIndex].getName().equals(UiStrings.getNextPage())) {
      Dialogs.requestPage(this.view.pageIndex + 1L);
    }

    if(this.view.items[this.view.selectedIndex].getName().equals(UiStrings.getPreviousPage())) {
      Dialogs.requestPage(this.view.pageIndex - 1);
    }

    PageManager.getInstance().showNotice(UiStrings.getSearching());
  }
}
