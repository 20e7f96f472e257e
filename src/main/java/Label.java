import javax.microedition.lcdui.Graphics;

/**
 * A line of text above a form field. It never takes the focus.
 */
final class Label extends ListItem
{
    private String text;

    Label(String text, int x, int y, int lineHeight)
    {
        // The width fits the measured text. The final false, together with selectable below, keeps
        // the label out of the focus order.
        super(x, y, TextUtils.measureWidth(text), lineHeight, false);
        this.text = text;
        this.selectable = false;
    }

    public final void paint(Graphics g)
    {
        g.setColor(Palette.getTextColor());
        TextUtils.drawText(g, this.text, this.x, this.y, 0);
    }

    public final boolean handleKey(int key)
    {
        return true;
    }

    public final void tick()
    {
    }
}
