import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Presence icons shown in the presence alerts: 0 offline, 1 online.
 */
final class StatusIcons
{
    /**
     * An entry stays null if its image fails to load. If offline.png fails, neither entry is set.
     */
    static Image[] icons = new Image[2];

    static
    {
        try
        {
            icons[0] = Image.createImage("/offline.png");
            icons[1] = Image.createImage("/online.png");
        }
        catch(IOException e)
        {
        }
    }
}
