/*
 * Read-only view with only a back command, which returns to SmsTranslitIt.sms_List. The form adds
 * no items itself, so it shows only what callers append to it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Message_Form extends Form implements CommandListener {
  private Command back;

  public Message_Form() {
    super("Просмотр");
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setCommandListener(this);
    back = new Command("Назад", Command.BACK, 2);
    this.addCommand(back);
  }

  public void commandAction(Command c,Displayable d) {
    if(c == back) Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.sms_List);

  }
}
