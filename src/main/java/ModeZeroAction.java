/**
 * Switches the UI language to index 0, saves that choice and resets the current screen.
 */
final class ModeZeroAction implements Action2
{
    ModeZeroAction(LanguageScreen languagescreen)
    {
    }

    public final void execute()
    {
        UiStrings.languageIndex = 0;
        ViTalk.saveLanguage(0);
        PageManager.getInstance().resetScreen();
    }
}
