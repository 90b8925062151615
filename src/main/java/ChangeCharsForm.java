/*
 * Edits one entry of the transliteration table. It shows the source entry and a TextField of at
 * most 5 characters holding the current replacement. position is the table index, which is also
 * the item index in the list SmsTranslitIt.chars_Form. Back returns to that list without changes.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class ChangeCharsForm extends Form implements CommandListener {
  private Command back;
  private Command Ok1;
  private int position;
  TextField field;
  StringItem item;
  public ChangeCharsForm(String orig, String tr,int pos) {
    super("Редактирование");
    try {
      position = pos;
      jbInit(orig,tr);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit(String orig, String tr) throws Exception {
    this.setCommandListener(this);
    Ok1 = new Command("Ок", Command.OK, 1);
    back = new Command("Назад", Command.BACK, 2);
    this.addCommand(Ok1);
    this.addCommand(back);
    item = new StringItem("",orig);
    this.append(item);
    field = new TextField("Переводить в:",tr,5,TextField.ANY);
    this.append(field);
  }

  public void commandAction(Command c,Displayable d) {
    if(c == back) Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
    if(c == Ok1) {
      // OK writes the new replacement and sets Translit_count to its length, so "sch" gives 3. It
      // then rewrites the list item at the same index as "source -> replacement". Nothing is
      // persisted until the list's save command.
      SmsTranslitIt.Translit_Ru_chars[position] = field.getString();
      SmsTranslitIt.Translit_count[position] = SmsTranslitIt.Translit_Ru_chars[position].length();
      String newStr = SmsTranslitIt.Translit_chars[position]+" -> "+SmsTranslitIt.Translit_Ru_chars[position];
      SmsTranslitIt.chars_Form.set(position,newStr,null);
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
 }
}
}
