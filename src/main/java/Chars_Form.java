/*
 * Shows the transliteration table as a list of "source -> replacement" lines, one per index from 0
 * to 65, so list position and array index coincide. Edit and selecting an item both open a
 * ChangeCharsForm for that index, which updates the arrays and this list's item in place. Save
 * writes the table through SmsTranslitIt.creadwrite.SaveRecords() and returns to the editor.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class Chars_Form extends List implements CommandListener,Choice {
  private static Command save = new Command("Сохранить", Command.OK,1);
  private static Command edit = new Command("Изменить", Command.OK,2);
  private static Chars_Form instance;
  private Display display;
 

  public Chars_Form(String s) {
    super(s, List.IMPLICIT);
    instance = this;
    addCommand(save);
    addCommand(edit);
    setCommandListener(this);
    // построение списка записей
    buildRecordList();
  }

  public static Chars_Form getInstance() {
    return instance;
  }

  void display() {
    display.setCurrent(this);
  }

  void buildRecordList() {
    // Items are appended in index order, so item i always shows entry i; both arrays need at least
    // 66 entries.
    for(int i=0;i<66;i++) {
      String entry = SmsTranslitIt.Translit_chars[i]+" -> "+SmsTranslitIt.Translit_Ru_chars[i];
      this.append(entry, null);
    }
  }

    public void commandAction(Command c, Displayable d) {
       if(c == save) {
        SmsTranslitIt.creadwrite.SaveRecords();
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
           }
       if(c == edit) {
        int pos = this.getSelectedIndex();
        // String.valueOf turns the source entry into the text shown above the edit field.
        String orig = String.valueOf(SmsTranslitIt.Translit_chars[pos]);
        String tr = SmsTranslitIt.Translit_Ru_chars[pos];
        ChangeCharsForm change = new ChangeCharsForm(orig,tr,pos);
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(change);
           }
           if(c == List.SELECT_COMMAND) {
        int pos = this.getSelectedIndex();
        String orig = String.valueOf(SmsTranslitIt.Translit_chars[pos]);
        String tr = SmsTranslitIt.Translit_Ru_chars[pos];
        ChangeCharsForm change = new ChangeCharsForm(orig,tr,pos);
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(change);
           }
      }
   
  
}
