/*
 * Shows one page of user search rows as a scrollable list. setItems adds "previous page" and "next
 * page" rows depending on pageIndex and pageCount, so both must be set before it is called. Keys
 * move and wrap the selection, taps select a row and drags scroll directly. tick eases scrollPos
 * toward scrollOffset. Each selection change calls updateSoftKeys, which offers pageAction on page
 * rows and detailAction on user rows.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Scrollable, paged list of users.
 */
public final class ItemListView extends ListItem
{

    /**
     * Set by the caller before setItems, which reads both to decide which page rows to add.
     */
    public int pageCount;
    public int pageIndex;
    private int scrollOffset;
    private int scrollVelocity;
    private int scrollMomentum;
    private int scrollPos;
    private int maxScroll;
    /**
     * May hold page rows before and after the real users.
     */
    UserInfo[] items;
    private int firstVisible;
    private int visibleCount;
    private final int rowHeight;
    /**
     * -1 when the page has no users.
     */
    int selectedIndex;
    private MenuItem pageAction;
    private MenuItem detailAction;
    private int pointerX;
    private int pointerY;
    private boolean dragging;

    public final void setItems(UserInfo[] newItems)
    {
        selectedIndex = 0;

        // First of several pages: the users, then a next-page row, with the first user selected.
        if(pageIndex == 0 && pageCount > 1)
        {
            items = new UserInfo[newItems.length + 1];
            for(int i = 0; i < newItems.length; i++)
            {
                items[i] = newItems[i];
            }
            items[items.length - 1] = new UserInfo(UiStrings.getNextPage(), "", 0, "", null, "");
            selectedIndex = 0;
        }
        else if(pageIndex == pageCount - 1 && pageCount > 1)
        {
            // Last of several pages: a previous-page row comes first, so the selection starts at
            // index 1, the first user.
            items = new UserInfo[newItems.length + 1];
            for(int i = 0; i < newItems.length; i++)
            {
                items[i + 1] = newItems[i];
            }
            items[0] = new UserInfo(UiStrings.getPreviousPage(), "", 0, "", null, "");
            selectedIndex = 1;
        }
        else if(pageIndex == 0 && pageCount == 1)
        {
            // A single page adds no navigation rows.
            items = new UserInfo[newItems.length];
            for(int i = 0; i < newItems.length; i++)
            {
                items[i] = newItems[i];
            }
        }
        else
        {
            // Middle pages, and also a pageCount of 0: previous and next rows surround the users.
            items = new UserInfo[newItems.length + 2];
            for(int i = 0; i < newItems.length; i++)
            {
                items[i + 1] = newItems[i];
            }
            items[0] = new UserInfo(UiStrings.getPreviousPage(), "", 0, "", null, "");
            items[items.length - 1] = new UserInfo(UiStrings.getNextPage(), "", 0, "", null, "");
            selectedIndex = 1;
        }

        scrollOffset = 0;
        scrollPos = 0;
        // Example: 10 rows of height 20 in a 150-pixel view give 10 * 20 - 150 + 2 = 52. A short
        // list gives a negative value, which tick and drags clamp back to 0.
        maxScroll = items.length * rowHeight - height + 2;
        firstVisible = 0;
        // One extra row so that a partly visible row is drawn.
        visibleCount = (height / rowHeight) + 1;

        // With no users, any page rows remain, but no action is offered and nothing is selected.
        if(newItems.length > 0)
        {
            action = detailAction;
        }
        else
        {
            action = null;
            selectedIndex = -1;
        }
    }

    public ItemListView(int x, int y, int w, int h)
    {
        super(1, y, w, h, true);
        // Rows are 6 pixels taller than the font's line height.
        rowHeight = PageManager.lineHeight + 6;

        // Page rows use pageAction and user rows use detailAction; updateSoftKeys switches between
        // them.
        pageAction = new MenuItem(UiStrings.getSelect(), new NavigateAction(this));
        detailAction = new MenuItem(UiStrings.getDetail(), new SendStatusAction(this));
    }

    public final boolean handleKey(int keyCode)
    {
        // A page with no rows at all has nothing to select.
        if(items.length == 0)
        {
            return true;
        }
        if(keyCode == 12)
        {
            // The selection wraps: moving up from the first row goes to the last.
            selectedIndex--;
            if(selectedIndex < 0)
            {
                selectedIndex = items.length - 1;
            }
            // Aims the scroll so the selected row sits mid-view: row 5 of height 20 in a 150-pixel
            // view gives 100 - 75 = 25. Values out of range are clamped by tick.
            scrollOffset = selectedIndex * rowHeight - (height >> 1);
            // firstVisible is centered on the selection, pulled back near the end so the last rows
            // fill the view, and never goes below 0.
            firstVisible = selectedIndex - (visibleCount >> 1);
            if(items.length - selectedIndex < visibleCount >> 1)
            {
                firstVisible = items.length - visibleCount;
            }
            if(firstVisible < 0)
            {
                firstVisible = 0;
            }
            updateSoftKeys();
            GameCanvas.clearKeysHeld();
        }
        if(keyCode == 13)
        {
            // Moving down from the last row wraps to the first.
            selectedIndex++;
            if(selectedIndex > items.length - 1)
            {
                selectedIndex = 0;
            }
            scrollOffset = selectedIndex * rowHeight - (height >> 1);
            firstVisible = selectedIndex - (visibleCount >> 1);
            if(items.length - selectedIndex < visibleCount >> 1)
            {
                firstVisible = items.length - visibleCount;
            }
            if(firstVisible < 0)
            {
                firstVisible = 0;
            }
            updateSoftKeys();
            GameCanvas.clearKeysHeld();
        }
        return true;
    }

