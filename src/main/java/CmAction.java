/**
 * Sends an ignore-list request packet and shows a please-wait notice meanwhile.
 */
final class CmAction implements Action2 {
  private OptionsMenuAction owner;

  CmAction(OptionsMenuAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    MainMenuScreen.requestIgnoreList();
  }
}
