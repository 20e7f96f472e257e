/*
 * Base for one control in an ItemList: it holds its bounds in list content coordinates, whether it
 * can take the selection, and the list that owns it. The list calls handleKey for keys and tick
 * every frame; the pointer and key hooks do nothing unless a subclass overrides them.
 */
import javax.microedition.lcdui.Graphics;

public abstract class ListItem
{
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean selectable;
    public MenuItem action;
    public ItemList list;

    public abstract void paint(Graphics g);

    public abstract boolean handleKey(int key);

    public abstract void tick();

    public ListItem()
    {
        this.selectable = true;
    }

    /**
     * Both constructors make the item selectable, and enabled does not change that.
     */
    public ListItem(int x, int y, int width, int height, boolean enabled)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.selectable = true;
    }

    /**
     * Needs list.selectedIndex to be a valid index; with -1, elementAt throws.
     */
    public final boolean isSelected()
    {
        if (this.list != null) {
            if (this.list.items.elementAt(this.list.selectedIndex).equals(this)) {
                return true;
            }
        }
        return false;
    }

    public final void setBounds(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return;
    }

    /**
     * Draws the focus outline on the item's own bounds after the list has painted the selection
     * bars.
     */
    public void paintFocus(Graphics g)
    {
        g.setColor(16711680);
        g.drawRect(this.x, this.y, this.width, this.height);
        return;
    }

    public void keyPressed(int key)
    {
        return;
    }

    public void keyReleased(int key)
    {
        return;
    }

    public void pointerDragged(int x, int y)
    {
        return;
    }

    public void pointerReleased(int x, int y)
    {
        return;
    }
}
