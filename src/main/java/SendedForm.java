/*
 * Screen shown after a successful send. "New" clears the shared message editor and shows it again
 * for the next message; "Exit" leaves through SmsTranslitIt.quitApp.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class SendedForm
   extends Form
   implements CommandListener
   {
   private Command Ok1 = null;
   private Command Exit1 = null;

   public SendedForm()
   {
       super("Статус");

        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

   private void jbInit() throws Exception
   {
        this.setCommandListener(this);
        Ok1 = new Command("Новое",
                            Command.SCREEN,1);
        Exit1 = new Command("Выход",
                            Command.SCREEN,2);
        this.addCommand(Ok1);
        this.addCommand(Exit1);
    }

  public void commandAction(Command command,
                              Displayable displayable)
  {
    if (command == Exit1) {SmsTranslitIt.quitApp();}
    if (command == Ok1) {
      // The editor is cleared before it is shown, so the user starts from empty text.
      SmsTranslitIt.maineditor.setString( "" );
      Display.getDisplay( SmsTranslitIt.instance ).
         setCurrent( SmsTranslitIt.maineditor );
    }
  }
}