    public final void pointerReleased(int x, int y)
    {
        pointerX = x;
        pointerY = y;
    }

    public final void keyReleased(int y)
    {
        if(dragging)
        {
            dragging = false;
            // Releasing a drag flings the list by five times the last movement, clamped to the
            // scroll range.
            scrollOffset -= (y - pointerY) * 5;
            if(scrollOffset > maxScroll)
            {
                scrollOffset = maxScroll;
            }
            if(scrollOffset < 0)
            {
                scrollOffset = 0;
                return;
            }
        }
        else
        {
            int index;
            // A tap without a drag selects the row under the point. y 45 with scrollPos 25 and
            // rows of 20 gives row 3, clamped to the last row. With no rows the index ends at -1
            // and nothing changes.
            if((index = (y + scrollPos) / rowHeight) < 0)
            {
                index = 0;
            }
            if(index > items.length - 1)
            {
                index = items.length - 1;
            }
            if(index < 0)
            {
                return;
            }
            selectedIndex = index;
            updateSoftKeys();
        }
    }

    private static int absValue(int n)
    {
        if(n > 0)
        {
            return n;
        }
        else
        {
            return -n;
        }
    }

    public final void pointerDragged(int x, int y)
    {
        if(absValue(x - pointerX) > 1 || absValue(y - pointerY) > 1)
        {
            dragging = true;
            scrollOffset -= y - pointerY;
            if(scrollOffset > maxScroll)
            {
                scrollOffset = maxScroll;
            }
            if(scrollOffset < 0)
            {
                scrollOffset = 0;
            }
            // During a drag scrollPos is set directly, bypassing the easing in tick.
            scrollPos = scrollOffset;
            firstVisible = scrollPos / rowHeight - 1;
            if(firstVisible < 0)
            {
                firstVisible = 0;
            }
            pointerX = x;
            pointerY = y;
        }
    }

    private void updateSoftKeys()
    {
        // Page rows are recognised only by their name matching the page labels.
        if(items[selectedIndex].getName().equals(UiStrings.getNextPage())
                || items[selectedIndex].getName().equals(UiStrings.getPreviousPage()))
        {
            action = pageAction;
        }
        else
        {
            action = detailAction;
        }
    }

    public final void paintFocus(Graphics g)
    {
    }

    public final void paint(Graphics g)
    {
        // Nothing is drawn until a page count has been set.
        if(pageCount == 0)
        {
            return;
        }
        g.setColor(Palette.getMenuColor());
        g.drawRect(x, y, width, height);
        g.setClip(x + 1, y + 1, width - 1, height - 1);
        // Moves into content coordinates: 1 pixel in, 2 pixels below the top, and up by scrollPos.
        g.translate(1, 2 + y);
        g.translate(0, -scrollPos);
        if(items.length == 0)
        {
            g.setColor(5592541);
            TextUtils.drawBoldText(g, "(Found nothing)", width >> 1, 30, 1);
            return;
        }
        for(int i = firstVisible; i <= firstVisible + visibleCount && i < items.length; i++)
        {
            if(i == selectedIndex)
            {
                g.setColor(Palette.getDisabledColor());
                g.fillRect(2, i * rowHeight, width - 3, rowHeight - 1);
            }
            String displayName = items[i].getName();
            // A non-empty email is shown after the name in brackets. The whole text is cut to the
            // width left after the 20-pixel icon margin.
            if(items[i].getEmail() != null && !items[i].getEmail().equals(""))
            {
                displayName = new StringBuffer(String.valueOf(displayName)).append(" [").append(items[i].getEmail()).append("]").toString();
            }
            String truncated = TextUtils.truncateText(displayName, width - 26);
            g.setColor(0);
            if(items[i].getName().equals(UiStrings.getNextPage())
                    || items[i].getName().equals(UiStrings.getPreviousPage()))
            {
                g.setColor(Palette.getLabelColor());
            }
            TextUtils.drawText(g, truncated, 20, i * rowHeight + 2, 0);
            // Presence 1 picks icon 1; every other value picks icon 0.
            int iconIndex = items[i].getPresence() == 1 ? 1 : 0;
            g.drawImage(StatusIcons.icons[iconIndex], 7, i * rowHeight + (rowHeight >> 1), Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    public final void tick()
    {
        // Ease scrollPos toward scrollOffset
        if(scrollPos != scrollOffset)
        {
            // Moves a quarter of the remaining distance per frame (x4, then >>4), keeping 4 bits
            // of fractional carry. From 0 toward 80, the first step is 320 >> 4 = 20.
            scrollVelocity = (scrollOffset - scrollPos) * 4;
            scrollMomentum += scrollVelocity;
            scrollPos += scrollMomentum >> 4;
            scrollMomentum &= 0xf;
            if(scrollPos > maxScroll)
            {
                scrollPos = maxScroll;
            }
            if(scrollPos < 0)
            {
                scrollPos = 0;
            }
            // The first drawn row is one row above the top row, floored at 0.
            firstVisible = scrollPos / rowHeight - 1;
            if(firstVisible < 0)
            {
                firstVisible = 0;
            }
        }
    }

}
