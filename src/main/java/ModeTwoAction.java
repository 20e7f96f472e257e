/**
 * Switches the UI language to index 2, saves that choice and resets the current screen.
 */
final class ModeTwoAction implements Action2
{
    ModeTwoAction(LanguageScreen languagescreen)
    {
    }

    public final void execute()
    {
        UiStrings.languageIndex = 2;
        ViTalk.saveLanguage(2);
        PageManager.getInstance().resetScreen();
    }
}
