import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextUtils
{
    /**
     * Font.getFont(0, 0, 8) is the system face, plain style, medium size; boldFont below differs
     * only in the bold style bit.
     */
    public static Font plainFont = Font.getFont(0, 0, 8);
    private static Font boldFont = Font.getFont(0, 1, 8);

    public TextUtils()
    {
    }

    public static int measureWidth(String s)
    {
        return plainFont.stringWidth(s);
    }

    /**
     * Sums per-character widths so wide glyphs count at the fixed width charWidth gives, unlike
     * measureWidth which asks the font.
     */
    private static int measureTextWidth(String s)
    {
        int i = 0;
        for(int j = 0; j < s.length(); j++) i += charWidth(s.charAt(j));

        return i;
    }

    private static int charWidth(char c)
    {
        // wide glyphs get a fixed width
        if(c >= '\u7530')
        return 20;
        else
        return plainFont.charWidth(c);
    }

    public static int getLineHeight()
    {
        return plainFont.getHeight();
    }

    /**
     * Reserves the width of "..M" for the suffix; the character that first passes the limit is
     * kept, then ".." is appended. Strings that fit come back unchanged, and an empty string gives
     * "".
     */
    public static String truncateText(String s, int maxWidth)
    {
        String s1 = "";
        for(int j = maxWidth - plainFont.stringWidth("..M"), k = 0, l = 0; l < s.length(); l++)
        {
            s1 = new StringBuffer(String.valueOf(s1)).append(s.charAt(l)).toString();
            if((k += charWidth(s.charAt(l))) > j)
            {
                s1 = new StringBuffer(String.valueOf(s1)).append("..").toString();
                break;
            }
        }

        return s1;
    }

    /**
     * Same as truncateText but measures every character with the bold font, with no fixed width
     * for wide glyphs.
     */
    public static String truncateBoldText(String s, int maxWidth)
    {
        String s1 = "";
        for(int j = maxWidth - boldFont.stringWidth("..M"), k = 0, l = 0; l < s.length(); l++)
        {
            s1 = new StringBuffer(String.valueOf(s1)).append(s.charAt(l)).toString();
            if((k += boldFont.charWidth(s.charAt(l))) > j)
            {
                s1 = new StringBuffer(String.valueOf(s1)).append("..").toString();
                break;
            }
        }

        return s1;
    }

    /**
     * align picks the anchor: 0 is TOP|LEFT (20), 1 is TOP|HCENTER (17), 2 is TOP|RIGHT (24); any
     * other value passes anchor 0.
     */
    public static void drawText(Graphics g, String s, int x, int y, int align)
    {
        g.setFont(plainFont);
        int anchor = 0;
        if(align == 0) anchor = Graphics.TOP | Graphics.LEFT;
        else
        if(align == 1) anchor = Graphics.TOP | Graphics.HCENTER;
        else
        if(align == 2) anchor = Graphics.TOP | Graphics.RIGHT;
        g.drawString(s, x, y, anchor);
    }

    public static void drawBoldText(Graphics g, String s, int x, int y, int align)
    {
        g.setFont(boldFont);
        int anchor = 0;
        if(align == 0) anchor = Graphics.TOP | Graphics.LEFT;
        if(align == 1) anchor = Graphics.TOP | Graphics.HCENTER;
        if(align == 2) anchor = Graphics.TOP | Graphics.RIGHT;
        g.drawString(s, x, y, anchor);
    }

    /**
     * Splits s into lines no wider than maxWidth pixels, breaking at spaces or '\n' where possible;
     * strings of length 0 or 1 come back as a single line.
     */
    public static String[] wrapText(String s, int maxWidth)
    {
        Vector vector = new Vector();
        int k;
        if((k = s.length()) <= 1) return(new String[] {
            s
        });
        String line = "";
        int l = 0;
        int j = 0;
        do
        {
            // Once the line overflows, the last appended character is dropped by stepping j back
            // to the character before it, unless it is the only one on the line.
            if(measureTextWidth(line) > maxWidth)
            {
                if(j > 0) j--;
                if(j > l) j--;
            } else
            {
                line = new StringBuffer(String.valueOf(line)).append(s.charAt(j)).toString();
                j++;
                // Reads the character after the one just appended, so a line ends before a '\n'
                // and not after it.
                if(s.charAt(j) != '\n')
                {
                    if(j < k - 1) continue;
                    j = k - 1;
                }
            }
            // step back to the last word boundary of the line, if any
            if(j != k - 1 && s.charAt(j + 1) != ' ')
            {
                int i1 = j;
                // Walks j back to just before a space or newline; if it reaches the line start l,
                // the word is longer than the line and the break stays where it was.
                for(; s.charAt(j + 1) != '\n' && (s.charAt(j + 1) != ' ' || s.charAt(j) == ' ') && j != l; j--);

                if(j == l) j = i1;
            }
            vector.addElement(s.substring(l, j + 1));
            if(j == k - 1) break;
            // Leading spaces of the next line are skipped; if only spaces remain, wrapping stops
            // without another line, and a single last character is a line of its own.
            for(l = j + 1; l != k - 1 && s.charAt(l) == ' '; l++);
            if(l == k - 1)
            {
                if(s.charAt(l) != ' ') vector.addElement(s.substring(l));
                break;
            }
            j = l;
            line = "";
        } while(true);
        String[] lines = new String[vector.size()];
        for(int i = 0; i < vector.size(); i++)
        lines[i] = (String)vector.elementAt(i);

        return lines;
    }

}
