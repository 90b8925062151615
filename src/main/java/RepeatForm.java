/*
 * Error screen shown when an SMS send fails. "Back" returns to the SmsTranslitIt.tel_no screen.
 * "Ok" shows a StatusForm and tries again with the phone number from SmsTranslitIt.textField1 and
 * the text from maineditor; Send_Class then swaps the display to the sent screen or back to this
 * one.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class RepeatForm
    extends Form
    implements CommandListener
    {
    private Command Ok1 = null;
    private Command back = null;
    private Send_Class send_Class;

   public RepeatForm()
    {
    super("Ошибка");
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    private void jbInit() throws Exception {
        this.setCommandListener(this);
        // Both commands are compared by identity in commandAction, so they are kept in fields.
        Ok1 = new Command("Да",
                            Command.SCREEN,1);
        back = new Command("Назад",
                            Command.SCREEN,2);
        this.addCommand(Ok1);
        this.addCommand(back);

    }

    public void commandAction(Command command,
                              Displayable displayable)
    {
    if (command == back) {

       Display.getDisplay( SmsTranslitIt.instance ).
                setCurrent( SmsTranslitIt.tel_no );
    }
    // The StatusForm stays visible only while send runs, because send sets the next screen itself.
    if (command == Ok1)
    {
       StatusForm statusForm = new StatusForm();
               Display.getDisplay( SmsTranslitIt.instance ).
                       setCurrent( statusForm );
       // A new sender is made for each attempt, and the text is read again from the editor at the
       // moment of retry.
       send_Class = new Send_Class();
       send_Class.send( SmsTranslitIt.textField1.getString(),
                     SmsTranslitIt.maineditor.getString() );
     }
   }
}
