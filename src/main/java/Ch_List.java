/*
 * Lists saved drafts from the "ch_sms" record store and acts on the selected one. buildRecordList,
 * run by the constructor, appends the third string of each record as an item. It also stores that
 * record's id in the static ids array at the same index, so every command maps getSelectedIndex()
 * to a record through ids[pos]. Each record is read as three UTF strings: date, phone, text. Edit
 * and send load the draft into the shared editor, select shows it with its date in
 * SmsTranslitIt.message_Form2, and delete shifts ids in step with the list.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Ch_List extends List implements CommandListener,Choice {
  private static Command back = new Command("Назад", Command.OK,1);
  private static Command send = new Command("Передать", Command.OK,1);
  private static Command edit = new Command("Редактировать", Command.OK,2);
  private static Command delete = new Command("Стереть", Command.OK,3);
  private static Command deleteall = new Command("Стереть всё", Command.OK,4);
  private static Ch_List instance;
  private Display display;
  /**
   * Maps list position to record id; it starts with room for 100 drafts and grows while the list
   * is built when the store holds more.
   */
  static int[] ids = new int[100];
  /**
   * Store handle opened by buildRecordList and reused by every command; deleteall replaces it
   * after recreating the store.
   */
  private Sms_Store sms_Store;

  public Ch_List(String s) {
    super(s, List.IMPLICIT);
    instance = this;
    addCommand(back);
    addCommand(send);
    addCommand(edit);
    addCommand(delete);
    addCommand(deleteall);
    setCommandListener(this);
    // построение списка записей
    if(buildRecordList() <= 0) 
        {
      // The title is replaced when buildRecordList appended no items, including when reading
      // failed before the first one.
      setTitle("No records found");
    }
  }

  public static Ch_List getInstance() {
    return instance;
  }

  void display() {
    display.setCurrent(this);
  }

  int buildRecordList() {
    try{
            sms_Store = new Sms_Store("ch_sms");
    }catch(RecordStoreException ree){ree.printStackTrace();}
    RecordStore recordStore = sms_Store.getRecordStore();
    int numRecords = 0;
    RecordEnumeration re = null;
    
    try {
      // No filter, no comparator and no live tracking, so items appear in the enumeration's own
      // order and later store changes do not reach this enumeration.
      re = recordStore.enumerateRecords(null,
          null, false);
      if (recordStore.getSize() > 0) {
        // извлечь запись и если она существует
        // получить ее данные из массива байтов и
        // постройте строковое представление,
        // затем добавьте ее в выбор
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        
        String text = null;
        // Grows ids to the record count so every id fits; for example, 150 drafts replace the
        // 100-slot array with 150 slots. A smaller count keeps the array and only overwrites its
        // front.
        if (ids.length < re.numRecords()) ids = new int[re.numRecords()];
        
        while (re.hasNextElement()) {
          int id = re.nextRecordId();
          ids[numRecords] = id;
          byte[] record = recordStore.getRecord(id);
          bais = new ByteArrayInputStream(record);
          dis = new DataInputStream(bais);
          // used for edit sms text
          text = dis.readUTF(); //date
          text = dis.readUTF(); //phone
          text = dis.readUTF(); //text
          
          // append data to interface
          this.append(text, null);
          numRecords++;
        }
        
        
        return numRecords;
      }
    } catch(IOException ioe) {
      // On a read or store error the loop stops, and the count of items appended so far is
      // returned at the end.
      ioe.printStackTrace();
    } catch (RecordStoreException rse) {
      rse.printStackTrace();
    } finally {
      if (re != null) re.destroy();
    }
    
    return numRecords;
  }

    public void commandAction(Command c, Displayable d) {
        if(c == back) Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
        if(c == delete) {
            // The selection is read from SmsTranslitIt.ch_List, the list that MainEditor's drafts
            // command last created and showed. A negative index means nothing is selected, as in
            // an empty list.
            int pos = SmsTranslitIt.ch_List.getSelectedIndex();
            if (pos < 0) return;
            try {
                RecordStore rs = sms_Store.getRecordStore();
                rs.deleteRecord(ids[pos]);
            } catch(RecordStoreException rse) {rse.printStackTrace();}
            // keep record ids aligned with the list items
            System.arraycopy(ids, pos + 1, ids, pos, ids.length - pos - 1);
            delete(pos);
      }
       if(c == deleteall) {
            try {
                // The store is closed first because MIDP refuses to delete a record store that is
                // still open; a fresh, empty "ch_sms" store then takes its place.
                sms_Store.close();
                RecordStore.deleteRecordStore("ch_sms");
                sms_Store = new Sms_Store("ch_sms");
            } catch(RecordStoreException rse) {rse.printStackTrace();}
            deleteAll();
      }
      if(c == edit) {
            int pos = SmsTranslitIt.ch_List.getSelectedIndex();
            if (pos < 0) return;
           SmsTranslitIt.message_Form2.deleteAll();
            try {
                RecordStore rs = sms_Store.getRecordStore();
                byte[] record = rs.getRecord(ids[pos]);
                ByteArrayInputStream bais = new ByteArrayInputStream(record);
                DataInputStream dis = new DataInputStream(bais);  
                dis.readUTF();
                String phone = dis.readUTF();
                String text = dis.readUTF();
                // Fills the editor with the draft text and SmsTranslitIt.textField1 with its
                // phone; the date string is skipped.
                SmsTranslitIt.maineditor.setString(text);
                SmsTranslitIt.textField1.setString(phone);
            } catch(IOException eo){
                eo.printStackTrace();
            } catch (RecordStoreException rse) {rse.printStackTrace();}           
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
      }
       if(c == send) {
            int pos = SmsTranslitIt.ch_List.getSelectedIndex();
            if (pos < 0) return;
           SmsTranslitIt.message_Form2.deleteAll();
            try {
                RecordStore rs = sms_Store.getRecordStore();
                byte[] record = rs.getRecord(ids[pos]);
                ByteArrayInputStream bais = new ByteArrayInputStream(record);
                DataInputStream dis = new DataInputStream(bais);  
                dis.readUTF();
                dis.readUTF();
                String text = dis.readUTF();
                // Only the text is loaded here, and the flow then moves to the
                // SmsTranslitIt.tel_no screen rather than the editor.
                SmsTranslitIt.maineditor.setString(text);
            } catch(IOException eo){
                eo.printStackTrace();
            } catch (RecordStoreException rse) {rse.printStackTrace();}           
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no);
      }
      if (c == List.SELECT_COMMAND) {
            int pos = SmsTranslitIt.ch_List.getSelectedIndex();
            if (pos < 0) return;
            // The preview form is emptied first so items from an earlier draft do not pile up
            // below the new ones.
            SmsTranslitIt.message_Form2.deleteAll();
            try {
                RecordStore rs = sms_Store.getRecordStore();
                byte[] record = rs.getRecord(ids[pos]);
                ByteArrayInputStream bais = new ByteArrayInputStream(record);
                DataInputStream dis = new DataInputStream(bais);  
                String date = dis.readUTF();
                dis.readUTF();
                String text = dis.readUTF();
                StringItem message4 = new StringItem("Сообщение:", text);
                SmsTranslitIt.message_Form2.append(message4);
                StringItem message6 = new StringItem("Дата сохранения:", date);
                SmsTranslitIt.message_Form2.append(message6);
            } catch(IOException eo){
                eo.printStackTrace();
            } catch (RecordStoreException rse) {rse.printStackTrace();}           
                Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.message_Form2);
            }
      }
   
  
}
