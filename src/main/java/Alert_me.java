/*
 * Confirmation form shown before sending. "Нет" goes on to the SmsTranslitIt.tel_no screen with
 * the editor text unchanged. "Да" instead replaces the editor text with
 * SmsTranslitIt.sms_counter.translit and returns to the editor.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Alert_me extends Form implements CommandListener {
 private Command no;
 private Command yes;
 
 public Alert_me() {
    super("Предупреждение");
  try {
    jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setCommandListener(this);
    yes = new Command("Да", Command.OK, 1);
    // Both choices use type OK; their priorities 1 and 2 only order them among the form's
    // commands.
    no = new Command("Нет", Command.OK, 2);
    this.addCommand(yes);
    this.addCommand(no);
  }

  public void commandAction(Command c,Displayable d) {
    if(c == no) Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no);
    if(c == yes) {
      SmsTranslitIt.maineditor.setString(SmsTranslitIt.sms_counter.translit);
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
    }

  }
}
