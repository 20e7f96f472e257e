/**
 * Shows the page manager's cost summary; the owner argument is not kept.
 */
final class ReturnAction implements Action2 {
  ReturnAction(ViTalkDialogAction owner) {
  }

  public final void execute() {
    PageManager.getInstance().showCostSummary();
  }
}
