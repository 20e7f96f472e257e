/*
 * Builds the settings page from a label and a three-entry language choice, preselected from
 * UiStrings.languageIndex. OK passes the choice to ApplyOptionAction, and Close passes the page to
 * ShowScreenAction.
 */
import java.util.Vector;

/**
 * Settings page: the language choice. OK saves it and exits, so it applies from the next start;
 * Close removes the page.
 */
final class ModelHolder extends ItemList
{
    ModelHolder()
    {
        this.text = UiStrings.getSettingsMenu();
        int fieldWidth = width - 30;
        // Any width over 150 is set to 180; a width of 240 gives 210, which becomes 180.
        if (fieldWidth > 150) {
            fieldWidth = 180;
        }
        // Subtraction binds tighter than the shift, so this is (width - fieldWidth) / 2, which
        // centres the field; with 240 and 180 it is 30.
        int left = width - fieldWidth >> 1;
        Label languageLabel = new Label(UiStrings.getSelectLanguage(), left, 10, PageManager.lineHeight);
        // The choice starts one pixel below the label, at 10 + 1 + label height.
        Choice languageChoice = new Choice(new String[] { "English", "Tieng Viet", "Tiếng Việt" }, left, 10 + (1 + languageLabel.height), fieldWidth, PageManager.lineHeight + 6);
        languageChoice.selectedIndex = UiStrings.languageIndex;
        this.addItem(languageLabel);
        this.addItem(languageChoice);
        this.selectItem(languageChoice);
        this.extraItems = new Vector();
        this.extraItems.addElement(new MenuItem(UiStrings.getOk(), new ApplyOptionAction(this, languageChoice)));
        this.extraItems.addElement(new MenuItem(UiStrings.getClose(), new ShowScreenAction(PageManager.getInstance(), this)));
    }
}
