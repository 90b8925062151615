/*
 * Shows a fixed, read-only text about the application with a single OK command. The form listens
 * to its own commands, and OK returns the display to the shared editor SmsTranslitIt.maineditor.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class About_Form extends Form implements CommandListener {
  private Command Ok1;

  public About_Form() {
    super("О программе");
    try {
      // Setup errors are only printed, so a failure leaves the form with whatever commands and
      // items were added before it.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setCommandListener(this);
    Ok1 = new Command("ОК", Command.OK, 1);
    this.addCommand(Ok1);
    StringItem message = new StringItem("", "Приложение производит автоматический перевод СМС-сообщений в транслит.\nАвтор: Developer\nICQ: 000000\nДомашняя страничка: http://home.example/viewtopic.php?TopicID=00000");
    this.append(message);
  }

  public void commandAction(Command c, Displayable d) {
    if (c == Ok1) {
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
    }
  }
}
