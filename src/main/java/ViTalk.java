/*
 * MIDlet entry point plus record-store helpers. Construction creates the canvas and publishes the
 * instance; startApp shows the canvas, and exit stops the canvas loop before notifying
 * destruction. Each setting is kept as record 1 of its own record store, named after the setting.
 * Loading returns null on any failure, and saving ignores failures silently. Ports are stored as
 * decimal strings in one store per index, while their count lives in a separate one-byte store.
 */
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class ViTalk extends MIDlet {
  public static ViTalk instance;

  public ViTalk() {
    // The canvas is not kept here; startApp reads it back from GameCanvas.instance.
    new GameCanvas();
    instance = this;
  }

  protected void startApp() {
    Display.getDisplay(this).setCurrent(GameCanvas.instance);
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
    this.exit();
  }

  public final void exit() {
    GameCanvas.running = false;
    System.gc();
    this.notifyDestroyed();
  }

  /**
   * The progress message is shown before the sender thread starts; the success and failure actions
   * are handed to that thread.
   */
  public static void sendSms(String message, String phoneNumber, Action2 successAction, Action2 failAction) {
    PageManager.getInstance().showMessage("Sending SMS", null, null, null);
    (new Thread(new SmsSender(phoneNumber, message, successAction, failAction))).start();
  }

  public static byte[] loadRecord(String recordName) {
    try {
      RecordStore store = RecordStore.openRecordStore(recordName, false);
      // Only record 1 is read; a missing store or record ends up in the catch and returns null.
      byte[] record = store.getRecord(1);
      store.closeRecordStore();
      return record;
    } catch (Exception exception) {
      return null;
    }
  }

  public static void saveRecord(String recordName, byte[] recordData) {
    try {
      RecordStore store = RecordStore.openRecordStore(recordName, true);
      // The first save adds the record, which becomes ID 1 in a new store; every later save
      // overwrites record 1.
      if(store.getNumRecords() > 0) {
        store.setRecord(1, recordData, 0, recordData.length);
      } else {
        store.addRecord(recordData, 0, recordData.length);
      }

      store.closeRecordStore();
    } catch (Exception exception) {
      ;
    }
  }

  public static void savePassword(String password) {
    saveRecord("ViskyPW", password.getBytes());
  }

  public static void saveYahooId(String yahooId) {
    saveRecord("YahooID", yahooId.getBytes());
  }

  public static void saveYahooPassword(String yahooPassword) {
    saveRecord("YahooPW", yahooPassword.getBytes());
  }

  public static void saveViskyId(String viskyId) {
    saveRecord("ViskyID", viskyId.getBytes());
  }

  public static void saveQwertyMode(int mode) {
    // Only the low 8 bits are kept, so mode 300 is stored as 44.
    byte[] data = new byte[]{(byte)mode};
    saveRecord("qwerty", data);
  }

  public static void saveLanguage(int language) {
    byte[] data = new byte[]{(byte)language};
    saveRecord("lang", data);
  }

  public static int loadIpCount() {
    byte[] data = loadRecord("nIP");
    // -1 means no count has been saved; the stored byte comes back signed.
    if(data == null) return -1;
    else {
      Logger.flush();
      (new StringBuffer("loadNIP=")).append(data[0]).toString();
      return data[0];
    }
  }

  public static int[] loadPorts() {
    int count = loadIpCount();
    // With no saved count, the method returns an empty array.
    if(count < 0) {
      return new int[0];
    } else {
      int[] ports = new int[count];

      for(int i = 0; i < count; ++i) {
        byte[] recordData = loadRecord((new StringBuffer("_Port")).append(i).toString());
        String recordString = recordData == null?null:new String(recordData);
        // A missing port record gives null here, and parseInt then throws NumberFormatException,
        // which this method does not catch.
        ports[i] = Integer.parseInt(recordString);
        Logger.flush();
        (new StringBuffer(">> Get Port from RMS: ")).append(ports[i]).toString();
      }

      return ports;
    }
  }

  /**
   * Writes each port under its index; the count record read by loadPorts is not updated by this
   * method.
   */
  public static void savePorts(int[] ports) {
    for(int i = 0; i < ports.length; ++i) {
      String portString = (new StringBuffer(String.valueOf(ports[i]))).toString();
      saveRecord((new StringBuffer("_Port")).append(i).toString(), portString.getBytes());
      Logger.flush();
      (new StringBuffer("<< Save port to RMS: ")).append(ports[i]).toString();
    }
  }

  /**
   * 0 plays the info sound and 1 the error sound; any other value does nothing.
   */
  public final void playAlert(int alertType) {
    switch(alertType) {
      case 0:
        AlertType.INFO.playSound(Display.getDisplay(this));
        break;
      case 1:
        AlertType.ERROR.playSound(Display.getDisplay(this));
    }
  }
}
