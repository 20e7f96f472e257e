/*
 * Keeps a chat transcript as a Vector of display lines whose strings carry marker characters: a
 * leading char of 31000 plus a color code, smiley chars of 30000 plus a table index, and a char of
 * 32000 that ends the colored name part. addMessage and loadText encode and wrap text into these
 * lines, updateMaxScroll recomputes the scroll limit, and paint decodes the markers row by row.
 * Keys, drags and scrollToEnd only move targetScroll. tick must run every frame to ease scrollPos
 * toward it and to advance the counter that keyPressed reads.
 */
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ChatHistoryView extends ListItem
{


    /**
     * Order matters: a longer pattern such as ":((" comes before ":(", so it is replaced first. A
     * smiley's index here is both its frame in smileyImage and its marker value minus 30000.
     */
    public static String smileys[] = {
        ":-/", ":-O", ">:)", "X-(", ":((", ":))", "B-)", ":\">", ";;)",
        ":-S", ":-*", ":-W", ":-?", ";))", "~X(", ":-H", ":-BD", ":)",
        ":|", ":D", ":(", ";)", ":X", ":>", ":P"
    };
    public static Image smileyImage;
    /**
     * The scroll position that handleKey, drags and scrollToEnd aim for; tick moves scrollPos
     * toward it.
     */
    private int targetScroll;
    private int scrollVelocity;
    private int scrollMomentum;
    private int scrollPos;
    private int maxScroll;
    private Vector messages;
    /**
     * Row height shared by all instances and set once in the static block.
     */
    private static int lineHeight;
    private int visibleLines;
    private int firstLine;
    private static int textOffset;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedLine;
    private int frameCounter;
    private boolean dragging;
    private int pointerX;
    private int pointerY;

    public final void clearMessages()
    {
        firstLine = 0;
        maxScroll = 0;
        scrollPos = 0;
        targetScroll = 0;
        messages.removeAllElements();
    }

    public final boolean isAtBottom()
    {
        // Any position within 20 pixels of maxScroll counts as the bottom: with maxScroll 368,
        // scrollPos 349 and above returns true.
        if(scrollPos > maxScroll - 20)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public ChatHistoryView(int x, int y, int w, int h)
    {
        // The x and y arguments are not used; the item is placed at (1, 1).
        super(1, 1, w, h, true);
        selectedLine = -1;
        selectable = false;
        // Two extra rows so that lines only partly visible at the top and bottom are still drawn.
        visibleLines = h / lineHeight + 2;
        messages = new Vector();
        action = new MenuItem(UiStrings.getChat(), null);
        // Offset that centers the font inside a row: a font height of 12 raises lineHeight to 14,
        // giving (14 - 12) >> 1 = 1.
        textOffset = lineHeight - PageManager.lineHeight >> 1;
    }

    public final void loadText(String s, int color)
    {
        int offset;
        int endSpace;
        // Splits out each link that starts after index 0. The text before the link is stored by a
        // recursive call, and the link up to the next space by another call that lands in the link
        // branch below; the loop then goes on from that space. A link at index 0 is left to the
        // startsWith check after the loop.
        for(; (offset = s.indexOf("http://")) > 0 || (offset = s.indexOf("vtp://")) > 0; s = s.substring(endSpace))
        {
            loadText(s.substring(0, offset), color);
            s = s.substring(offset);
            if((endSpace = s.indexOf(" ")) == -1)
            {
                loadText(s, color);
                break;
            }
            loadText(s.substring(0, endSpace), color);
        }

        if(s.startsWith("http://") || s.startsWith("vtp://"))
        {
            // A link becomes one unwrapped line whose first char is 31100, which paint reads as
            // color 100 and underlines.
            s = new StringBuffer(String.valueOf('\u797c')).append(s).toString();
            messages.addElement(s);
            updateMaxScroll();
            return;
        }
        // Wraps 20 pixels narrower than the view because paint starts text at x 8.
        String lines[] = TextUtils.wrapText(s, width - 20);
        for(int i = 0; i < lines.length; i++)
        {
            // Every wrapped line gets its own color prefix, so color 2 puts char 31002 in front of
            // each row.
            lines[i] = new StringBuffer(String.valueOf((char)(color + 31000))).append(lines[i]).toString();
        }

        for(int i = 0; i < lines.length; i++)
        {
            messages.addElement(lines[i]);
        }

        updateMaxScroll();
    }

    private void updateMaxScroll()
    {
        // Example: 30 lines, 12 visible lines and lineHeight 18 give (30 - 12 + 2) * 18 + 8 = 368.
        // With few lines the result is negative, and tick then clamps scrollPos to 0.
        maxScroll = (messages.size() - visibleLines + 2) * lineHeight + 8;
    }

    public final void addMessage(String username, String message, int color)
    {
        // A message starting with "http" is neither wrapped nor scanned for smileys. A "click
        // here" line is added under the sender's name, followed by the raw link as a color-100
        // line.
        if(message.startsWith("http"))
        {
            addMessage(username, UiStrings.getClickHere(), color);
            message = new StringBuffer(String.valueOf('\u797c')).append(message).toString();
            messages.addElement(message);
            updateMaxScroll();
            return;
        }
        for(int i = 0; i < smileys.length; i++)
        {
            int index;
            // Matching runs on an upper-cased copy, so ":p" is found as ":P". Each match is cut
            // out of the original and replaced by one marker char, and the loop repeats until no
            // match remains.
            while((index = message.toUpperCase().indexOf(smileys[i])) != -1)
            {
                message = new StringBuffer(String.valueOf(message.substring(0, index))).append((char)(i + 30000)).append(message.substring(index + smileys[i].length())).toString();
            }
        }

        // The 32000 marker after "name: " makes paint draw the name in the prefix color and switch
        // back to black for the message text.
        String lines[] = TextUtils.wrapText(new StringBuffer(String.valueOf((char)(color + 31000))).append(username).append(": ").append('\u7d00').append(message).toString(), width - 20);
        for(int i = 0; i < lines.length; i++)
        {
            messages.addElement(lines[i]);
        }

        updateMaxScroll();
    }


    public final boolean handleKey(final int key)
    {
        // Key code 12 moves the highlight and the target up one row. The target may go one row
        // above zero, but tick clamps scrollPos at 0.
        if(key == 12)
        {
            if(selectedLine > 0)
            {
                selectedLine--;
            }
            targetScroll -= lineHeight;
            if(targetScroll < -lineHeight)
            {
                targetScroll = -lineHeight;
            }
        } else
            if(key == 13)
            {
                // Key code 13 moves the highlight and the target down one row, with the target
                // capped at maxScroll.
                if(selectedLine < messages.size() - 1)
                {
                    selectedLine++;
                }
                targetScroll += lineHeight;
                if(targetScroll > maxScroll)
                {
                    targetScroll = maxScroll;
                }
            }
        return true;
    }

    public final void keyPressed(int keyCode)
    {
        // Ignored while frameCounter is odd, so presses are only handled on every other tick
        // count.
        if(frameCounter % 2 == 0)
        {
            handleKey(keyCode);
        }
    }

    public final void paint(Graphics g)
    {
        // Clip and translation inset the content by 2 pixels. Shifting by -scrollPos lets each row
        // draw at i * lineHeight in content coordinates. Both translations are undone at the end,
        // in reverse order.
        g.setClip(x + 2, y + 2, width - 3, height - 3);
        g.translate(2, 2);
        g.translate(0, -scrollPos);
        if(selectedLine != -1)
        {
            g.setColor(Palette.getDisabledColor());
            g.fillRect(1, selectedLine * lineHeight, width, lineHeight);
        }
        // Starts one row above firstLine so that a row cut by the top edge is still drawn.
        for(int i = firstLine - 1; i < firstLine + visibleLines; i++)
        {
            if(i < 0)
            {
                continue;
            }
            try
            {
                if(i >= messages.size())
                {
                    break;
                }
                String str = (String)messages.elementAt(i);
                int textStart = 0;
                g.setColor(0);
                g.setFont(TextUtils.plainFont);
                int color = 0;
                // A first char of 31000 or more is a color prefix and is not drawn. Codes with no
                // case here stay black.
                if(str.charAt(0) >= '\u7918')
                {
                    textStart = 1;
                    color = str.charAt(0) - 31000;
                    if(color == 0)
                    {
                        g.setColor(3355613);
                    } else if(color == 1)
                    {
                        g.setColor(14496563);
                    } else if(color == 2)
                    {
                        g.setColor(7829367);
                    } else if(color == 100)
                    {
                        g.setColor(1486);
                    }
                }
                int xPos = 8;
                String curText = "";
                for(int j = textStart; j < str.length(); j++)
                {
                    char c;
                    // Checked before the smiley test because 32000 is also above 30000. It flushes
                    // the name part and switches the color to black.
                    if((c = str.charAt(j)) == '\u7d00')
                    {
                        TextUtils.drawText(g, curText, xPos, i * lineHeight + textOffset, 0);
                        xPos += TextUtils.measureWidth(curText);
                        curText = "";
                        g.setColor(0);
                        continue;
                    }
                    if(c >= '\u7530')
                    {
                        TextUtils.drawText(g, curText, xPos, i * lineHeight + textOffset, 0);
                        xPos += TextUtils.measureWidth(curText);
                        curText = "";
                        // Smiley frames are 18 by 18 pixels placed side by side in smileyImage,
                        // with frame i at x = i * 18. Each one is centered in a 20-pixel slot.
                        g.drawRegion(smileyImage, (c - 30000) * 18, 0, 18, 18, 0, xPos + 10, i * lineHeight + (lineHeight >> 1), Graphics.HCENTER | Graphics.VCENTER);
                        xPos += 20;
                        continue;
                    }
                    curText = new StringBuffer(String.valueOf(curText)).append(c).toString();
                }

                TextUtils.drawText(g, curText, xPos, i * lineHeight + textOffset, 0);
                // Color-100 rows, the links, get a one-pixel underline on the last pixel line of
                // the row.
                if(color == 100)
                {
                    g.fillRect(8, i * lineHeight + lineHeight - 1, TextUtils.measureWidth(str) - 8, 1);
                }
            }
            catch(Exception e)
            {
            }
        }

        g.translate(0, scrollPos);
        g.translate(-2, -2);
    }

    public final void tick()
    {
        frameCounter++;
        // Keeps the counter bounded.
        if(frameCounter > 10000)
        {
            frameCounter = 0;
        }
        // Ease scrollPos toward targetScroll
        if(scrollPos != targetScroll)
        {
            // Moves half of the remaining distance per frame (x4, then >>3), with 3 bits of
            // fractional carry kept in the momentum.
            scrollVelocity = (targetScroll - scrollPos) * 4;
            // Example: with target 100 and position 0, 400 is added to the momentum, the position
            // moves 50 and the momentum becomes 400 & 7 = 0. The next frame moves 25.
            scrollMomentum += scrollVelocity;
            scrollPos += scrollMomentum >> 3;
            scrollMomentum &= 7;
            if(scrollPos > maxScroll)
            {
                scrollPos = maxScroll;
            }
            if(scrollPos < 0)
            {
                scrollPos = 0;
            }
            firstLine = scrollPos / lineHeight - 1;
            if(firstLine < 0)
            {
                firstLine = 0;
            }
        }
    }

    public final void paintFocus(Graphics g)
    {
    }

    public final void pointerReleased(int x, int y)
    {
        // Records the touch point as the anchor that pointerDragged and keyReleased measure from.
        pointerX = x;
        pointerY = y;
    }

    public final void keyReleased(int y)
    {
        if(dragging)
        {
            dragging = false;
            // After a drag, the last step since the previous drag event is multiplied by 8 and
            // applied as a fling. A last move of 5 pixels upward raises targetScroll by 40, and
            // tick then eases toward it.
            targetScroll -= y - pointerY << 3;
            if(targetScroll < 0)
            {
                targetScroll = 0;
            } else if(targetScroll > maxScroll)
            {
                targetScroll = maxScroll;
            }
        }
    }

    private static int absValue(int n)
    {
        if(n > 0)
        {
            return n;
        } else
        {
            return -n;
        }
    }

    public final void pointerDragged(int x, int y)
    {
        // Movement of more than 1 pixel on either axis starts or continues a drag.
        if(absValue(x - pointerX) > 1 || absValue(y - pointerY) > 1)
        {
            dragging = true;
            targetScroll -= y - pointerY;
            if(targetScroll < 0)
            {
                targetScroll = 0;
            } else if(targetScroll > maxScroll)
            {
                targetScroll = maxScroll;
            }
            // While dragging, the content follows the finger directly: scrollPos jumps to the
            // target, so tick has nothing to ease.
            scrollPos = targetScroll;
            firstLine = scrollPos / lineHeight - 1;
            if(firstLine < 0)
            {
                firstLine = 0;
            }
            // Re-anchors so that each event applies only its own delta.
            pointerX = x;
            pointerY = y;
        }
    }

    public final void scrollToEnd()
    {
        // Selects the last line and sends the target to maxScroll. tick then eases the scroll and
        // recomputes firstLine from scrollPos.
        firstLine = messages.size() - visibleLines;
        selectedLine = messages.size() - 1;
        targetScroll = maxScroll;
    }

    static
    {
        new Date();
        try
        {
            // If loading fails, smileyImage stays null.
            smileyImage = Image.createImage("/smiley.png");
        }
        catch(IOException e)
        {
        }
        // Fonts shorter than 18 pixels get 14-pixel rows; otherwise rows match the font's line
        // height.
        if((lineHeight = PageManager.lineHeight) < 18)
        {
            lineHeight = 14;
        }
    }
}
