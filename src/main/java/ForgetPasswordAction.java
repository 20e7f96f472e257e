/**
 * Runs LoginScreen2.forgetPassword on the login form given at construction.
 */
final class ForgetPasswordAction implements Action2 {
  private LoginScreen2 screen;

  ForgetPasswordAction(LoginScreen2 screen) {
    this.screen = screen;
  }

  public final void execute() {
    LoginScreen2.forgetPassword(this.screen);
  }
}
