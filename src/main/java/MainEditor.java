/*
 * Main text editor of the application, holding up to 1000 characters, and the hub its menu
 * commands branch from. The sent, settings, layout, drafts and about commands each build a fresh
 * screen. Except for about, that screen is stored in a SmsTranslitIt field before it is shown,
 * which is how the screens find each other later. Save writes the current phone and text to the
 * "ch_sms" draft store, and send chooses between the confirmation form and the phone-number
 * screen.
 */
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStoreException;

public class MainEditor extends TextBox implements CommandListener {
  private Command exit;
  private Command send;
  private Command sent;
  private Command save;
  private Command drafts;
  private Command settings;
  private Command translit;
  private Command layout;
  private Command about;
  public static Sms_Store sms_Store;

  public MainEditor() {
    super("SMS","",1000,TextField.ANY);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setCommandListener(this);
    send = new Command("Передать", Command.OK, 1);
    translit = new Command("Транслит", Command.OK, 2);
    sent = new Command("Отправленные", Command.OK, 3);
    save = new Command("Сохранить", Command.OK, 4);
    drafts = new Command("Черновики", Command.OK, 5);
    layout = new Command("Раскладка", Command.OK, 6);
    settings = new Command("Настройки", Command.OK, 7);
    about = new Command("О программе", Command.OK, 8);
    exit = new Command("Выход", Command.EXIT, 9);
    this.addCommand(send);
    this.addCommand(translit);
    this.addCommand(sent);
    this.addCommand(save);
    this.addCommand(drafts);
    this.addCommand(layout);
    this.addCommand(about);
    this.addCommand(settings);
    this.addCommand(exit);
  }

  public void commandAction(Command c,Displayable d) {
    if(c == exit) 
         {
             SmsTranslitIt.quitApp();
         } 
    
    if(c == sent) 
         {
        SmsTranslitIt.sms_List=new Sms_List("Отправленные");
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.sms_List);
         }

       if(c == settings) {
        SmsTranslitIt.settings_Form = new Settings_Form();
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.settings_Form);
      }

    if(c == layout) {
      SmsTranslitIt.chars_Form = new Chars_Form("Раскладка");
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
    }
      if(c == translit) 
         {
        // Replaces the editor text with SmsTranslitIt.sms_counter.translit directly, with no
        // confirmation.
        SmsTranslitIt.maineditor.setString(SmsTranslitIt.sms_counter.translit);
         }
         
         if (c == about) {
             About_Form about_Form = new About_Form();
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(about_Form);
    }
    
    if(c == save) 
         {
            try{
                Date date = new Date();
                sms_Store = new Sms_Store("ch_sms");               
                // Stores the date text up to "GMT", or the whole text if it has no "GMT".
                int ind = date.toString().indexOf("GMT");
                String s = ind >= 0 ? date.toString().substring(0,ind) : date.toString();
                // Arguments go in as the phone from SmsTranslitIt.textField1, then the editor
                // text, then the date.
                sms_Store.addRecord(SmsTranslitIt.textField1.getString(),SmsTranslitIt.maineditor.getString(),s);
            }catch(RecordStoreException re){re.printStackTrace();}
         
         }
         
          if(c == drafts) 
         {
        SmsTranslitIt.ch_List = new Ch_List("Черновики");
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.ch_List);
         }
      if(c == send) 
         {
      // With SmsTranslitIt.aflag[0] set and sms_counter.trans true, alert_me is always shown. With
      // only trans true, alert_me is shown above 70 characters, so 80 goes to alert_me and 60 to
      // tel_no. With trans false, the text goes straight to tel_no at any length.
      if(SmsTranslitIt.aflag[0]==true&&SmsTranslitIt.sms_counter.trans) 
         {
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.alert_me);
         }
     else if(SmsTranslitIt.sms_counter.trans && SmsTranslitIt.maineditor.size() > 70) 
         {
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.alert_me);
         }
     else if(!SmsTranslitIt.sms_counter.trans || SmsTranslitIt.maineditor.size() <= 70) 
         {
           Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no); 
         }
      }

  }

 
}
