/*
 * Acts as the single owner of the phone UI: a row of tabbed pages, the sliding alerts, a modal
 * message box, a popup command menu and a smiley picker, all drawn over one canvas. initScreen
 * must run first because it creates the page vector, derives every layout height from the font's
 * line height and registers this instance as the target of the network command handlers. After
 * that, paintScreen draws one frame and update handles one tick: timers, alert animation, then
 * pointer and key input, which goes to the first open overlay or else to the selected page. The
 * network callbacks create or refresh chat, contact and conference pages and show results in the
 * message box or an alert. Static helpers save and load contact lists as records of big-endian
 * ints and zero-terminated strings.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PageManager implements ChatEventListener {

    /**
     * Built eagerly, so getInstance never returns null; initScreen passes this same object to
     * every command handler through setTarget.
     */
    private static PageManager instance = new PageManager();
    /**
     * Alert objects polled by update on every tick; a null vector is skipped, and each triggered
     * entry waits for the top alert slot to be free.
     */
    Vector alerts;
    /**
     * Element 0 of this array and of DEFAULT_PORTS can be replaced by the Server-Host and
     * Server-Port application properties; both are used when no server list has been cached.
     */
    private static String[] DEFAULT_IPS = { "203.0.113.10" };
    private static int[] DEFAULT_PORTS = { 11886 };
    private Vector items;
    public static ItemList activePage;
    /**
     * Height of one text line, read from TextUtils in initScreen; header, bottom bar, menu rows
     * and alert heights are all derived from it.
     */
    public static int lineHeight;
    private static int barHeight;
    private static int topOffset;
    /**
     * Copied into ItemList.bottomBarHeight too, so pages and this class agree on how much of the
     * screen bottom the command bar takes.
     */
    public static int bottomBarHeight;
    private static int headerHeight;
    private static int marginTop;
    /**
     * Top edge of the page area, just under the tab bar: with a line height of 14, barHeight is 20
     * and contentTop is 1 + 20 + 1 = 22.
     */
    private static int contentTop;
    /**
     * Width of each "<<" or ">>" scroll button; set to -1 when there is only one page, so tabs
     * start at x = -1 and a header tap left of it can never occur.
     */
    private static int SCROLL_BUTTON_WIDTH;
    /**
     * Most tabs that fit between the scroll buttons; used to keep the selected tab inside the
     * window that starts at firstVisible.
     */
    private static int visibleCount;
    /**
     * Set by initScreen so the first connection failure reported afterwards is silently ignored;
     * later failures show a message.
     */
    private static boolean firstRun;
    /**
     * Frame counter wrapped at 100000; it paces the keepalive packet, the blinking message text
     * and the alert intervals.
     */
    private int tickCounter;
    private int screenWidth;
    private int screenHeight;
    /**
     * One deferred action: update runs it at the start of the next tick and then clears it.
     */
    public Action2 pendingTask;
    /**
     * Index of the leftmost tab drawn; the tabs shown are firstVisible to firstVisible +
     * visibleTabs - 1.
     */
    private int firstVisible = 0;
    private int visibleTabs = 0;
    /**
     * Index of the shown page in items; clearItems sets it to -1 until a page is added again.
     */
    private int selected;
    private int tabWidth = 0;

    public MainMenuScreen accountScreen;

    public EditScreen buddyScreen;

    public MainMenuScreen2 chatScreen;

    public Images mainPanel;

    public Composer infoScreen;

    public LoginScreen2 profileScreen;

    public SignupScreen optionsScreen;

    public LoginScreen loginScreen;

    public ContactsScreen contactsScreen;

    /**
     * True while the message box is shown; it blocks the smiley grid, page pointer presses and
     * drags, and taps outside the bottom bar, until hideDialog clears it.
     */
    private boolean menuOpen;
    /**
     * Makes the message box 10 px taller; hideDialog and several failure callbacks reset it.
     */
    public boolean connecting;

    /**
     * Wrapped lines of the current message box; read by paintScreen only while menuOpen is true.
     */
    private String[] messageLines;
    private MenuItem leftCommand;
    private MenuItem rightCommand;
    private MenuItem menuCommand;

    /**
     * Two alert slots: slot 0 rises from above the bottom bar at the right edge, slot 1 scrolls
     * across the top from left to right. alertVisible is the slot's age in ticks, 0 meaning
     * hidden.
     */
    private int[] alertVisible = new int[2];
    private String[] alertText = new String[2];
    private int[] alertWidth = new int[2];
    private int[] alertX = new int[2];
    private int[] alertBaseY = new int[2];
    private int[] alertHeight = new int[2];
    private int[] alertY = new int[2];
    private Image[] alertIcons = new Image[2];

    /**
     * Popup menu state; the entries are MenuItem objects whose action runs on fire, and the
     * geometry is fixed by setMenu.
     */
    private int menuRowHeight;
    private boolean menuVisible;
    private Vector menuEntries;
    private int menuSelected;
    private int menuX;
    private int menuY;
    private int menuWidth;
    private int menuHeight;

    /**
     * Smiley picker state: a 5 by 3 grid of 20 px cells, with gridCol in 0..4 and gridRow in 0..2
     * kept by both the key and pointer handling.
     */
    private boolean gridVisible;
    private int gridCol;
    private int gridRow;
    private int gridX;
    private int gridY;
    private int gridWidth;
    private int gridHeight;

    /**
     * When positive, update increments it each tick and stops the vibration once it passes 100.
     */
    private static int vibrateCountdown = 0;

    /**
     * One zero byte written after every saved string; readString stops at it.
     */
    private static byte[] separator = new byte[1];

    /**
     * Width is text width + 10 + icon width + 5, for example 60 + 10 + 16 + 5 = 91. Height is
     * lineHeight + 6, raised to icon height + 6 when the icon is taller. Slot 0 is placed at the
     * right edge one height below its base, so it slides up into view; slot 1 starts half off the
     * left edge. The age is only restarted when the slot is hidden, so a new text during display
     * keeps the current animation.
     */
    public final void setAlert(String s, Image image, int i) {
        alertIcons[i] = image;
        int iconWidth = alertIcons[i] != null ? alertIcons[i].getWidth() : 0;
        alertText[i] = s;
        alertWidth[i] = TextUtils.measureWidth(s) + 10 + iconWidth + 5;
        if (alertVisible[i] == 0)
            alertVisible[i] = 1;
        alertHeight[i] = lineHeight + 6;
        if (alertIcons[i] != null
                && alertHeight[i] < alertIcons[i].getHeight() + 6)
            alertHeight[i] = alertIcons[i].getHeight() + 6;
        if (i == 0) {
            alertX[i] = GameCanvas.width - alertWidth[i] - 2;
            alertY[i] = alertBaseY[i] + alertHeight[i];
        } else {
            alertX[i] = -(alertWidth[i] >> 1);
            alertY[i] = alertBaseY[i];
        }
    }

    /**
     * Plays sound 0 and vibrates for 1000 ms; the countdown is reset to 0 so update does not cut
     * this vibration short.
     */
    public static void vibrateAlert() {
        vibrateCountdown = 0;
        ViTalk.instance.playAlert(0);
        Display.getDisplay(ViTalk.instance).vibrate(1000);
    }

    /**
     * The width is the widest label plus 10, never under 100; height is one menuRowHeight per
     * entry plus 4, for example 3 entries of 18 px give 58. The box is centred horizontally and
     * sits just above the bottom bar, with the first entry selected.
     */
    public final void setMenu(Vector vector) {
        int i = 0;
        menuEntries = vector;
        menuWidth = 0;
        menuHeight = 0;
        for (; i < vector.size(); i++) {
            MenuItem item = (MenuItem) vector.elementAt(i);
            int width = TextUtils.measureWidth(item.label);
            if (width > menuWidth)
                menuWidth = width;
            menuHeight += menuRowHeight;
        }

        menuWidth += 10;
        if (menuWidth < 100)
            menuWidth = 100;
        menuHeight += 4;
        menuX = ((screenWidth - menuWidth) - 1) >> 1;
        menuY = (screenHeight - bottomBarHeight - menuHeight) - 1;
        menuVisible = true;
        menuSelected = 0;
    }

    /**
     * Does nothing while the message box is open. The 110 by 70 box holds 5 columns by 3 rows of
     * 20 px cells after a 5 px margin (105 by 65), centred above the bottom bar.
     */
    public final void showGrid() {
        if (menuOpen)
            return;
        gridWidth = 110;
        gridHeight = 70;
        gridX = (screenWidth - gridWidth) >> 1;
        gridY = (screenHeight - bottomBarHeight - gridHeight) - 1;
        gridVisible = true;
    }

    /**
     * Fills the command bar in two halves, title colour on top and normal colour below; the lower
     * half is one pixel taller so odd bar heights leave no gap.
     */
    private static void drawBottomBar(Graphics g) {
        g.setColor(Palette.getTitleColor());
        g.fillRect(0, GameCanvas.height - bottomBarHeight + 1, GameCanvas.width,
                bottomBarHeight >> 1);
        g.setColor(Palette.getNormalColor());
        g.fillRect(0, GameCanvas.height - bottomBarHeight + 1
                + (bottomBarHeight >> 1), GameCanvas.width,
                (bottomBarHeight >> 1) + 1);
    }

    public static PageManager getInstance() {
        return instance;
    }

    /**
     * Wraps to the screen width less 40 px, then opens the box through showMessageLines.
     */
    public final void showMessage(String s, MenuItem left, MenuItem right,
            MenuItem menu) {
        showMessageLines(TextUtils.wrapText(s, screenWidth - 40), left, right, menu);
    }

    /**
     * Any open popup menu is closed first. The non-null commands are then offered in a new popup
     * menu in the order right, left, menu; with no commands only the box is shown, and it stays up
     * until hideDialog.
     */
    private void showMessageLines(String[] lines, MenuItem left, MenuItem right,
            MenuItem menu) {
        menuVisible = false;
        messageLines = lines;
        leftCommand = left;
        menuCommand = menu;
        rightCommand = right;
        menuOpen = true;
        Vector vector = new Vector();
        if (rightCommand != null)
            vector.addElement(rightCommand);
        if (leftCommand != null)
            vector.addElement(leftCommand);
        if (menuCommand != null)
            vector.addElement(menuCommand);
        if (vector.size() > 0) {
            System.out.println(vector.size());
            setMenu(vector);
        }
    }

    /**
     * Closes the message box and popup menu and forgets the box commands; the smiley grid is not
     * touched.
     */
    public final void hideDialog() {
        menuOpen = false;
        rightCommand = null;
        leftCommand = null;
        menuCommand = null;
        connecting = false;
        menuVisible = false;
    }

    /**
     * Matches on each page's text key, not on the tab label.
     */
    public final boolean containsItem(String s) {
        for (int i = 0; i < items.size(); i++)
            if (((ItemList) items.elementAt(i)).text.equals(s))
                return true;

        return false;
    }

    protected PageManager() {
    }

    /**
     * Must run before any other instance method, since it creates the page vector and sets all
     * layout sizes. Without a stored language a LanguageScreen is the only page; otherwise the
     * main panel is added and the contacts, profile and options screens are created but not added.
     * Handlers are registered before loadServerAddress starts connecting, so replies have a
     * target.
     */
    public final void initScreen(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        items = new Vector();
        lineHeight = TextUtils.getLineHeight();
        menuRowHeight = lineHeight + 4;
        topOffset = 0;
        marginTop = 1;
        headerHeight = barHeight = lineHeight + 6;
        ItemList.bottomBarHeight = bottomBarHeight = lineHeight + 6;
        contentTop = marginTop + barHeight + 1;
        // Slot 0 rests 8 px above the bottom bar; slot 1 rests just below the top margin.
        alertBaseY[0] = GameCanvas.height - bottomBarHeight - lineHeight - 8;
        alertBaseY[1] = marginTop + 2;
        byte[] lang = ViTalk.loadRecord("lang");
        // The first byte of the "lang" record is the language index; a missing record means -1,
        // which shows the language page and uses index 0 meanwhile.
        UiStrings.languageIndex = lang == null ? -1 : lang[0];
        firstRun = true;
        if (UiStrings.languageIndex == -1) {
            UiStrings.languageIndex = 0;
            addItem(new LanguageScreen(0, contentTop, width, height - contentTop));
        } else {
            mainPanel = new Images(0, contentTop, width, height - contentTop);
            addItem(mainPanel);
            contactsScreen = new ContactsScreen();
            profileScreen = new LoginScreen2();
            optionsScreen = new SignupScreen();
        }
        // Points at the first page, which the addItem just above has put at index 0.
        selected = 0;
        NetworkManager.registerHandler(1, HomeCommands.getInstance());
        NetworkManager.registerHandler(3, ContactCommands.getInstance());
        NetworkManager.registerHandler(2, ChatCommands.getInstance());
        NetworkManager.registerHandler(1001, CommandHandler.getInstance());
        NetworkManager.registerHandler(1000, MessageHandler.getInstance());
        // The handler used before any other is chosen: the one registered under id 1.
        NetworkManager.handler = HomeCommands.getInstance();
        HomeCommands.setTarget(instance);
        ChatCommands.setTarget(instance);
        ContactCommands.setTarget(instance);
        CommandHandler.setTarget(instance);
        MessageHandler.setTarget(instance);
        byte[] color = ViTalk.loadRecord("color");
        Palette.colorIndex = color == null ? 0 : color[0];
        TextInputField.canvas = GameCanvas.instance;
        TextInputField.midlet = ViTalk.instance;
        byte qwerty[] = ViTalk.loadRecord("qwerty");
        // -1 marks an unanswered question; otherwise 1 enables qwerty mode and any other value
        // disables it.
        byte qwertyval = qwerty == null ? (byte) -1 : qwerty[0];
        if (qwertyval == -1) {
            // The yes and no actions are placed in the left and menu slots, so the popup lists Yes
            // first and No second.
            showMessage(
                    UiStrings.getQwertyQuestion(),
                    new MenuItem(UiStrings.getYes(), new EnableSoundAction(
                            this)),
                    null,
                    new MenuItem(UiStrings.getNo(), new DisableSoundAction(
                            this)));
        } else {
            TextInputField.qwertyMode = qwertyval == 1;
        }
        loadServerAddress();
    }

    // Picks a cached server address at random, falling back to the defaults
    public static void loadServerAddress() {
        // Skipped while a connection is open or being opened, so repeated calls do not start a
        // second connect.
        if (!NetworkManager.connected && !NetworkManager.connecting) {
            // The application properties Server-Host and Server-Port, when set, replace the
            // default address.
            String host = ViTalk.instance.getAppProperty("Server-Host");
            String port = ViTalk.instance.getAppProperty("Server-Port");
            if (host != null)
                DEFAULT_IPS[0] = host;
            if (port != null)
                DEFAULT_PORTS[0] = Integer.parseInt(port.trim());
            // A negative count yields an empty array, which falls through to the default address
            // below.
            int ipCount = ViTalk.loadIpCount();
            String ips[] = ipCount < 0 ? new String[0] : new String[ipCount];
            for (int i = 0; i < ipCount; i++) {
                byte[] bytes = ViTalk.loadRecord("_IP" + i);
                // A missing record leaves a null entry in the array, which can still be picked
                // below.
                ips[i] = bytes == null ? null : new String(bytes);
                Logger.debug();
                new StringBuffer(">> Get IP from RMS: ").append(ips[i]).toString();
            }

            // Ports come from their own record and are indexed with the same index as the
            // addresses, so the two lists must line up entry for entry.
            int[] ports = ViTalk.loadPorts();
            if (ips.length == 0) {
                Logger.debug();
                new StringBuffer("No IP cache. Use default IP: ").append(
                        DEFAULT_IPS).append(":").append(DEFAULT_PORTS)
                        .toString();
                ips = DEFAULT_IPS;
                ports = DEFAULT_PORTS;
            }
            // Uses the clock as a cheap random pick: with 3 cached addresses and a time ending in
            // 1234 ms, 1234 % 3 = 1 chooses the second entry.
            int index = (int) (System.currentTimeMillis() % ips.length);
            System.out.println(new StringBuffer("Randomize ip index=").append(
                    index).toString());
            // The default address and port are passed beside the chosen pair.
            NetworkManager.connect(ips[index], DEFAULT_IPS[0], ports[index],
                    DEFAULT_PORTS[0]);
        }
    }

    /**
     * Drops every page and starts over with a fresh main panel; screens that already exist are
     * kept so their entered text survives.
     */
    public final void resetScreen() {
        clearItems();
        mainPanel = new Images(0, contentTop, screenWidth, screenHeight
                - contentTop);
        addItem(mainPanel);
        if (contactsScreen == null)
            contactsScreen = new ContactsScreen();
        if (profileScreen == null)
            profileScreen = new LoginScreen2();
        if (optionsScreen == null)
            optionsScreen = new SignupScreen();
    }

    /**
     * Draws back to front: background and header, the tabs, the selected page, both alerts, then
     * the message box, popup menu and smiley grid, so each later overlay covers the earlier ones.
     * selected must index an existing page here.
     */
    public final void paintScreen(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(Palette.getFrameColor());
        g.fillRect(0, 0, screenWidth, 0);
        g.setColor(Palette.getFillColor());
        g.fillRect(0, 0, screenWidth, headerHeight);

        // Tabs are only drawn once layout has been set by addItem or removeItem; clearItems sets
        // visibleTabs to 0.
        if (visibleTabs != 0) {
            g.setColor(Palette.getSelectColor());
            g.drawLine(0, marginTop + barHeight, SCROLL_BUTTON_WIDTH,
                    marginTop + barHeight);
            g.drawLine(screenWidth - SCROLL_BUTTON_WIDTH - 1, marginTop
                    + barHeight, screenWidth, marginTop + barHeight);

            // Tabs
            for (int i = firstVisible, tx = SCROLL_BUTTON_WIDTH; i < firstVisible
                    + visibleTabs && i < items.size(); i++, tx += tabWidth) {
                int ty = (i == selected) ? 0 : 2;
                if (items.size() == 1)
                    ty = 2;
                g.setColor(Palette.getSelectColor());
                g.drawLine(tx, marginTop + ty, tx + tabWidth, marginTop + ty);
                g.drawLine(tx, marginTop + ty, tx, marginTop + barHeight);
                g.drawLine(tx + tabWidth, marginTop + ty, tx + tabWidth,
                        marginTop + barHeight);
                // The selected tab gets a two-tone fill split at half its height, in the same
                // style as the bottom bar.
                if (i == selected) {
                    g.setColor(Palette.getScrollBarColor());
                    g.fillRect(tx + 1, marginTop + ty + 1, tabWidth - 1,
                            (barHeight - ty - 1) >> 1);
                    g.setColor(Palette.getPanelColor());
                    g.fillRect(tx + 1, marginTop + ty + 1
                            + ((barHeight - ty - 1) >> 1), tabWidth - 1,
                            ((barHeight - ty - 1) >> 1) + 1);
                } else {
                    g.setColor(Palette.getHintColor());
                    ItemList comp = (ItemList) items.elementAt(i);
                    // Tabs not selected show their dirty flag as the alert colour, which marks
                    // unread content.
                    if (comp.dirty)
                        g.setColor(Palette.getAlertColor());
                    g.fillRect(tx + 1, marginTop + ty + 1, tabWidth - 1,
                            barHeight - ty);
                }
                // The selected tab's bottom edge is drawn in the panel colour, so the tab opens
                // into the page below it.
                g.setColor((i == selected) ? Palette.getPanelColor() : Palette
                        .getSelectColor());
                g.drawLine(tx + 1, marginTop + barHeight, tx + tabWidth - 1,
                        marginTop + barHeight);

                if (i == selected) {
                    g.setColor(Palette.getLightColor());
                    g.drawLine(tx + 1, marginTop + ty + 1, tx + tabWidth - 1,
                            marginTop + ty + 1);
                    g.drawLine(tx + 1, marginTop + ty + 1, tx + 1, marginTop
                            + barHeight);
                    g.drawLine(tx + tabWidth - 1, marginTop + ty + 1, tx
                            + tabWidth - 1, marginTop + barHeight);
                    // Each page can set its own label colour through tabColor; the Y! chat pages
                    // use the shadow colour.
                    g.setColor(((ItemList) items.elementAt(i)).tabColor);
                    TextUtils.drawBoldText(g, ((ItemList) items.elementAt(i)).label,
                            tx + (tabWidth >> 1), marginTop + 2 + 2, 1);
                } else {
                    g.setColor(Palette.getLineColor());
                    TextUtils.drawText(g, ((ItemList) items.elementAt(i)).label, tx
                            + (tabWidth >> 1), marginTop + 2 + 2, 1);
                }
            }

            // Left & right scroll button
            if (firstVisible > 0) {
                g.setColor(Palette.getSelectColor());
                g.drawRect(-1, marginTop + 2, SCROLL_BUTTON_WIDTH
                        + 1, barHeight - 2);
                g.setColor(Palette.getHintColor());
                g.fillRect(0, marginTop + 3,
                        SCROLL_BUTTON_WIDTH, barHeight - 3);
                g.setColor(Palette.getLineColor());
                TextUtils.drawText(g, "<<", SCROLL_BUTTON_WIDTH >> 1,
                        marginTop + 4, 1);
            }
            if (firstVisible + visibleTabs < items.size()) {
                g.setColor(Palette.getSelectColor());
                g.drawRect(screenWidth - SCROLL_BUTTON_WIDTH, marginTop + 2,
                        SCROLL_BUTTON_WIDTH + 1, barHeight - 2);
                g.setColor(Palette.getHintColor());
                g.fillRect(screenWidth - SCROLL_BUTTON_WIDTH + 1, marginTop
                        + 3, SCROLL_BUTTON_WIDTH + 1,
                        barHeight - 3);
                g.setColor(Palette.getLineColor());
                TextUtils.drawText(g, ">>", screenWidth
                        - (SCROLL_BUTTON_WIDTH >> 1) + 1, marginTop
                        + 4, 1);
            }
        }
        // The page paints itself with the graphics state left by the header code; clipping and
        // translation are reset after it.
        ItemList comp = (ItemList) (items.elementAt(selected));
        comp.paint(g);
        // Each slot is clipped to its own band of alertHeight + 2 px at its base line, so slot 0
        // seems to rise out of that line as its y moves up.
        for (int i = 0; i < 2; i++) {
            if (alertVisible[i] == 0)
                continue;
            g.setClip(0, alertBaseY[i], GameCanvas.width, alertHeight[i] + 2);
            g.setColor(Palette.getDisabledTextColor());
            g.fillRect(alertX[i], alertY[i], alertWidth[i],
                    (alertHeight[i] >> 1) + 1);
            g.setColor(Palette.getDisabledColor());
            g.fillRect(alertX[i], alertY[i] + (alertHeight[i] >> 1),
                    alertWidth[i], (alertHeight[i] >> 1) + 1);
            g.setColor(Palette.getScrollColor());
            g.drawRect(alertX[i], alertY[i], alertWidth[i], alertHeight[i]);
            g.setColor(0);
            // Text starts 5 px into the box plus a further 5 px, after the icon width when an icon
            // is set.
            int textOffset = 5;
            if (alertIcons[i] != null) {

                // Anchor 3 is HCENTER | VCENTER, so the icon is centred on a point half its width
                // in from the left padding.
                g.drawImage(alertIcons[i], alertX[i] + 5
                        + (alertIcons[i].getWidth() >> 1), alertY[i]
                        + (alertHeight[i] >> 1), 3);

                textOffset += alertIcons[i].getWidth();
            }
            TextUtils.drawText(g, alertText[i], alertX[i] + 5 + textOffset, alertY[i]
                    + 3, 0);
        }

        // Undo any translation and clip left by the page so the overlays use screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(-1000, -1000, 2000, 2000);
        if (menuOpen) {
            // Each line takes 18 px and the text block is centred. For 3 lines on a 320 px screen,
            // messageHeight = 54, boxY = 133 and boxHeight = 37, then at least 30; the frame spans
            // boxHeight above and below the centre line.
            int messageHeight = 18 * messageLines.length;
            int boxY = (screenHeight >> 1) - (messageHeight >> 1);
            int boxHeight = (screenHeight >> 1) - boxY + 10;
            if (boxHeight < 30)
                boxHeight = 30;
            if (connecting)
                boxHeight += 10;

            g.setColor(Palette.getSelectColor());
            g.drawRect(-2, (screenHeight >> 1) - boxHeight, screenWidth + 2,
                    boxHeight << 1);
            g.setColor(Palette.getTitleColor());
            g.fillRect(0, (screenHeight >> 1) - (boxHeight - 1), screenWidth,
                    boxHeight);
            g.setColor(Palette.getNormalColor());
            g.fillRect(0, screenHeight >> 1, screenWidth, boxHeight);

            // The message text switches between black and a dark colour every 10 ticks, so it
            // blinks while shown.
            if (tickCounter % 20 > 10)
                g.setColor(0);
            else
                g.setColor(0x5555);
            for (int j = 0; j < messageLines.length; j++) {
                String label = messageLines[j];
                TextUtils.drawBoldText(g, label, screenWidth >> 1, boxY + j * 18,
                        1);
            }
            // The bar with the Select label is drawn over the box's lower part and the page's own
            // command bar.
            drawBottomBar(g);
            g.setColor(0);
            TextUtils.drawText(g, UiStrings.getSelect(), screenWidth >> 1,
                    GameCanvas.height - (bottomBarHeight >> 1)
                            - (lineHeight >> 1), 1);
        }
        if (menuVisible) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(menuX, menuY, menuWidth + 1, menuHeight + 1);
            g.setColor(Palette.getTitleColor());
            g.fillRect(menuX, menuY, menuWidth, menuHeight);
            g.setColor(Palette.getHighlightColor());
            g.drawRect(menuX, menuY, menuWidth, menuHeight);
            // After this translation, row j is drawn at j * menuRowHeight inside a 5 px left and 2
            // px top padding; the highlight starts 3 px left of the text.
            g.translate(menuX + 5, menuY + 2);
            int j;
            for (j = 0; j < menuEntries.size(); j++) {
                g.setColor(0);
                if (j == menuSelected) {
                    g.setColor(Palette.getHighlightColor());
                    g.fillRect(-3, j * menuRowHeight, menuWidth - 3,
                            menuRowHeight);
                    g.setColor(0xffffff);
                }
                TextUtils.drawText(g, ((MenuItem) menuEntries.elementAt(j)).label, 0,
                        2 + j * menuRowHeight, 0);
            }

            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(-1000, -1000, 2000, 2000);

            drawBottomBar(g);
            g.setColor(0);
            TextUtils.drawText(g, UiStrings.getSelect(), screenWidth >> 1,
                    GameCanvas.height - (bottomBarHeight >> 1)
                            - (lineHeight >> 1), 1);
        }
        // The highlight square marks cell (gridCol, gridRow); each smiley is an 18 px slice of one
        // horizontal strip, number j * 5 + k, centred in its 20 px cell.
        if (gridVisible) {
            g.setClip(gridX, gridY, gridWidth + 1, gridHeight + 1);
            g.setColor(Palette.getTitleColor());
            g.fillRect(gridX, gridY, gridWidth, gridHeight);
            g.setColor(Palette.getMenuColor());
            g.drawRect(gridX, gridY, gridWidth, gridHeight);
            g.setColor(Palette.getHighlightColor());
            g.drawRect(5 + gridX + gridCol * 20, 5 + gridY + gridRow
                    * 20, 20, 20);
            g.setColor(Palette.getDisabledColor());
            g.fillRect(5 + gridX + gridCol * 20 + 1, 5 + gridY + gridRow
                    * 20 + 1, 19, 19);
            int j;
            int k;
            for (j = 0; j < 3; j++)
                for (k = 0; k < 5; k++)
                    g.drawRegion(ChatHistoryView.smileyImage, (j * 5 + k)
                            * 18, 0, 18, 18, 0, 5 + gridX + k * 20 + 10,
                            5 + gridY + j * 20 + 10, 3);

            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(-1000, -1000, 2000, 2000);
            drawBottomBar(g);
            g.setColor(0);
            TextUtils.drawText(g, UiStrings.getSelect(), screenWidth >> 1,
                    GameCanvas.height - (bottomBarHeight >> 1)
                            - (lineHeight >> 1), 1);
        }
        g.setColor(0xff0000);
    }

    /**
     * Goes back to the main panel, empties the contact lists of the login and buddy screens, and
     * sends the total byte count in packet 42. Bytes are then turned into whole kilobytes rounded
     * up (count / 1024 + 1) and raised by a fifth above 10 KB: 20480 bytes sent gives 21 and then
     * 25, 3000 received gives 3, and the cost line shows 10 * 28 = 280. The counters are cleared
     * and a logout is sent; loginScreen, accountScreen and buddyScreen must be set.
     */
    public final void showCostSummary() {
        PageManager.getInstance().clearItems();
        PageManager.getInstance().addItem(PageManager.getInstance().mainPanel);
        if (loginScreen.buddyView.buddyItems != null)
            loginScreen.buddyView.buddyItems.removeAllElements();
        loginScreen.buddyView.buddyItems = null;
        loginScreen.buddyView.buddyList = null;
        accountScreen.clearBuddies();
        if (buddyScreen.body.buddyItems != null)
            buddyScreen.body.buddyItems.removeAllElements();
        buddyScreen.body.buddyItems = null;
        buddyScreen.body.buddyList = null;
        int sent = NetworkManager.sentBytes;
        int received = NetworkManager.receivedBytes;
        int total = received + sent;
        Packet obj = new Packet(42, 2);
        MenuItem.writeInt(total, obj);
        NetworkManager.dispatch(obj);
        Logger.debug();
        new StringBuffer("CUOC: ").append(total).toString();
        if (sent > 0)
            sent = sent / 1024 + 1;
        if (received > 0)
            received = received / 1024 + 1;
        if (sent > 10)
            sent += sent / 5;
        if (received > 10)
            received += received / 5;
        PageManager.getInstance().showLines(
                new String[] {
                        (new StringBuffer(String.valueOf(UiStrings.getSent())))
                                .append(sent).append(" Kb").toString(),
                        (new StringBuffer(String.valueOf(UiStrings
                                .getReceived()))).append(received).append(" Kb")
                                .toString(),
                        (new StringBuffer(String.valueOf(UiStrings.getCost())))
                                .append(10 * (sent + received)).append(" vn\u0111")
                                .toString(),
                        "(GPRS Mobi, Vina, Viettel)" });
        NetworkManager.sentBytes = 0;
        NetworkManager.receivedBytes = 0;
        Dialogs.sendLogout(MainMenuScreen.viskyId, 1);
        // Pauses 50 ms after queuing the logout; an interrupt just ends the method early.
        try {
            Thread.sleep(50L);
        } catch (InterruptedException _ex) {
            return;
        }
    }

    /**
     * Replaces page 0 in place instead of using addItem, so it wraps the screen to the current tab
     * width itself first; the controller is switched to login mode.
     */
    public final void showLoginView() {
        loginScreen.wrapText(tabWidth - 2);
        items.setElementAt(loginScreen, 0);
        accountScreen.controller.setLoginMode(true);
    }

    /**
     * Counterpart of showLoginView that puts the contacts screen back at index 0 and leaves login
     * mode.
     */
    public final void showContactsView() {
        accountScreen.wrapText(tabWidth - 2);
        items.setElementAt(accountScreen, 0);
        accountScreen.controller.setLoginMode(false);
    }

    /**
     * Shows a service page; an open page of the same service is kept.
     */
    public final void showComposer(Composer page) {
        // addItem ignores a page whose text key is already present, so findItem returns the page
        // that is actually in the list and infoScreen always refers to the shown one.
        addItem(page);
        infoScreen = (Composer) findItem(page.text);
        selectItem(infoScreen);
    }

    /**
     * Only a Cancel command, placed in the right slot, which runs BackAction.
     */
    public final void showNotice(String s) {
        showMessage(s, null,
                new MenuItem(UiStrings.getCancel(), new BackAction(this)), null);
    }

    /**
     * The popup lists Yes and then No; only Yes runs the caller's action.
     */
    public final void showDialogWith(String s, Action2 yesAction) {
        showMessageLines(TextUtils.wrapText(s, GameCanvas.width - 40),
                new MenuItem(UiStrings.getYes(), yesAction), null, new MenuItem(
                        UiStrings.getNo(), new CancelAction(this)));
    }

    public final void showText(String s) {
        showLines(TextUtils.wrapText(s, GameCanvas.width - 40));
    }

    /**
     * A single OK command runs HomeAction.
     */
    public final void showLines(String[] lines) {
        showMessageLines(lines, null, new MenuItem(UiStrings.getOk(),
                new HomeAction(this)), null);
    }

    /**
     * A page whose text key is already present is ignored. The layout is then recomputed: on a 240
     * px screen with "<<" 12 px wide, the buttons are 18 px, visibleCount = (240 - 36 - 20) / 50 =
     * 3, and with 5 pages tabWidth = (240 - 36) / 3 = 68. Every page is rewrapped to tabWidth - 2.
     * selected and firstVisible only change when this is the first page.
     */
    public final void addItem(ItemList page) {
        for (int i = 0; i < items.size(); i++)
            if (((ItemList) items.elementAt(i)).text.equals(page.text))
                return;

        items.addElement(page);
        visibleTabs = items.size();
        // A single page fills the whole header: the tab runs from x = -1 to screenWidth and no
        // scroll buttons are drawn.
        if (items.size() == 1) {
            SCROLL_BUTTON_WIDTH = -1;
            visibleCount = 1;
            selected = 0;
            visibleTabs = 1;
            tabWidth = screenWidth + 1;
        } else {
            SCROLL_BUTTON_WIDTH = TextUtils.measureWidth("<<") + 6;
            visibleCount = (screenWidth - 2 * SCROLL_BUTTON_WIDTH - 20)
                    / 50;
            if (visibleTabs > visibleCount)
                visibleTabs = visibleCount;
            tabWidth = (screenWidth - 2 * SCROLL_BUTTON_WIDTH) / visibleTabs;
        }
        for (int i = 0; i < items.size(); i++)
            ((ItemList) items.elementAt(i)).wrapText(tabWidth - 2);
    }

    /**
     * Removes the first page equal to the argument, or nothing if none is found. Removing at or
     * before the selected index moves selection one back, never below 0, and firstVisible is
     * pulled back to keep the selected tab visible. Here visibleCount divides by 40 rather than
     * addItem's 50, so on the 240 px example it is 4.
     */
    public final void removeItem(ItemList page) {
        for (int i = 0; i < items.size(); i++)
            if (items.elementAt(i).equals(page)) {
                if (i <= selected) {
                    selected--;
                    if (selected < 0)
                        selected = 0;
                }
                if (i < firstVisible) {
                    firstVisible--;
                }
                if (selected < firstVisible)
                    firstVisible = selected;
                if (firstVisible < 0)
                    firstVisible = 0;

                items.removeElementAt(i);
                if (items.size() == 1) {
                    SCROLL_BUTTON_WIDTH = -1;
                    visibleCount = 1;
                    visibleTabs = 1;
                    tabWidth = screenWidth + 1;
                } else {
                    SCROLL_BUTTON_WIDTH = TextUtils.measureWidth("<<") + 6;
                    visibleCount = (screenWidth - 2 * SCROLL_BUTTON_WIDTH - 20)
                            / 40;
                    visibleTabs = items.size();
                    if (visibleTabs > visibleCount)
                        visibleTabs = visibleCount;
                    // The visible window may not run past the last page: with 5 pages and 4
                    // visible, firstVisible is at most 1.
                    if (firstVisible + visibleTabs > items.size())
                        firstVisible = items.size() - visibleTabs;
                    tabWidth = (screenWidth - 2 * SCROLL_BUTTON_WIDTH)
                            / visibleTabs;
                }
                for (int j = 0; j < items.size(); j++)
                    ((ItemList) items.elementAt(j)).wrapText(tabWidth - 2);
                break;
            }
        System.out.println(selected);
    }

    /**
     * After this selected is -1 and getSelectedItem returns null; the next addItem selects index 0
     * again, because the list then has one page.
     */
    private void clearItems() {
        items.removeAllElements();
        visibleTabs = 0;
        firstVisible = 0;
        selected = -1;
        tabWidth = 0;
    }

    /**
     * Returns the first page with the given text key, or null.
     */
    private ItemList findItem(String s) {
        for (int i = 0; i < items.size(); i++)
            if (((ItemList) items.elementAt(i)).text.equals(s))
                return ((ItemList) items.elementAt(i));

        return null;
    }

    /**
     * One tick of the page manager. The order matters: timers and deferred work, alert animation,
     * pointer routing, then keys. An open popup menu or smiley grid takes all keys and returns
     * early, so the selected page only sees keys when neither is shown.
     */
    public final void update(boolean keysPressed[], boolean keysHeld[],
            int keyCodes[]) {
        tickCounter++;
        if (tickCounter >= 100000)
            tickCounter = 0;
        // Every 2000 ticks while connected with a session id, the session id is sent in packet 50
        // to keep the session alive.
        if (tickCounter % 2000 == 0 && NetworkManager.connected
                && HomeCommands.sessionId != null) {
            Packet obj = new Packet(50, 2);
            MenuItem.writeString(HomeCommands.sessionId, obj);
            NetworkManager.dispatch(obj);
        }
        // Runs the deferred action before any input, so it sees the state the last tick left.
        if (pendingTask != null) {
            pendingTask.execute();
            pendingTask = null;
        }
        // Walks the alerts from the end; an alert that triggers while slot 1 is busy keeps its
        // flag and starts the slot on a later tick.
        if (alerts != null)
            for (int j1 = alerts.size() - 1; j1 >= 0; j1--) {
                Alert alert = (Alert) alerts.elementAt(j1);
                if (alert != null) {
                    // Each alert is triggered once every Alert.INTERVAL ticks.
                    if (tickCounter % Alert.INTERVAL == 0L)
                        alert.triggered = true;
                    if (alert.triggered && alertVisible[1] == 0) {
                        alert.triggered = false;
                        setAlert(null, null, 1);
                    }
                }
            }

        // The countdown advances only while positive and stops the vibration after it passes 100.
        if (vibrateCountdown > 0) {
            vibrateCountdown++;
            if (vibrateCountdown > 100) {
                Display.getDisplay(ViTalk.instance).vibrate(0);
                vibrateCountdown = 0;
            }
        }
        // Slot 1 moves 4 px right per tick and hides once fully past the right edge: a 100 px
        // alert starts at -50 and hides after x passes width + 50. Slot 0 lives 100 ticks: for the
        // first alertHeight ticks it rises to its base, for the last alertHeight ticks it sinks,
        // and in between it holds still. resetIdle keeps the canvas redrawing while an alert
        // moves.
        for (int j = 0; j < 2; j++) {
            if (alertVisible[j] <= 0)
                continue;
            if (j == 1) {
                alertX[j] += 4;
                if (alertX[j] > GameCanvas.width + (alertWidth[j] >> 1))
                    alertVisible[j] = 0;
                GameCanvas.resetIdle();
                continue;
            }
            if (alertVisible[j] < alertHeight[j]) {
                if (alertY[j] > alertBaseY[j]) {
                    alertY[j]--;
                    GameCanvas.resetIdle();
                }
            } else if (alertVisible[j] > 100 - alertHeight[j]) {
                alertY[j]++;
                GameCanvas.resetIdle();
            }
            alertVisible[j]++;
            if (alertVisible[j] > 100)
                alertVisible[j] = 0;
        }

        // A tap is routed by where it lands and what is open: the middle third of the bottom bar
        // acts as fire, the open message box swallows everything else, then the popup menu, the
        // smiley grid, the tab bar and finally the selected page.
        if (GameCanvas.pointerReleasedFlag) {
            if (GameCanvas.pointerY > GameCanvas.height - bottomBarHeight) {
                if (GameCanvas.pointerX >= GameCanvas.width / 3
                        && GameCanvas.pointerX <= 2 * GameCanvas.width / 3)
                    keysHeld[16] = true;
            } else if (menuOpen) {
            } else if (menuVisible) {
                if (GameCanvas.pointerX >= menuX
                        && GameCanvas.pointerX <= menuX + menuWidth
                        && GameCanvas.pointerY <= menuY + menuHeight
                        && GameCanvas.pointerY >= menuY) {
                    // The row is the tap's offset from the menu top divided by the row height,
                    // clamped to the entries: 30 px down with 18 px rows selects row 1. A tap
                    // inside then fires at once; a tap outside closes the menu.
                    menuSelected = (GameCanvas.pointerY - (menuY))
                            / menuRowHeight;
                    if (menuSelected < 0)
                        menuSelected = 0;
                    if (menuSelected >= menuEntries.size())
                        menuSelected = menuEntries.size() - 1;
                    keysHeld[16] = true;
                } else {
                    menuVisible = false;
                }
            } else if (gridVisible) {
                if (GameCanvas.pointerX >= gridX
                        && GameCanvas.pointerX <= gridX + gridWidth
                        && GameCanvas.pointerY <= gridY + gridHeight
                        && GameCanvas.pointerY >= gridY) {
                    // Cells are painted 20 px apart, clamped to 5 columns by 3 rows. Tapping the
                    // cell that is already highlighted acts as fire; tapping any other cell only
                    // moves the highlight.
                    int col = (GameCanvas.pointerX - (gridX) - 5) / 20;
                    int row = (GameCanvas.pointerY - (gridY) - 5) / 20;
                    if (col < 0)
                        col = 0;
                    if (col > 4)
                        col = 4;
                    if (row < 0)
                        row = 0;
                    if (row > 2)
                        row = 2;
                    if (col == gridCol && row == gridRow)
                        keysHeld[16] = true;
                    else {
                        gridCol = col;
                        gridRow = row;
                    }
                } else {
                    gridVisible = false;
                }
            } else if (GameCanvas.pointerY > marginTop
                    && GameCanvas.pointerY < marginTop + barHeight) {
                if (GameCanvas.pointerX < SCROLL_BUTTON_WIDTH) {
                    selected = firstVisible;
                    keysHeld[14] = true;
                } else if (GameCanvas.pointerX > GameCanvas.width
                        - SCROLL_BUTTON_WIDTH) {
                    selected = firstVisible + visibleTabs - 1;
                    keysHeld[15] = true;
                } else {
                    // Other header taps pick a visible tab by column, for example x = 100 with 18
                    // px buttons and 68 px tabs gives index 1, clamped to the visible tabs.
                    int index = (GameCanvas.pointerX - (SCROLL_BUTTON_WIDTH))
                            / tabWidth;
                    if (index >= visibleTabs)
                        index = visibleTabs - 1;
                    if (index < 0)
                        index = 0;
                    selected = firstVisible + index;
                }
            } else {
                // Taps in the page area are passed to the page's pointerPressed with coordinates
                // relative to ItemList.originX and originY.
                ItemList comp = (ItemList) items
                        .elementAt(selected);
                comp.pointerPressed(GameCanvas.pointerX
                        - ItemList.originX, GameCanvas.pointerY
                        - ItemList.originY);
            }
            GameCanvas.pointerReleasedFlag = false;
        }
        // Both this pointer flag and the drag go to the selected page only while no message box is
        // open; the drag is sent every tick the pointer is down.
        if (GameCanvas.pointerPressedFlag && !menuOpen) {
            ItemList comp = (ItemList) items.elementAt(selected);
            comp.pointerReleased(GameCanvas.pointerX
                    - ItemList.originX, GameCanvas.pointerY
                    - ItemList.originY);
            GameCanvas.pointerPressedFlag = false;
        }
        if (GameCanvas.pointerDown && !menuOpen) {
            ItemList comp = (ItemList) items.elementAt(selected);
            comp.pointerDragged(GameCanvas.pointerX
                    - ItemList.originX, GameCanvas.pointerY
                    - ItemList.originY);
        }

        // Key 12 moves the menu highlight up and 13 down, both wrapping. Fire closes the menu
        // before running the action, so the action can open a new menu or box; key 20 closes it.
        // Keys are cleared and the method returns so the page does not react too.
        if (menuVisible) {
            if (keysHeld[12]) {
                menuSelected--;
                if (menuSelected < 0)
                    menuSelected = menuEntries.size() - 1;
            } else if (keysHeld[13]) {
                menuSelected++;
                if (menuSelected > menuEntries.size() - 1)
                    menuSelected = 0;
            } else if (keysHeld[16]) {
                menuVisible = false;
                ((MenuItem) menuEntries.elementAt(menuSelected)).action.execute();
            } else if (keysHeld[20]) {
                menuVisible = false;
            }
            GameCanvas.clearKeysHeld();
            return;
        }
        // Fire closes the grid and inserts smiley number gridRow * 5 + gridCol into the selected
        // page's input; if that page is not a ChatItem the cast fails and the exception is caught,
        // so nothing is inserted. Arrow keys move the cell and wrap at each edge.
        if (gridVisible) {
            if (keysHeld[16]) {
                gridVisible = false;
                try {
                    ChatItem c = (ChatItem) getSelectedItem();
                    c.input.insertText(ChatHistoryView.smileys[gridRow * 5
                            + gridCol]);
                } catch (Exception cce) {
                }
            }
            if (keysHeld[20])
                gridVisible = false;
            if (keysHeld[12]) {
                gridRow--;
                if (gridRow < 0)
                    gridRow = 2;
            }
            if (keysHeld[13]) {
                gridRow++;
                if (gridRow > 2)
                    gridRow = 0;
            }
            if (keysHeld[14]) {
                gridCol--;
                if (gridCol < 0)
                    gridCol = 4;
            }
            if (keysHeld[15]) {
                gridCol++;
                if (gridCol > 4)
                    gridCol = 0;
            }
            GameCanvas.clearKeysHeld();
            return;
        }
        // The arrow states are read before the page handles keys. The tab switch below only
        // happens when handleKeys returns true, so a page can keep left and right for itself.
        // Showing a page also clears its unread mark each tick.
        boolean keyLeft = keysHeld[14];
        boolean keyRight = keysHeld[15];
        ((ItemList) items.elementAt(selected)).dirty = false;
        if (((ItemList) items.elementAt(selected))
                .handleKeys(keysPressed, keysHeld, keyCodes))
            if (keyLeft) {
                keysHeld[14] = false;
                // Stepping left stops at the first page and scrolls the window so the tab stays
                // visible.
                if (selected > 0) {
                    selected--;
                    if (firstVisible > selected)
                        firstVisible = selected;
                }
            } else if (keyRight) {
                keysHeld[15] = false;
                if (selected < items.size() - 1) {
                    selected++;
                    // With visibleCount 3 and firstVisible 0, moving to index 3 sets firstVisible
                    // to 1 so the new tab becomes the rightmost one shown.
                    if (firstVisible + visibleCount - 1 < selected) {
                        firstVisible = selected - visibleCount + 1;
                    }
                }
            }
        // Fire collects the selected row's command and the page's extra commands. One command runs
        // straight away; several are offered in the popup menu; none does nothing.
        if (keysHeld[16]) {
            keysHeld[16] = false;
            Vector v = new Vector();
            ItemList bh = getSelectedItem();
            if (bh != null) {
                System.out.println("FIRE");
                if (bh.selectedIndex >= 0
                        && bh.selectedIndex < bh.items.size()) {
                    ListItem item = (ListItem) bh.items.elementAt(bh.selectedIndex);
                    if (item.action != null) {
                        v.addElement(item.action);
                        System.out.println("Cmd of Component: "
                                + item.action.label);
                    }
                }
                if (bh.extraItems != null && bh.extraItems.size() > 0) {
                    for (int i = 0; i < bh.extraItems.size(); i++) {
                        MenuItem c = (MenuItem) bh.extraItems.elementAt(i);
                        v.addElement(c);
                        System.out.println("Cmd of Page: " + c.label);
                    }
                }
            }
            if (v.size() > 0) {
                if (v.size() == 1)
                    ((MenuItem) v.elementAt(0)).action.execute();
                else
                    setMenu(v);
            }
        }
    }

    /**
     * Moves the window only as far as needed to keep the new index among the visibleCount tabs
     * shown.
     */
    private void selectIndex(int index) {
        selected = index;
        if (firstVisible > selected)
            firstVisible = selected;
        if (firstVisible + visibleCount - 1 < selected)
            firstVisible = selected - visibleCount + 1;
    }

    public final void selectLast() {
        selectIndex(items.size() - 1);
    }

    public final void selectFirst() {
        selectIndex(0);
    }

    /**
     * Searches from the end, so with duplicate keys the last match wins.
     */
    public final void selectByName(String s) {
        int index;
        for (index = items.size() - 1; index >= 0
                && !((ItemList) items.elementAt(index)).text.equals(s); index--);
        selected = index;
        if (firstVisible > selected)
            firstVisible = selected;
        if (firstVisible + visibleCount - 1 < selected)
            firstVisible = selected - visibleCount + 1;
    }

    /**
     * A null page or one not in the list selects the first page instead; otherwise the last equal
     * entry is selected.
     */
    public final void selectItem(ItemList bh) {
        if (bh == null) {
            selectIndex(0);
            return;
        }
        int index;
        for (index = items.size() - 1; index >= 0
                && !((ItemList) items.elementAt(index)).equals(bh); index--);
        if (index == -1) {
            selectIndex(0);
            return;
        }
        selected = index;
        if (firstVisible > selected)
            firstVisible = selected;
        if (firstVisible + visibleCount - 1 < selected)
            firstVisible = selected - visibleCount + 1;
    }

    /**
     * Joins four bytes big-endian; each shift is masked so sign extension of negative bytes cannot
     * spill into higher bytes. For example 0x00, 0x00, 0x01, 0xF4 gives 500.
     */
    private static int bytesToInt(byte b1, byte b2, byte b3, byte b4) {
        return b1 << 24 & 0xff000000 | b2 << 16 & 0xff0000 | b3 << 8 & 0xff00
                | b4 & 0xff;
    }

    /**
     * Big-endian inverse of bytesToInt: 500 becomes 0x00, 0x00, 0x01, 0xF4.
     */
    private static byte[] intToBytes(int i) {
        byte buf[] = new byte[4];
        buf[0] = (byte) (i >> 24);
        buf[1] = (byte) (i >> 16 & 0xff);
        buf[2] = (byte) (i >> 8 & 0xff);
        buf[3] = (byte) (i & 0xff);
        return buf;
    }

    /**
     * Writes the string in the platform default encoding followed by the zero separator;
     * readString reads it back up to that byte.
     */
    private static void writeString(ByteArrayOutputStream src, String s)
            throws IOException {
        src.write(s.getBytes());
        src.write(separator);
    }

    private static void writeInt(ByteArrayOutputStream src, int i)
            throws IOException {
        byte b[] = intToBytes(i);
        src.write(b);
    }

    /**
     * Reads four bytes in big-endian order; at end of stream each read returns -1, which becomes
     * the byte 0xFF.
     */
    private static int readInt(ByteArrayInputStream src) {
        return bytesToInt((byte) src.read(), (byte) src.read(), (byte) src
                .read(), (byte) src.read());
    }

    /**
     * Reads bytes until a zero terminator, matching writeString's one-byte separator. A read at
     * end of stream returns -1, which is not zero, so a truncated record loops forever and keeps
     * appending 0xFF bytes. The bytes are decoded as writeString's getBytes encoded them.
     */
    private static String readString(ByteArrayInputStream src) {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        int b;
        while ((b = src.read()) != 0)
            s.write(b);
        return new String(s.toByteArray());
    }

    /**
     * Stores the checksum as 4 big-endian bytes under one of two record keys chosen by the flag.
     */
    private static void saveCsValue(int csIndex, boolean isYahoo) {
        byte[] cs = intToBytes(csIndex);
        ViTalk.saveRecord(isYahoo ? "yahoocs" : "vitalkcs", cs);
    }

    /**
     * Returns -1 when the record is missing or is not exactly 4 bytes long.
     */
    public static int loadCsValue(boolean isYahoo) {
        int cs = -1;
        byte[] bcs = ViTalk.loadRecord(isYahoo ? "yahoocs" : "vitalkcs");
        if (bcs != null && bcs.length == 4)
            cs = bytesToInt(bcs[0], bcs[1], bcs[2], bcs[3]);
        return cs;
    }

    /**
     * Record layout: group count, then for each group its name, member count, and name, status and
     * email of each member. Ints take 4 bytes and strings end in a zero byte. The record key is a
     * prefix picked by the flag plus the account id; any exception gives false.
     */
    static boolean saveBuddyList(BuddyList buddyList, boolean isYahoo,
            String id) {
        ByteArrayOutputStream rs = new ByteArrayOutputStream();
        Vector groups = buddyList.groups;
        try {
            writeInt(rs, groups.size());
            for (int i = 0; i < groups.size(); i++) {
                ContactGroup g = (ContactGroup) groups.elementAt(i);
                writeString(rs, g.getName());
                Vector users = g.items;
                writeInt(rs, users.size());
                for (int j = 0; j < users.size(); j++) {
                    UserInfo u = (UserInfo) users.elementAt(j);
                    writeString(rs, u.getName());
                    writeString(rs, u.getStatus());
                    writeString(rs, u.getEmail());
                }

            }
            ViTalk.saveRecord((isYahoo ? "ybuddy" : "vbuddy") + id,
                    rs.toByteArray());
            return true;
        } catch (Exception _ex) {
            return false;
        }
    }

    /**
     * Reads back the layout written by saveBuddyList, in the same field order; it returns null
     * when the record is missing or any step throws.
     */
    public static BuddyList loadBuddyList(boolean isYahoo, String id) {
        byte[] data = ViTalk.loadRecord((isYahoo ? "ybuddy" : "vbuddy") + id);
        if (data == null)
            return null;
        ByteArrayInputStream rs = new ByteArrayInputStream(data);
        BuddyList buddyList = new BuddyList();
        try {
            buddyList.groups = new Vector();
            int groupCount = readInt(rs);
            for (int i = 0; i < groupCount; i++) {
                ContactGroup g = new ContactGroup(readString(rs));
                g.items = new Vector();
                int userCount = readInt(rs);
                for (int j = 0; j < userCount; j++) {
                    UserInfo u = new UserInfo();
                    u.setName(readString(rs));
                    u.setStatus(readString(rs));
                    u.setEmail(readString(rs));
                    g.addItem(u);
                }
                buddyList.groups.addElement(g);
            }
            return buddyList;
        } catch (Exception _ex) {
            return null;
        }
    }

    /**
     * The page key is "Y! " plus the sender id. addItem skips a page that is already open, so
     * findItem then returns the open page and the message goes there. Offline messages always
     * scroll to the end and mark the tab unread, without vibrating.
     */
    public final void onYahooOfflineMessage(String id, String text) {
        ChatItem c = new ChatItem(new StringBuffer("Y! ").append(id).toString(), true);
        c.contactId = id;
        c.tabColor = Palette.getShadowColor();
        addItem(c);
        c = (ChatItem) findItem(c.text);
        c.history.addMessage(id, text, 1);
        c.history.scrollToEnd();
        c.dirty = true;
    }

    /**
     * Text is run through Encoder.decode unless the language index is 2. The sender id is the page
     * key; a new page takes its display name from the contacts controller when that is non-empty.
     * The phone vibrates only when the page is not the one shown.
     */
    public final void onOfflineMessage(String nick, String msg) {
        ChatItem c;
        ItemList bh;
        String caption, from;
        if (UiStrings.languageIndex != 2)
            msg = Encoder.decode(msg);
        from = nick;
        c = (ChatItem) findItem(from);
        if (c == null) {
            c = new ChatItem(from, false);
            caption = accountScreen.controller.getDisplayName(from);
            if (!caption.equals(""))
                nick = caption;
            c.displayName = nick;
            addItem(c);
        } else {
            nick = c.displayName;
            if (nick == null || nick.equals(""))
                nick = from;
        }
        bh = (ItemList) items.elementAt(this.selected);
        if (!c.text.equals(bh.text))
            PageManager.vibrateAlert();
        c.history.addMessage(nick, msg, 1);
        c.history.scrollToEnd();
        c.dirty = true;
    }

    /**
     * Same flow as onOfflineMessage, except the view only scrolls to the new line when it was
     * already at the bottom, so a user reading older lines keeps their place.
     */
    public final void onMessage(String nick, String msg) {
        ChatItem c;
        ItemList bh;
        String caption, from;
        if (UiStrings.languageIndex != 2)
            msg = Encoder.decode(msg);
        from = nick;
        c = (ChatItem) findItem(from);
        if (c == null) {
            c = new ChatItem(from, false);
            caption = accountScreen.controller.getDisplayName(from);
            if (!caption.equals(""))
                nick = caption;
            c.displayName = nick;
            addItem(c);
        } else {
            nick = c.displayName;
            if (nick == null || nick.equals(""))
                nick = from;
        }
        bh = (ItemList) items.elementAt(this.selected);
        if (!c.text.equals(bh.text))
            PageManager.vibrateAlert();
        boolean bottom = c.history.isAtBottom();
        c.history.addMessage(nick, msg, 1);
        if (bottom)
            c.history.scrollToEnd();
        c.dirty = true;
    }

    /**
     * A new page object is built each time; if one with the same key is already open, addItem
     * drops the new one and findItem returns the open page. The display name is looked up on every
     * message and falls back to the id.
     */
    public final void onYahooMessage(String id, String msg) {
        ChatItem c;
        ItemList bh;
        String caption;
        if (UiStrings.languageIndex != 2)
            msg = Encoder.decode(msg);
        c = new ChatItem(new StringBuffer("Y! ").append(id).toString(), true);
        caption = buddyScreen.body.getDisplayName(id);
        if (caption.equals(""))
            caption = id;
        c.displayName = caption;
        c.contactId = id;
        c.tabColor = Palette.getShadowColor();
        addItem(c);
        c = (ChatItem) findItem(c.text);
        bh = (ItemList) items.elementAt(selected);
        if (!c.text.equals(bh.text))
            PageManager.vibrateAlert();
        boolean bottom = c.history.isAtBottom();
        c.history.addMessage(caption, msg, 1);
        if (bottom)
            c.history.scrollToEnd();
        c.dirty = true;
    }

    /**
     * Ends any connecting state and asks for activation; OK runs OptionsAction.
     */
    public final void onActivationRequired() {
        connecting = false;
        showMessage(UiStrings.getMustSendSms(), null, new MenuItem(UiStrings.getOk(),
                new OptionsAction(this)), null);
        ViTalk.instance.playAlert(1);
    }

    /**
     * Closes the registering box, copies the credentials to the login form and stores them, then
     * switches back to the main panel.
     */
    public final void onRegistered() {
        // hideDialog runs first so the box shown while registering does not stay over the main
        // panel.
        hideDialog();
        profileScreen.viskyIdField.setText(optionsScreen.nameField.getText());
        profileScreen.viskyPwField.setText(optionsScreen.passwordField.getText());
        ViTalk.saveViskyId(optionsScreen.nameField.getText());
        ViTalk.savePassword(optionsScreen.passwordField.getText());
        // addItem does nothing when the main panel is already present; the options screen is
        // removed last so selection falls back onto a remaining page.
        addItem(mainPanel);
        mainPanel.select(mainPanel.homeIndex);
        removeItem(optionsScreen);
    }

    public final void onWrongCredentials() {
        connecting = false;
        showText(UiStrings.getWrongCredentials());
        ViTalk.instance.playAlert(1);
    }

    /**
     * The first failure after initScreen only clears firstRun; later failures show a message, play
     * sound 1 and wake the canvas.
     */
    public final void onConnectionFailed() {
        System.out.println("onConnectionFail OK");
        if (firstRun) {
            firstRun = false;
        } else {
            connecting = false;
            showText(UiStrings.getConnectionFailed());
            ViTalk.instance.playAlert(1);
            GameCanvas.wakeUp();
        }
    }

    /**
     * Protocol 1 updates the main contact list; protocol 2 updates the buddy screen list, and any
     * exception there is caught and ignored.
     */
    public final void onStatusText(String id, String text, int protocol) {
        if (UiStrings.languageIndex != 2)
            text = Encoder.decode(text);
        switch (protocol) {
        case 1:
            accountScreen.controller.updateStatusText(id, text);
            break;

        case 2:
            try {
                buddyScreen.body.updateStatusText(id, text);
            } catch (Exception e) {
            }
            break;
        }
    }

    /**
     * Acts only when the protocol's setPresence returns true. It then shows a slot 0 alert with
     * icon 1 for online or icon 0 otherwise, and adds a line of style 1 (online) or 2 to an open
     * chat page. Protocol 2 adds "Y! " to the alert text and the page key but not to the line.
     */
    public final void onPresence(String name, int present, int protocol) {
        String caption;
        ChatItem c;
        switch (protocol) {
        case 1:
            if (accountScreen.controller.setPresence(name, present)) {
                if (present == 1)
                    caption = UiStrings.getHasOnline();
                else
                    caption = UiStrings.getHasOffline();
                setAlert(new StringBuffer(String.valueOf(name))
                        .append(caption).toString(),
                        present == 1 ? StatusIcons.icons[1] : StatusIcons.icons[0], 0);
                if (present == 1) {
                    if (this.chatScreen != null)
                        this.chatScreen.view.setPresence(name, 1);
                }
                try {
                    c = (ChatItem) findItem(name);
                    if (c != null) {
                        c.history.loadText(new StringBuffer(
                                String.valueOf(name)).append(caption)
                                .toString(), present == 1 ? 1 : 2);
                        c.history.scrollToEnd();
                    }
                } catch (Exception _ex) {
                }
            }
            break;

        case 2:
            try {
                if (buddyScreen != null && buddyScreen.body != null
                        && buddyScreen.body.setPresence(name, present)) {
                    if (present == 1)
                        caption = UiStrings.getHasOnline();
                    else
                        caption = UiStrings.getHasOffline();
                    setAlert((new StringBuffer("Y! ")).append(name).append(caption).toString(),
                            present == 1 ? StatusIcons.icons[1] : StatusIcons.icons[0], 0);
                    try {
                        c = (ChatItem) findItem((new StringBuffer("Y! ")).append(name).toString());
                        if (c != null) {
                            c.history.loadText(new StringBuffer(
                                    String.valueOf(name)).append(caption)
                                    .toString(), present == 1 ? 1 : 2);
                            c.history.scrollToEnd();
                        }
                    } catch (Exception _ex) {
                    }
                }
            } catch (Exception ex) {
            }
            break;
        }
    }

    /**
     * Inserts a group with one service entry at position 0; onServiceList later replaces the
     * members of that first group.
     */
    static void addDefaultGroup(BuddyList list) {
        ContactGroup group = new ContactGroup(UiStrings.getAgent());
        group.addItem(new UserInfo(UiStrings.getSelectService(), UiStrings
                .getService(), 3, "", "", ""));
        list.groups.insertElementAt(group, 0);
    }

    public final void onNotice(String text) {
        showText(text);
        ViTalk.instance.playAlert(0);
    }

    /**
     * Falls back to only the main panel and shows the disconnected alert in slot 0.
     */
    public final void onConnectionProblem() {
        System.out.println("onConnectionProblem OK");
        clearItems();
        addItem(mainPanel);
        setAlert(UiStrings.getDisconnected(), null, 0);
        GameCanvas.wakeUp();
    }

    public final void onAddBuddyFailed() {
        showText(UiStrings.getAddFriendFailed());
        ViTalk.instance.playAlert(1);
    }

    /**
     * Stores the conference id and subject on the login screen, puts it back at page 0 and selects
     * it.
     */
    public final void onConferenceCreated(String id, String title) {
        hideDialog();
        loginScreen.conference = id;
        loginScreen.subject = title;
        instance.showLoginView();
        selectFirst();
    }

    /**
     * Builds a page keyed by name + " - CF" + id, but an open page with the same conference id is
     * used instead (the last one found). Invited members are listed on it. addItem skips it when
     * its key is already present, and it is then selected.
     */
    public final void openGroupChat(String id, String members[], String name) {
        ChatItem chat = new ChatItem((new StringBuffer(String.valueOf(name)))
                .append(" - CF").append(id).toString(), false);
        chat.conferenceId = id;
        chat.refresh();
        for (int i = 0; i < items.size(); i++) {
            ItemList c = (ItemList) items.elementAt(i);
            if (c.conferenceId != null && c.conferenceId.equals(id))
                chat = (ChatItem) c;
        }

        if (members != null) {
            for (int i = 0; i < members.length; i++) {
                String text = (new StringBuffer(String
                        .valueOf(UiStrings.getInviting()))).append(members[i])
                        .append("...").toString();
                chat.history.loadText(text, 1);
            }

            chat.history.scrollToEnd();
        }
        addItem(chat);
        selectItem(chat);
    }

    /**
     * The No command sits in the left slot and Yes in the right, so the popup order is Yes, No,
     * Cancel.
     */
    public final void onInvite(String from, String id, String text) {
        showMessageLines(
                new String[] {
                        new StringBuffer(String.valueOf(from)).append(
                                UiStrings.getInviteConferenceSuffix())
                                .toString(), text },
                new MenuItem(UiStrings.getNo(), new ConfirmAction(this, id)),
                new MenuItem(UiStrings.getYes(),
                        new JoinConferenceAction(this, id, text)), new MenuItem(
                        UiStrings.getCancel(), new QuitAction(this)));
    }

    /**
     * Every open page with this conference id gets the join line in style 2; id must not be null.
     */
    public final void onMemberJoined(String member, String id) {
        for (int i = 0; i < items.size(); i++) {
            ItemList c = (ItemList) items.elementAt(i);
            if (id.equals(c.conferenceId)) {
                ChatItem chat = (ChatItem) c;
                String text = new StringBuffer(String.valueOf(member))
                        .append(UiStrings.getHasJoined()).toString();
                chat.history.loadText(text, 2);
                chat.history.scrollToEnd();
            }
        }

    }

    public final void onMemberRefused(String member, String id) {
        for (int i = 0; i < items.size(); i++) {
            ItemList c = (ItemList) items.elementAt(i);
            if (id.equals(c.conferenceId)) {
                ChatItem chat = (ChatItem) c;
                String text = new StringBuffer(String.valueOf(member))
                        .append(UiStrings.getHasRefused()).toString();
                chat.history.loadText(text, 2);
                chat.history.scrollToEnd();
            }
        }

    }

    public final void onMemberLeft(String member, String id) {
        for (int i = 0; i < items.size(); i++) {
            ItemList c = (ItemList) items.elementAt(i);
            if (id.equals(c.conferenceId)) {
                ChatItem chat = (ChatItem) c;
                String t = new StringBuffer(String.valueOf(member)).append(
                        UiStrings.getHasLeft()).toString();
                chat.history.loadText(t, 2);
                chat.history.scrollToEnd();
            }
        }

    }

    /**
     * Marks the conference page unread but, unlike one-to-one messages, does not vibrate.
     */
    public final void onConferenceMessage(String from, String id, String text) {
        for (int i = 0; i < items.size(); i++) {
            ItemList c = (ItemList) items.elementAt(i);
            if (id.equals(c.conferenceId)) {
                ChatItem chat = (ChatItem) c;
                chat.history.addMessage(from, text, 1);
                chat.history.scrollToEnd();
                chat.dirty = true;
            }
        }

    }

    /**
     * Closes the waiting box, loads the result page into the search view, and shows the contacts
     * screen, adding it if needed.
     */
    public final void onSearchResult(int page, UserInfo[] results) {
        hideDialog();
        contactsScreen.searchView.pageIndex = page;
        contactsScreen.searchView.setItems(results);
        addItem(contactsScreen);
        selectByName(contactsScreen.text);
    }

    /**
     * Zero results show a message and select the first page; otherwise the count is stored on the
     * search view.
     */
    public final void onSearchTotal(int total) {
        if (total == 0) {
            showText(UiStrings.getNothingFound());
            selectIndex(0);
            return;
        }
        contactsScreen.searchView.pageCount = total;
    }

    public final void onYahooDisconnected() {
        buddyScreen.setFriendMode(false);
        setAlert(UiStrings.getDisconnectYahoo(), null, 0);
    }

    public final void onYahooLoginError() {
        buddyScreen.setFriendMode(false);
        showText(UiStrings.getWrongYahooCredentials());
    }

    /**
     * Delivered as an ordinary message, then sound 0 and vibration follow even when the chat page
     * is the one shown.
     */
    public final void onYahooBuzz(String id) {
        onYahooMessage(id, "BUZZ!");
        ViTalk.instance.playAlert(0);
        vibrateAlert();
    }

    /**
     * Returns null only after clearItems and before the next addItem.
     */
    public final ItemList getSelectedItem() {
        if (selected == -1)
            return null;
        return (ItemList) items.elementAt(selected);
    }

    public final void onBuzz(String nick) {
        onMessage(nick, "BUZZ!");
        ViTalk.instance.playAlert(0);
        vibrateAlert();
    }

    /**
     * A user already shown is skipped. The user is marked present with an empty email and added to
     * the first group; nothing happens while the room has no list.
     */
    public final void addChatBuddy(UserInfo user) {
        if (chatScreen.view.contains(user.getName()))
            return;
        user.setEmail("");
        user.setPresence(1);
        BuddyList list = chatScreen.view.buddyList;
        if (list == null)
            return;
        list.addContact(((ContactGroup) list.groups.elementAt(0)).getName(), user);
        chatScreen.view.refresh();
    }

    public final void removeChatBuddy(String name) {
        BuddyList list = chatScreen.view.buddyList;
        if (list == null)
            return;
        list.removeUser(name);
        chatScreen.view.refresh();
    }

    /**
     * Any exception, including a null chatScreen, is caught and the list is not shown.
     */
    public final void onChatBuddyList(BuddyList list) {
        try {
            chatScreen.view.setBuddyList(list);
            chatScreen.dirty = true;
            chatScreen.view.loading = false;
        } catch (Exception e) {
        }
    }

    public final void onLoginConflict(String id, String password) {
        connecting = false;
        showDialogWith(UiStrings.getLoginConflictText(), new ConfirmLoginAction(this, password, id));
        ViTalk.instance.playAlert(0);
    }

    /**
     * lastStatusMessage is only updated for non-empty text, so clearing the status keeps the last
     * real one.
     */
    public final void onStatusMessage(String status, int mode) {
        MainMenuScreen.statusMessage = status;
        if (!status.equals(""))
            MainMenuScreen.lastStatusMessage = MainMenuScreen.statusMessage;
    }

    /**
     * Sends the client version in packet 37, then swaps the profile page for the account and buddy
     * pages. Dating choice 0 also opens the chat-room page and joins a room. The second account's
     * login fields are copied to the buddy screen, and a saved status is restored and resent when
     * the status mode is 1.
     */
    public final void onLoginSuccess() {
        String version = "0.523";
        Packet obj = new Packet(37, 10);
        MenuItem.writeString(version, obj);
        NetworkManager.dispatch(obj);
        addItem(accountScreen);
        addItem(buddyScreen);
        removeItem(profileScreen);
        if (profileScreen.datingChoice.selectedIndex == 0) {
            chatScreen = new MainMenuScreen2();
            addItem(chatScreen);
            chatScreen.view.loading = chatScreen.view.active = true;
            Dialogs.joinDatingRoom(UiStrings.getDatingMatching());
        }
        String yahooId = profileScreen.yahooIdField.getText();
        String yahooPassword = profileScreen.yahooPwField.getText();
        buddyScreen.idField.setText(yahooId);
        buddyScreen.passwordField.setText(yahooPassword);
        buddyScreen.statusChoice.selectedIndex = profileScreen.yahooModeChoice.selectedIndex;
        buddyScreen.setFriendMode(false);
        String userId = MainMenuScreen.viskyId;
        byte[] saved = ViTalk.loadRecord("status" + userId);
        String status = saved == null ? null : new String(saved);
        if (status != null) {
            MainMenuScreen.statusMessage = status;
            if (MainMenuScreen.statusMode == 1)
                Dialogs.sendStatusMessage(MainMenuScreen.statusMessage, 1);
        }
        hideDialog();
    }

    /**
     * Sets the empty-list hint, loads the groups, selects the first page, then sends the language
     * index.
     */
    public final void onBuddyGroups(Vector groups) {
        accountScreen.controller.emptyHint = TextUtils.wrapText(UiStrings.getWelcome(), GameCanvas.width - 40);
        accountScreen.controller.setGroups(groups);
        selectFirst();
        accountScreen.controller.refresh();
        Dialogs.sendLanguage(UiStrings.languageIndex);
    }

    public final void onVitalkChecksum(int cs) {
        saveCsValue(cs, false);
    }

    /**
     * The list is saved before the default service group is inserted, so the stored copy does not
     * contain that group.
     */
    public final void onBuddyList(BuddyList list) {
        System.out.println("Vitalk list");
        saveBuddyList(list, false, MainMenuScreen.viskyId);
        accountScreen.controller.emptyHint = TextUtils.wrapText(UiStrings.getWelcome(), GameCanvas.width - 40);
        addDefaultGroup(list);
        accountScreen.controller.setBuddyList(list);
    }

    public final void onYahooChecksum(int cs) {
        saveCsValue(cs, true);
    }

    /**
     * Offers to invite friends unless the per-account "xpam" record holds a non-zero first byte.
     */
    public final void onYahooLoginSuccess() {
        buddyScreen.setFriendMode(true);
        buddyScreen.body.loading = false;
        String userId = EditScreen.yahooId;
        byte[] flag = ViTalk.loadRecord("xpam" + userId);
        if ((flag == null ? (byte) 0 : flag[0]) == 0)
            buddyScreen.confirmInviteFriends();
    }

    public final void onYahooBuddyGroups(Vector groups) {
        buddyScreen.body.setGroups(groups);
        buddyScreen.dirty = true;
    }

    public final void onYahooBuddyList(BuddyList list) {
        saveBuddyList(list, true, EditScreen.yahooId);
        buddyScreen.body.setBuddyList(list);
        buddyScreen.dirty = true;
    }

    /**
     * Yes adds the requester as a friend and No runs ConfirmAction; the popup lists Yes then No.
     */
    public final void onAddRequest(String from) {
        showMessage(new StringBuffer(String.valueOf(from)).append(UiStrings.getAddedYou()).toString(),
                new MenuItem(UiStrings.getYes(), new AddToFriendsAction(this, from)), null,
                new MenuItem(UiStrings.getNo(), new ConfirmAction(this, from)));
    }

    public final void onChatBuddyStatus(String name, String status) {
        if (chatScreen != null)
            chatScreen.view.updateStatusText(name, status);
    }

    /**
     * Builds a page with a title, the list of entries, a prompt, an input field and an add/delete
     * button, stacked from y = 10 and centred. Width is screen width - 30, set to 180 above 150
     * and raised to 100 if smaller: 240 gives 180 and 120 gives 100. An empty list shows a "---"
     * placeholder, and the field starts empty in that case. The page is added last, selected, and
     * the box is closed.
     */
    public final void showIgnoreList(Vector services) {
        ItemList page = new ItemList();
        page.text = UiStrings.getIgnoreList();
        int width = GameCanvas.width - 30;
        if (width > 150)
            width = 180;
        if (width < 100)
            width = 100;
        // Subtraction binds tighter than the shift, so this is (screen width - box width) / 2.
        int x = GameCanvas.width - width >> 1;
        ListItem title = new Label(UiStrings.getIgnoreList(), x, 10, lineHeight);
        int y = 10 + (1 + title.height);
        String[] names;
        if (services.size() != 0) {
            names = new String[services.size()];
            for (int i = 0; i < services.size(); i++)
                names[i] = (String) services.elementAt(i);
        } else {
            names = new String[1];
            names[0] = "---";
        }
        Choice list = new Choice(names, x, y, width, lineHeight + 6);
        int y2 = y + (8 + list.height);
        Label numberLabel = new Label(UiStrings.getAddDeleteIdPrompt(), x, y2, lineHeight);
        // The gap after the prompt is 3 px plus the title's height.
        int y3 = y2 + (3 + title.height);
        TextInputField input = new TextInputField();
        input.setBounds(x, y3, width, lineHeight + 6);
        int y4 = y3 + (10 + input.height);
        PushButton button = new PushButton(new StringBuffer(String.valueOf(UiStrings.getAdd()))
                .append("/").append(UiStrings.getDelete()).toString(), x, y4, width, lineHeight + 6);
        list.listener = new SelectAction2(this, list, input);
        String current = list.getSelected();
        if (!current.equals("---"))
            input.setText(current);
        button.action = new ConnectAction2(this, input, page, list);
        page.addItem(title);
        page.addItem(list);
        page.addItem(numberLabel);
        page.addItem(input);
        page.addItem(button);
        page.selectItem(list);
        page.extraItems = new Vector();
        page.extraItems.addElement(new MenuItem(UiStrings.getCancel(), new ShowScreenAction(this, page)));
        instance.addItem(page);
        instance.selectLast();
        hideDialog();
    }

    public final void onSendResult(boolean success) {
        if (success) {
            showText(UiStrings.getSendSmsSuccess());
            return;
        }
        showText(UiStrings.getSendSmsFailed());
    }

    /**
     * Replaces the members of group 0 with one entry per service, keeping the service code as the
     * entry's last string, then refreshes the list.
     */
    public final void onServiceList(Vector services) {
        hideDialog();
        ContactGroup group = (ContactGroup) accountScreen.controller.buddyList.groups.elementAt(0);
        group.items.removeAllElements();
        for (int i = 0; i < services.size(); i++) {
            ServiceInfo info = (ServiceInfo) services.elementAt(i);
            group.addItem(new UserInfo(UiStrings.getService(), info.name, 3, "", "",
                    new StringBuffer(String.valueOf(info.code)).toString()));
        }
        accountScreen.controller.refresh();
    }

    /**
     * infoScreen must already be set by showComposer; the title is stored and the text added as a
     * style 1 line.
     */
    public final void onInfoMessage(String title, String text) {
        infoScreen.message = title;
        infoScreen.history.loadText(text, 1);
        infoScreen.history.scrollToEnd();
        infoScreen.dirty = true;
    }

    public final void onInfoLines(String title, Vector lines) {
        infoScreen.message = title;
        for (int i = 0; i < lines.size(); i++)
            infoScreen.history.loadText((String) lines.elementAt(i), 0);
        infoScreen.history.scrollToEnd();
        infoScreen.dirty = true;
    }

    public final void requestRepaint() {
        GameCanvas.wakeUp();
    }

    /**
     * Stores the list for later loadServerAddress calls: the count in one byte under "nIP", each
     * address under "_IP" plus its index, and the ports in their own record. The first call with
     * no "report" flag also sets the flag and sends packet 88 with the screen height.
     */
    public final void onServerList(String[] ips, int[] ports) {
        int length = ips.length;
        Logger.debug();
        new StringBuffer("SAVE nIP=").append(length).toString();
        byte[] count = new byte[1];
        count[0] = (byte) length;
        ViTalk.saveRecord("nIP", count);
        for (int i = 0; i < ips.length; i++) {
            ViTalk.saveRecord("_IP" + i, ips[i].getBytes());
            Logger.debug();
            new StringBuffer("<< Save IP to RMS: ").append(ips[i]).toString();
        }
        ViTalk.savePorts(ports);
        byte[] report = ViTalk.loadRecord("report");
        if (!(report != null && report[0] == 1)) {
            byte[] flag = new byte[1];
            flag[0] = 1;
            ViTalk.saveRecord("report", flag);
            // Reports the platform, screen height and version once
            Packet obj = new Packet(88, 21);
            MenuItem.writeInt(0, obj);
            MenuItem.writeString("BLACKBERRY", obj);
            MenuItem.writeInt(GameCanvas.height, obj);
            MenuItem.writeString("0.523", obj);
            NetworkManager.dispatch(obj);
        }
    }

    public final void onConferenceFailed() {
        hideDialog();
        showText(UiStrings.getCannotCreateConference());
    }

    /**
     * The error box has a single OK command, which runs RefreshAction.
     */
    public final void onError(String text) {
        showMessage(new StringBuffer(String.valueOf(UiStrings.getErrorPrefix())).append(text).toString(), null,
                new MenuItem(UiStrings.getOk(), new RefreshAction(this)), null);
    }

    /**
     * Adds the contact to the given group, sets its presence and status text, then shows a
     * confirmation.
     */
    public final void onBuddyAdded(String email, int status, String statusText,
            String group) {
        accountScreen.controller.addBuddy(email, group);
        accountScreen.controller.setPresence(email, status);
        accountScreen.controller.updateStatusText(email, statusText);
        showText((new StringBuffer(String.valueOf(UiStrings.getAddPrefix())))
                .append(email).append(UiStrings.getSuccessSuffix()).toString());
    }

    public final void onConnectionSuccess() {
        System.out.println("onConnectionSuccess OK");
    }
}
