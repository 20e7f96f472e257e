/**
 * Submits the signup screen it was built with whenever it is executed.
 */
final class CloseAction implements Action2 {
  private SignupScreen screen;

  CloseAction(SignupScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    this.screen.submit();
  }
}
