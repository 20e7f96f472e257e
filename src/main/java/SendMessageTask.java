/**
 * Runs sign-in off the UI thread. The cached checksum is sent only if the saved buddy list for
 * this ID also loads; otherwise -1 is sent. Login is sent in every case.
 */
final class SendMessageTask implements Runnable {
  private final String password;

  SendMessageTask(EditScreen screen, String password) {
    this.password = password;
  }

  public final void run() {
    int checksum;
    if((checksum = PageManager.loadCsValue(true)) != -1) {
      BuddyList list;
      if((list = PageManager.loadBuddyList(true, EditScreen.yahooId)) != null) {
        PageManager.getInstance().buddyScreen.body.setBuddyList(list);
      } else {
        checksum = -1;
      }
    }

    Dialogs.login(EditScreen.yahooId, this.password, EditScreen.statusMode, 2, checksum);
  }
}
