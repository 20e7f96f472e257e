/*
 * Implements a scrollable vertical list of ListItem controls inside one viewport that every list
 * shares through the static originX, originY, width and height fields, which must be set before
 * painting or pointer handling. Items keep content coordinates, and scrollY shifts them both when
 * painting and when hit-testing pointer events. handleKeys passes each key to the selected item
 * first and moves the selection on keys 12 and 13 only when the item returns true, then ticks
 * every item. Screens that extend the list fill items, and they fill extraItems with menu entries.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ItemList
{
    /**
     * -1 means nothing is selected; handleKeys then skips all key handling but still ticks the
     * items.
     */
    public int selectedIndex = -1;
    public Vector items = new Vector();
    public int scrollY;
    public int tabColor;
    public String text;
    public boolean dirty;
    public String label;
    public String conferenceId;
    public Vector extraItems;
    /**
     * Set once a drag scrolls the list by more than one pixel; the next pointerPressed clears it
     * and adds the flick scroll.
     */
    private boolean dragging;
    private int dragStartX;
    private int dragStartY;
    public static int originX;
    public static int originY;
    public static int width;
    public static int height;
    public static int bottomBarHeight;

    public ItemList()
    {
        this.tabColor = Palette.getSlotColor();
        this.label = "";
    }

    /**
     * Fills label, the tab title, from text cut to maxWidth; text must already be set.
     */
    public final void wrapText(int maxWidth)
    {
        this.label = TextUtils.truncateBoldText(this.text, maxWidth);
    }

    public void paint(Graphics g)
    {
        this.paintItems(g);
        paintBottomBar(g);
        paintBorder(g);
        return;
    }

    /**
     * Draws a bar of bottomBarHeight pixels along the bottom of the viewport, in two colour bands of
     * half the font height each, with the select label centred at width/2.
     */
    public static void paintBottomBar(Graphics g)
    {
        g.setClip(originX, ((originY + height) - bottomBarHeight) + 1, width + 1, bottomBarHeight + 1);
        g.setColor(Palette.getTitleColor());
        g.fillRect(originX, (originY + height) - bottomBarHeight, width, (bottomBarHeight >> 1) + 1);
        g.setColor(Palette.getNormalColor());
        g.fillRect(originX, ((originY + height) - bottomBarHeight) + 1 + (bottomBarHeight >> 1), width, 1 + (bottomBarHeight >> 1));
        g.setColor(0);
        TextUtils.drawText(g, UiStrings.getSelect(), width >> 1, ((originY + height) - bottomBarHeight) + 4, 1);
        return;
    }

    /**
     * Each item is drawn with the clip held to the viewport above the bottom bar and the origin
     * moved to originY minus scrollY, so item.x and item.y stay in content coordinates.
     */
    public final void paintItems(Graphics g)
    {
        int count = this.items.size();
        for (int index = 0; index < count; index++) {
            g.setClip(originX, originY, width, height - bottomBarHeight);
            g.translate(0, -this.scrollY);
            ListItem item = (ListItem)this.items.elementAt(index);
            g.translate(originX, originY);
            // The selected row gets filled bars to the left of the item from x=3 and to its right
            // up to 3 pixels from the viewport edge; the item's own area is left for its paint.
            if (index == this.selectedIndex) {
                g.setColor(Palette.getFontColor());
                g.fillRect(3, item.y, item.x - 3, item.height);
                g.fillRect(item.x + item.width, item.y, (width - item.x) - item.width - 3, item.height);
            }
            item.paint(g);
            if (index == this.selectedIndex) {
                item.paintFocus(g);
            }
            g.translate(-originX, -originY);
            g.translate(0, this.scrollY);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        return;
    }

    /**
     * Draws three nested rectangles one pixel apart around the item area, which ends where the
     * bottom bar starts.
     */
    public static void paintBorder(Graphics g)
    {
        g.setClip(originX - 1, originY - 1, width + 2, height + 2);
        g.setColor(Palette.getPanelColor());
        g.drawRect(originX + 1, originY + 1, width - 3, (height - bottomBarHeight) - 2);
        g.setColor(Palette.getScrollBarColor());
        g.drawRect(originX + 2, originY + 2, width - 5, (height - bottomBarHeight) - 4);
        g.setColor(Palette.getLightColor());
        g.drawRect(originX, originY, width - 1, height - bottomBarHeight);
        return;
    }

    /**
     * An item already in the list is ignored, so each item appears once; the item records this
     * list as its owner, and isSelected reads that field.
     */
    public final void addItem(ListItem item)
    {
        if (!this.items.contains(item)) {
            item.list = this;
            this.items.addElement(item);
        }
        return;
    }

    public final void removeItem(ListItem item)
    {
        this.items.removeElement(item);
        return;
    }

    /**
     * Matches with equals and selects only a selectable item; if the item is absent or not
     * selectable, it returns false and changes nothing.
     */
    public final boolean selectItem(ListItem item)
    {
        int count = this.items.size();
        for (int index = 0; index < count; index++) {
            if (item.equals(this.items.elementAt(index)) && item.selectable) {
                if ((this.selectedIndex >= 0) && (this.selectedIndex < count)) {
                    this.items.elementAt(this.selectedIndex);
                }
                this.selectedIndex = index;
                this.scrollToSelection();
                return true;
            }
        }
        return false;
    }

    private void scrollToSelection()
    {
        ListItem target = (ListItem)this.items.elementAt(this.selectedIndex);
        int top = originY + target.y;
        // If the item's top is less than 20 pixels below scrollY and it is not the first item, the
        // view moves to 15 pixels above the nearest unselectable item above it, such as its label.
        // With the item at y=100, scrollY 90 and a label at y=80, scrollY becomes 65; with no such
        // item, the selection itself is used.
        if ((top - originY < (this.scrollY + 20)) && (this.selectedIndex != 0)) {
            // Scroll to the nearest item above that cannot be selected
            for (int index = this.selectedIndex - 1; index >= 0; index--) {
                ListItem previous = (ListItem)this.items.elementAt(index);
                if (!previous.selectable) {
                    target = previous;
                    break;
                }
            }
            this.scrollY = ((originY + target.y) - originY) - 15;
            return;
        }
        // An item reaching past the bottom is scrolled so that its bottom sits 15 pixels above the
        // viewport bottom: y=250 and height 20 in a 200-pixel view give scrollY 85 (270 - 200 +
        // 15).
        if ((target.y + target.height) > ((this.scrollY + height) + 1)) {
            this.scrollY = (target.y + target.height) - height + 15;
        }
        return;
    }

    /**
     * A positive pendingKey[0] goes straight to the selected item, and then every current key is
     * dropped and false is returned without ticking items. Otherwise the result is set by the last
     * key, in index order, that the selected item was asked about.
     */
    public boolean handleKeys(boolean[] currentKeys, boolean[] keysHeld, int[] pendingKey)
    {
        boolean handled = false;
        if (this.selectedIndex != -1) {
            if (pendingKey[0] > 0) {
                ListItem selected = (ListItem)this.items.elementAt(this.selectedIndex);
                selected.handleKey(pendingKey[0]);
                pendingKey[0] = 0;
                for (int key = 0; key < currentKeys.length; key++) {
                    currentKeys[key] = false;
                }
                return false;
            }
            // keysHeld only notifies the selected item; currentKeys asks it first, and a false
            // reply consumes the key.
            for (int key = 0; key < 21; key++) {
                if (keysHeld[key]) {
                    ListItem pressed = (ListItem)this.items.elementAt(this.selectedIndex);
                    pressed.keyPressed(key);
                }
                if (currentKeys[key]) {
                    ListItem selected = (ListItem)this.items.elementAt(this.selectedIndex);
                    if (selected.handleKey(key)) {
                        // Key 12 moves the selection up, key 13 moves it down
                        if (key == 12) {
                            // Steps up past unselectable items, and running off the top keeps the
                            // current index: with [label, field, label, field] and index 3, the
                            // selection moves to 1.
                            int index = this.selectedIndex;
                            do {
                                if (--index == -1) {
                                    index = this.selectedIndex;
                                    break;
                                }
                            } while (!((ListItem)this.items.elementAt(index)).selectable);
                            if (this.selectedIndex != -1) {
                                this.items.elementAt(this.selectedIndex);
                            }
                            this.selectedIndex = index;
                            if (this.selectedIndex != -1) {
                                this.items.elementAt(this.selectedIndex);
                            }
                            this.scrollToSelection();
                            currentKeys[key] = false;
                        } else if (key == 13) {
                            // The same search runs downward; reaching the end of the list leaves
                            // the selection where it was.
                            int index = this.selectedIndex;
                            do {
                                index++;
                                if (index == this.items.size()) {
                                    index = this.selectedIndex;
                                    break;
                                }
                            } while (!((ListItem)this.items.elementAt(index)).selectable);
                            if (this.selectedIndex != -1) {
                                this.items.elementAt(this.selectedIndex);
                            }
                            this.selectedIndex = index;
                            if (this.selectedIndex != -1) {
                                this.items.elementAt(this.selectedIndex);
                            }
                            this.scrollToSelection();
                            currentKeys[key] = false;
                        }
                        handled = true;
                    } else {
                        currentKeys[key] = false;
                        handled = false;
                    }
                }
            }
        }
        // Every item is ticked each frame, selected or not.
        int count = this.items.size();
        for (int index = 0; index < count; index++) {
            ListItem item = (ListItem)this.items.elementAt(index);
            item.tick();
        }
        return handled;
    }

    /**
     * Ends a pending drag with an extra flick of five times the last movement: from dragStartY 100
     * to y 110, scrollY drops by 50. The first item under the point, tested in content
     * coordinates, then gets keyReleased with y - item.y.
     */
    public final void pointerPressed(int x, int y)
    {
        if (this.dragging) {
            this.dragging = false;
            this.scrollY = this.scrollY - ((y - this.dragStartY) * 5);
        }
        for (int index = 0; index < this.items.size(); index++) {
            ListItem item = (ListItem)this.items.elementAt(index);
            if (x > item.x && (y + this.scrollY) > item.y && x < (item.x + item.width) && (y + this.scrollY) < (item.y + item.height)) {
                item.keyReleased(y - item.y);
                return;
            }
        }
        return;
    }

    /**
     * A drag over an item goes to that item in item coordinates and never scrolls the list.
     * Elsewhere, moves of at most one pixel on both axes are ignored; a larger move scrolls the
     * content with the finger and becomes the new drag start, so going from y 100 to y 90 raises
     * scrollY by 10.
     */
    public final void pointerDragged(int x, int y)
    {
        for (int index = 0; index < this.items.size(); index++) {
            ListItem item = (ListItem)this.items.elementAt(index);
            if (x > item.x && (y + this.scrollY) > item.y && x < (item.x + item.width) && (y + this.scrollY) < (item.y + item.height)) {
                item.pointerDragged(x - item.x, (y + this.scrollY) - item.y);
                return;
            }
        }
        if (absolute(x - this.dragStartX) <= 1) {
            if (absolute(y - this.dragStartY) <= 1) {
                return;
            }
        }
        this.dragging = true;
        this.scrollY = this.scrollY - (y - this.dragStartY);
        this.dragStartX = x;
        this.dragStartY = y;
        return;
    }

    /**
     * Integer.MIN_VALUE stays negative, because negating it overflows.
     */
    private static int absolute(int value)
    {
        if (value <= 0) {
            value = value * -1;
        }
        return value;
    }

    /**
     * A release that misses every item only records the point as the next drag start.
     */
    public final void pointerReleased(int x, int y)
    {
        for (int index = 0; index < this.items.size(); index++) {
            ListItem item = (ListItem)this.items.elementAt(index);
            if (x > item.x && (y + this.scrollY) > item.y && x < (item.x + item.width) && (y + this.scrollY) < (item.y + item.height)) {
                item.pointerReleased(x - item.x, (y + this.scrollY) - item.y);
                return;
            }
        }
        this.dragStartX = x;
        this.dragStartY = y;
        return;
    }
}
