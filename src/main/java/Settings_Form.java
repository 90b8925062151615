/*
 * Settings screen with two checkboxes and one numeric field. They are filled from
 * SmsTranslitIt.aflag and intflag[0] when the form is built. "Save" hands over to
 * SmsTranslitIt.readsave.SaveRecords, which reads the choice and textField fields directly; both
 * "Save" and "Back" then return to the main editor.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class Settings_Form
    extends Form
    implements CommandListener
{
    private Command Ok1 = null;
    private Command back = null;
    /**
     * Package-visible because ReadSaveRec reads and sets it.
     */
    ChoiceGroup choice = null;
    TextField textField = null;

    public Settings_Form() {

    super("Настройки");
    jbInit();
    }

private void jbInit() {
        this.setCommandListener(this);
        Ok1 = new Command("Сохранить",
                            Command.SCREEN,1);
        back = new Command("Назад",
                            Command.BACK,2);
        this.addCommand(Ok1);
        this.addCommand(back);

        // The two options are appended in order, so index 0 maps to aflag[0] and index 1 to
        // aflag[1].
        choice = new ChoiceGroup("",Choice.MULTIPLE);
        choice.append("Всегда переводить в транслит",null);
        choice.append("Не сохранять отправленные СМС",null);
        this.append(choice);
        // setSelectedFlags needs an array at least as long as the group, so aflag must hold two or
        // more entries by the time this form is built.
        choice.setSelectedFlags(SmsTranslitIt.aflag);

        // NUMERIC input with at most 10 characters; SaveRecords parses this text with
        // Integer.parseInt.
        textField = new TextField("Сохранять в отправленных:","",10,
                                         TextField.NUMERIC);
        this.append(textField);
        textField.setString(Integer.toString(
                                       SmsTranslitIt.intflag[0]));
    }

    public void commandAction(Command command,
                               Displayable displayable) {
    // Back switches screens without saving; the stored values stay as last saved.
    if (command == back) {
       Display.getDisplay(SmsTranslitIt.instance).
               setCurrent(SmsTranslitIt.maineditor);
    }

    if (command == Ok1) {
         SmsTranslitIt.readsave.SaveRecords();
         Display.getDisplay(SmsTranslitIt.instance).
                 setCurrent(SmsTranslitIt.maineditor);
    }
   }
}
