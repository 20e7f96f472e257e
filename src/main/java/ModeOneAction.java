/**
 * Switches the UI language to index 1, saves that choice and resets the current screen.
 */
final class ModeOneAction implements Action2
{
    ModeOneAction(LanguageScreen languagescreen)
    {
    }

    public final void execute()
    {
        UiStrings.languageIndex = 1;
        ViTalk.saveLanguage(1);
        PageManager.getInstance().resetScreen();
    }
}
