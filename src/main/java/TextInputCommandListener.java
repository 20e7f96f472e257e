/*
 * Handles commands from the text box used for text entry: the command whose label equals the
 * localized OK string copies the box's text into the owning field, and every command then returns
 * the display to the full-screen canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

final class TextInputCommandListener
    implements CommandListener
{
    public final void commandAction(Command command, Displayable displayable)
    {
        if(command.getLabel().equals(UiStrings.getOk()))
            this.owner.setText(this.owner.textBox.getString());
        Display.getDisplay(TextInputField.midlet).setCurrent(TextInputField.canvas);
        TextInputField.canvas.setFullScreenMode(true);
    }

    private TextInputField owner;

    TextInputCommandListener(TextInputField textinputfield)
    {
        owner = textinputfield;
    }
}
