import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main panel: the splash image above the entries sign in, get new ID and settings. Settings opens
 * the settings page beside the panel (this is its action).
 */
final class Images extends ItemList implements Action2
{
    static Image splash;
    /**
     * Index of the sign-in entry, selected again after a new ID is registered.
     */
    int homeIndex;

    Images(int x, int y, int w, int h)
    {
        originX = x;
        originY = y;
        width = w;
        height = h;
        this.text = UiStrings.getViTalkBeta();
        // The splash is drawn at y 10, so the buttons start 10 px below it. For example, an 80 px
        // splash puts the first button at 100.
        int top = 20 + splash.getHeight();
        // Buttons are 120 wide and centred, at x = width/2 - 60. Each is lineHeight+6 tall and the
        // rows step by lineHeight+10, which leaves 4 px between them.
        TextComponent signIn = new TextComponent(UiStrings.getSignInNow(), (width >> 1) - 60, top, 120, PageManager.lineHeight + 6);
        signIn.setAction(new OpenFirstMenuAction(this));
        TextComponent newId = new TextComponent(UiStrings.getGetNewId(), (width >> 1) - 60, top + PageManager.lineHeight + 10, 120, PageManager.lineHeight + 6);
        newId.setAction(new OpenSecondMenuAction(this));
        TextComponent settings = new TextComponent(UiStrings.getSettings(), (width >> 1) - 60, top + 2 * (PageManager.lineHeight + 10), 120, PageManager.lineHeight + 6);
        settings.setAction(this);
        this.addItem(signIn);
        this.addItem(newId);
        this.addItem(settings);
        // homeIndex is still 0 here, since an int field starts at 0, so the sign-in entry starts
        // selected.
        this.select(this.homeIndex);
    }

    public final void select(int index)
    {
        // index must be below the item count, or elementAt throws.
        this.selectItem((ListItem)this.items.elementAt(index));
    }

    public final void execute()
    {
        ModelHolder page = new ModelHolder();
        PageManager.getInstance().addItem(page);
        // The new page is found by its title, so that title must be unique.
        PageManager.getInstance().selectByName(page.text);
    }

    public final void paint(Graphics g)
    {
        // HCENTER puts the centre of the splash at the middle of the panel.
        g.drawImage(splash, originX + (width >> 1), originY + 10, Graphics.TOP | Graphics.HCENTER);
        super.paint(g);
    }

    static
    {
        try
        {
            splash = Image.createImage("/splash.png");
        }
        catch(IOException e)
        {
        }
    }
}
