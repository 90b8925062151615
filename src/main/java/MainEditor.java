import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStoreException;

public class MainEditor extends TextBox implements CommandListener {
  private Command Exit1;
  private Command Ok1;
  private Command Ok2;
  private Command Ok3;
  private Command Ok4;
  private Command Ok5;
  private Command Ok6;
  private Command Ok8;
  private Command Ok7;
  public static Sms_Store sms_Store;

  public MainEditor() {
    // The editor holds at most 1000 characters of any input type.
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
    Ok1 = new Command("Передать", Command.OK, 1);
    Ok6 = new Command("Транслит", Command.OK, 2);
    Ok2 = new Command("Отправленные", Command.OK, 3);
    Ok3 = new Command("Сохранить", Command.OK, 4);
    Ok4 = new Command("Черновики", Command.OK, 5);
    Ok8 = new Command("Раскладка", Command.OK, 6);
    Ok5 = new Command("Настройки", Command.OK, 7);
    Ok7 = new Command("О программе", Command.OK, 8);
    Exit1 = new Command("Выход", Command.EXIT, 9);
    this.addCommand(Ok1);
    this.addCommand(Ok6);
    this.addCommand(Ok2);
    this.addCommand(Ok3);
    this.addCommand(Ok4);
    this.addCommand(Ok8);
    this.addCommand(Ok7);
    this.addCommand(Ok5);
    this.addCommand(Exit1);
  }

  public void commandAction(Command c,Displayable d) {
    if(c == Exit1) 
         {
             SmsTranslitIt.quitApp();
         } 
    
    if(c == Ok2) 
         {
        SmsTranslitIt.sms_List=new Sms_List("Отправленные");
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.sms_List);
         }

       if(c == Ok5) {
        SmsTranslitIt.settings_Form = new Settings_Form();
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.settings_Form);
      }

    if(c == Ok8) {
      SmsTranslitIt.chars_Form = new Chars_Form("Раскладка");
      Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
    }
      if(c == Ok6) 
         {
        SmsTranslitIt.maineditor.setString(SmsTranslitIt.sms_counter.translit);
         }
         
         if (c == Ok7) {
             About_Form about_Form = new About_Form();
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(about_Form);
    }
    
    if(c == Ok3) 
         {
            try{
                Date date = new Date();
                sms_Store = new Sms_Store("ch_sms");               
                // Stores the date text up to "GMT", or the whole text if it has no "GMT".
                int ind = date.toString().indexOf("GMT");
                String s = ind >= 0 ? date.toString().substring(0,ind) : date.toString();
                // Arguments go phone, text, date; the store's record layout is read back as date,
                // phone, text.
                sms_Store.addRecord(SmsTranslitIt.textField1.getString(),SmsTranslitIt.maineditor.getString(),s);
            }catch(RecordStoreException re){re.printStackTrace();}
         
         }
         
          if(c == Ok4) 
         {
        SmsTranslitIt.ch_List = new Ch_List("Черновики");
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.ch_List);
         }
      if(c == Ok1) 
         {
      // When the flag is set and the message is in transliteration mode, the warning is always
      // shown before sending.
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
