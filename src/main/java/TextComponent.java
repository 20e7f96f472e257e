/*
 * A focusable list row that draws a filled, outlined box with its text centred. Its fire command
 * is a MenuItem built by setAction, labelled with the row text.
 */
import javax.microedition.lcdui.Graphics;

/**
 * A button row with centred text; fire runs the action given to setAction.
 */
class TextComponent extends ListItem
{
    String text;

    TextComponent(String text, int x, int y, int w, int h)
    {
        super(x, y, w, h, true);
        this.text = text;
    }

    public final void setAction(Action2 action)
    {
        // The label is the text held at the time of this call, so setAction should run after the
        // text is set.
        this.action = new MenuItem(this.text, action);
    }

    public final boolean handleKey(int key)
    {
        return true;
    }

    /**
     * A release on this row makes it the selected row of its list.
     */
    public final void keyReleased(int y)
    {
        this.list.selectItem(this);
    }

    public void paint(Graphics g)
    {
        g.setColor(this.isSelected() ? Palette.getCaretColor() : Palette.getTitleColor());
        g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(Palette.getHighlightColor());
        g.drawRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(0);
        // The text is centred on x + width / 2, and vertically: a height of 26 with a line height
        // of 16 puts its top at y + 5.
        TextUtils.drawText(g, this.text, this.x + (this.width >> 1), this.y + (this.height - TextUtils.getLineHeight()) / 2, 1);
    }

    public final void tick()
    {
    }
}
