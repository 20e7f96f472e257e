import javax.microedition.lcdui.Graphics;

/**
 * One-line choice of items: left and right step through them, wrapping at both ends, and run the
 * listener after each change.
 */
final class Choice extends ListItem
{
    public String[] items;
    public int selectedIndex;
    public Action2 listener;

    Choice(String[] items, int x, int y, int w, int h)
    {
        super(x, y, w, h, true);
        this.items = items;
    }

    public final String getSelected()
    {
        // items must not be empty, or this index is out of range.
        return this.items[this.selectedIndex];
    }

    /**
     * A value that is not among the items keeps the current selection. The listener is not run.
     */
    public final void select(String value)
    {
        // When value occurs twice, the last match wins.
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i].equals(value)) {
                this.selectedIndex = i;
            }
        }
    }

    /**
     * Up and down go back to the list to move the focus; every other key is used up here, so no
     * key left over from an earlier row makes the list switch tabs on left or right.
     */
    public final boolean handleKey(int key)
    {
        if (key == 12 || key == 13) {
            // true hands up and down back to the list.
            return true;
        }
        if (key == 14) {
            // Left from the first item wraps to the last: with 3 items, index 0 becomes 2.
            if (--this.selectedIndex < 0) {
                this.selectedIndex = this.items.length - 1;
            }
        } else if (key == 15) {
            // Right from the last item wraps back to 0.
            if (++this.selectedIndex == this.items.length) {
                this.selectedIndex = 0;
            }
        } else {
            return false;
        }
        if (this.listener != null) {
            this.listener.execute();
        }
        // false marks the key as used here, so the list does nothing more with it.
        return false;
    }

    public final void keyReleased(int y)
    {
        // A tap only focuses the choice; y is not used.
        this.list.selectItem(this);
    }

    public final void paint(Graphics g)
    {
        // Centres the line: height 20 and line height 14 put the text 3 pixels down.
        int textY = this.y + (this.height - TextUtils.getLineHeight()) / 2;
        g.setColor(this.isSelected() ? Palette.getCaretColor() : Palette.getTitleColor());
        g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        g.setColor(Palette.getHighlightColor());
        g.drawRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        TextUtils.drawText(g, "<", this.x + 5, textY, 0);
        TextUtils.drawText(g, ">", this.x + this.width - 5, textY, 2);
        g.setColor(0);
        // 30 pixels are kept free for the arrows at both ends.
        TextUtils.drawText(g, TextUtils.truncateText(this.getSelected(), this.width - 30), this.x + (this.width >> 1), textY, 1);
    }

    public final void tick()
    {
    }
}
