/**
 * Yes to a conference invitation: accepts it and opens the conference chat.
 */
final class JoinConferenceAction implements Action2 {
  private PageManager app;
  private final String id;
  private final String subject;

  JoinConferenceAction(PageManager app, String id, String subject) {
    this.app = app;
    this.id = id;
    this.subject = subject;
  }

  public final void execute() {
    // Acceptance is sent first, then the dialog hides and the conference chat opens.
    Dialogs.answerRequest(true, this.subject, this.id);
    this.app.hideDialog();
    this.app.openGroupChat(this.id, null, this.subject);
  }
}
