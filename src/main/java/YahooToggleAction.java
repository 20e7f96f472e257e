/**
 * Shows or hides the Yahoo rows of the login form; the focus goes to the first field shown.
 */
final class YahooToggleAction implements Action2 {
  private LoginScreen2 screen;

  YahooToggleAction(LoginScreen2 screen) {
    this.screen = screen;
  }

  public final void execute() {
    LoginScreen2 form = this.screen;
    // The rows are listed in display order, so adding them appends them in this order.
    ListItem[] rows = { form.yahooIdLabel, form.yahooIdField, form.yahooPwLabel, form.yahooPwField, form.yahooModeLabel, form.yahooModeChoice };
    // The flag flips first, so the loop adds the rows when they are now shown and removes them
    // when now hidden.
    form.hasYahoo = !form.hasYahoo;
    for(int i = 0; i < rows.length; ++i) {
      if(form.hasYahoo) {
        form.addItem(rows[i]);
      } else {
        form.removeItem(rows[i]);
      }
    }
    // Once hidden, the Yahoo fields are gone, so the focus moves to viskyIdField.
    form.selectItem(form.hasYahoo ? form.yahooIdField : form.viskyIdField);
  }
}
