import javax.microedition.lcdui.Graphics;

/**
 * A form button. Its row command (ListItem.action) runs this button, so fire offers it with the
 * page's own commands and it then runs the Action2 in action.
 */
final class PushButton extends TextComponent implements Action2
{
    Action2 action;

    PushButton(String text, int x, int y, int w, int h)
    {
        super(text, x, y, w, h);
        // The row command runs this button, which runs action. action must be set before the
        // button is fired.
        this.setAction(this);
    }

    public final void execute()
    {
        this.action.execute();
    }

    public final void paint(Graphics g)
    {
        // A selected button takes the caret colour.
        g.setColor(this.isSelected() ? Palette.getCaretColor() : Palette.getNormalColor());
        g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(Palette.getHighlightColor());
        g.drawRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(0);
        // The label is drawn bold and centred. For example, height 26 with a 14 px line puts the
        // text 6 px down.
        TextUtils.drawBoldText(g, this.text, this.x + (this.width >> 1), this.y + (this.height - TextUtils.getLineHeight()) / 2, 1);
    }
}
