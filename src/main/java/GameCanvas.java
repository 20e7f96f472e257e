/*
 * Drives the app from one thread. Each pass runs a frame, repaints, sleeps 50 ms and, after more
 * than three quiet passes, waits on idleLock until input arrives. In state 0 it paints a splash
 * while Alert.frameCount counts up, asks PageManager to set up the screen at frame 35 and switches
 * to state 1 at frame 41. In state 1 each frame hands the shared key arrays to PageManager.update
 * and paints through PageManager. Key and pointer callbacks only write static arrays and flags and
 * call wakeUp, leaving the handling to the next frame of the loop.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
	public static GameCanvas instance;
	static boolean running;
	/**
	 * There are 21 slots: 0 to 9 for digits, 10 star, 11 hash, 12 to 15 up, down, left and right,
	 * 16 select, 17 from codes -6/-21, 18 from -7/-22, 19 backspace and 20 escape. keysPressed
	 * marks an event and keysHeld a key still down.
	 */
	private static boolean[] keysPressed = new boolean[21];
	private static boolean[] keysHeld = new boolean[21];
	/**
	 * Holds the last key code of 32 or more, which is passed on as the typed character.
	 */
	private static int[] lastKeyCode = new int[1];
	static boolean pointerDown;
	static boolean pointerReleasedFlag;
	static boolean pointerPressedFlag;
	public static int pointerX;
	public static int pointerY;
	static int state;
	static int width;
	static int height;
	public static int keyRepeatCount;
	private static int idleCounter;
	private static Object idleLock = new Object();

	public static void showCanvas() {
		Display.getDisplay(ViTalk.instance).setCurrent(instance);
		instance.setFullScreenMode(true);
	}

	public static void wakeUp() {
		idleCounter = 0;
		synchronized (idleLock) {
			idleLock.notify();
		}
	}

	public static void resetIdle() {
		idleCounter = 0;
	}

	public GameCanvas() {
		System.gc();
		setFullScreenMode(true);
		instance = this;
		width = getWidth();
		// Width and height are cached before the loop thread starts, because paint reads them.
		height = getHeight();
		state = 0;
		Thread thread = new Thread(this);
		thread.start();
	}

	public final void run() {
		running = true;
		while (running) {
			// An exception in a frame is dropped so that the loop keeps running.
			try {
				switch (state) {
				case 0:
					width = instance.getWidth();
					height = instance.getHeight();
					// Screen setup runs once, on frame 35, and the splash stays up until frame 41.
					if (Alert.frameCount == 35) {
						PageManager.getInstance().initScreen(width, height);
					}
					if (Alert.frameCount >= 41) {
						state = 1;
					}
					Alert.frameCount++;
					// Resetting the counter keeps the loop from sleeping during the splash.
					idleCounter = 0;
					break;
				case 1:
					PageManager.getInstance().update(keysPressed, keysHeld, lastKeyCode);
					break;
				}
			} catch (Exception e) {
			}

			repaint();
			serviceRepaints();
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			++idleCounter;
			// After more than three quiet frames the thread blocks until a key or wakeUp arrives;
			// the count is read again under the lock, so a wakeUp just before the wait is not lost.
			if (idleCounter > 3) {
				synchronized (idleLock) {
					try {
						if (idleCounter > 3)
							idleLock.wait();
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	/**
	 * Navigation and select keys set only keysHeld here and report keysPressed when released; soft
	 * keys, backspace, star, hash and digits report on press, and escape reports on both.
	 */
	protected final void keyPressed(int keyCode) {
		wakeUp();
		if (keyCode >= 32) {
			lastKeyCode[0] = keyCode;
		}
		switch (keyCode) {
		case -6:
		case -21:
			keysHeld[17] = true;
			keysPressed[17] = true;
			break;
		case -7:
		case -22:
			keysHeld[18] = true;
			keysPressed[18] = true;
			break;
		// -1 to -5 are the standard codes of the arrows and select, which MicroEmulator sends.
		case -8:
		case -5:
		case 10:
			keysHeld[16] = true;
			break;
		case -1:
		case 1:
			keysHeld[12] = true;
			break;
		case -3:
		case 2:
			keysHeld[14] = true;
			break;
		case -4:
		case 5:
			keysHeld[15] = true;
			break;
		case -2:
		case 6:
			keysHeld[13] = true;
			break;
		case 8:
			keysHeld[19] = true;
			keysPressed[19] = true;
			break;
		case 27:
			keysHeld[20] = true;
			keysPressed[20] = true;
			break;
		case 35:
			keysHeld[11] = true;
			keysPressed[11] = true;
			break;
		case 42:
			keysHeld[10] = true;
			keysPressed[10] = true;
			break;
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
			keysPressed[keyCode - 48] = true;
			keysHeld[keyCode - 48] = true;
		}
	}

	protected final void keyReleased(int keyCode) {
		new StringBuffer("RELEASE ").append(keyCode).toString();
		wakeUp();
		switch (keyCode) {
		case -6:
		case -21:
			keysHeld[17] = false;
			break;
		case -7:
		case -22:
			keysHeld[18] = false;
			break;
		case -8:
		case -5:
		case 10:
			keysHeld[16] = false;
			keysPressed[16] = true;
			break;
		case -1:
		case 1:
			keysHeld[12] = false;
			keysPressed[12] = true;
			break;
		case -3:
		case 2:
			keysHeld[14] = false;
			keysPressed[14] = true;
			break;
		case -4:
		case 5:
			keysHeld[15] = false;
			keysPressed[15] = true;
			break;
		case -2:
		case 6:
			keysHeld[13] = false;
			keysPressed[13] = true;
			break;
		case 8:
			keysHeld[19] = false;
			break;
		case 27:
			keysHeld[20] = false;
			keysPressed[20] = true;
			break;
		case 35:
			keysHeld[11] = false;
			break;
		case 42:
			keysHeld[10] = false;
			break;
		case 48:
		case 49:
			// Releasing key 0 or 1 also bumps keyRepeatCount before its held slot is cleared.
			++keyRepeatCount;
			// falls through
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
			keysHeld[keyCode - 48] = false;
		}
	}

	/**
	 * Also clears the keys still down, so a key that a menu or an action has used does not act
	 * again on the next frame (PageManager reads those as keysHeld).
	 */
	public static void clearKeysHeld() {
		for (int i = 0; i < 21; ++i) {
			keysPressed[i] = false;
			keysHeld[i] = false;
		}
	}

	protected final void pointerDragged(int x, int y) {
		wakeUp();
		pointerDown = true;
		pointerX = x;
		pointerY = y;
	}

	/**
	 * pointerPressedFlag and pointerReleasedFlag are set but not cleared in this class, and
	 * pointerDown stays true through drags until release.
	 */
	protected final void pointerPressed(int x, int y) {
		wakeUp();
		pointerDown = true;
		pointerPressedFlag = true;
		pointerX = x;
		pointerY = y;
	}

	protected final void pointerReleased(int x, int y) {
		wakeUp();
		pointerDown = false;
		pointerReleasedFlag = true;
		pointerX = x;
		pointerY = y;
	}

	protected final void paint(Graphics g) {
		try {
			switch (state) {
			case 0:
				g.setColor(0xffffff);
				g.fillRect(0, 0, width, height);
				if (Alert.frameCount < 41) {
					// Until frame 41 the splash image is centered 10 px above the middle of the
					// screen, with a grey label 15 px below the middle.
					g.drawImage(Images.splash, width >> 1, (height >> 1) - 10, Graphics.HCENTER | Graphics.VCENTER);
					g.setColor(0xaaaaaa);
					g.drawString("BlackBerry 0.523", width >> 1, (height >> 1) + 15, Graphics.TOP | Graphics.HCENTER);
				}
				break;
			case 1:
				PageManager.getInstance().paintScreen(g);
			}
		} catch (Exception e) {
			return;
		}
	}
}
