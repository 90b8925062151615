/*
 * Shows a form with two commands: one returns to SmsTranslitIt.maineditor, the other sends the
 * editor's text to the number held in SmsTranslitIt.textField1. After sending, unless
 * SmsTranslitIt.aflag[1] is set, it saves the number, the text and a timestamp into the
 * "sended_sms" record store.
 */
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStoreException;

public class Tel_No extends Form implements CommandListener {
  private Command Ok1;
  private Command Back1;
  private Send_Class send_Class;
public static Sms_Store sms_Store;
  public Tel_No() {
    super("\u041d\u043e\u043c\u0435\u0440:");
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.setCommandListener(this);
    Ok1 = new Command("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c", Command.OK, 2);
    // Both commands share the OK type, so commandAction tells them apart only by object identity.
    Back1 = new Command("\u041d\u0430\u0437\u0430\u0434", Command.OK, 1);
    this.addCommand(Ok1);
    this.addCommand(Back1);
  }
  void sendit() {
    send_Class = new Send_Class();
    send_Class.send(SmsTranslitIt.textField1.getString(),
                    SmsTranslitIt.maineditor.getString());

// When this flag is set the message is still sent but no record is written.
if (SmsTranslitIt.aflag[1])
return;

    // Store the sent message with its date, cut before the time zone
    try{
    Date dt = new Date();
    String dt_str;
    sms_Store = new Sms_Store("sended_sms");
    // If "GMT" is absent the whole string is kept; otherwise the zone and everything after it are
    // dropped.
    int ind = dt.toString().indexOf("GMT");
    dt_str = ind >= 0 ? dt.toString().substring(0,ind) : dt.toString();
    try {
      sms_Store.addRecord(SmsTranslitIt.textField1.getString(),SmsTranslitIt.maineditor.getString(),dt_str);
    } finally {
      // Closes the store even when addRecord throws; the outer catch only logs the error.
      sms_Store.close();
    }
    } catch (RecordStoreException ex){ex.printStackTrace();}
  }
  public void commandAction(Command command, Displayable displayable) {
    if (command == Back1) {
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.
          maineditor);
    }
  if (command == Ok1) {
      sendit();
    }
  }
}
