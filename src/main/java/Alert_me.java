import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Alert_me extends Form implements CommandListener {
 private Command Exit1;
 private Command Ok1;
 
 public Alert_me() {
    super("Предупреждение");
  try {
      {
    jbInit();
      }
    }
    catch(Exception e) {
       {
      e.printStackTrace();
       }
    }
  }

  private void jbInit() throws Exception {
    this.setCommandListener(this);
    Ok1 = new Command("Да", Command.OK, 1);
    Exit1 = new Command("Нет", Command.OK, 2);
    this.addCommand(Ok1);
    this.addCommand(Exit1);
  }

  public void commandAction(Command c,Displayable d) {
    // "No" goes on to the phone-number screen, so the message is sent with its text as typed.
    if(c == Exit1) Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no);
    if(c == Ok1) {
      SmsTranslitIt.maineditor.setString(SmsTranslitIt.sms_counter.translit);
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
    }

  }
}
