/*
 * Lists the messages kept in the sended_sms record store and acts on the selected one.
 * buildRecordList, run from the constructor, appends each record's text as an item and stores its
 * record id in ids at the same position. Each command then maps getSelectedIndex through ids back
 * to a record. Every record holds three UTF strings in the order date, phone number, text, as
 * Sms_Store.addRecord writes them. Commands delete one or all records, load a message into the
 * main editor and number field, or show its details, all through the static screens in
 * SmsTranslitIt.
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

public class Sms_List extends List implements CommandListener,Choice{
    private static Command back=new Command("Назад",Command.OK,1);
    private static Command send=new Command("Передать",Command.OK,1);
    private static Command edit=new Command("Редактировать",Command.OK,2);
    private static Command delete=new Command("Стереть", Command.OK,3);
    private static Command deleteall=new Command("Стереть всё", Command.OK,4);
    private static Sms_List instance;
    private Display display;
    /**
     * Opened by buildRecordList and reopened by delete-all; every command reads records through
     * it.
     */
    private Sms_Store sms_Store;
    /**
     * ids[k] holds the record id shown at list position k. It starts with room for 100 records
     * and grows while the list is built when the store holds more.
     */
    static int[] ids=new int[100];

    /**
     * Builds the items at once; a return of 0 or less means the store held no records, and the
     * title says so.
     */
    public Sms_List(String name) {
        super(name, List.IMPLICIT); 
        instance = this;      
        addCommand(back); 
        addCommand(send); 
        addCommand(edit);
        addCommand(delete);
        addCommand(deleteall);
        setCommandListener(this);
            if(buildRecordList()<=0){
                setTitle("No records found");
            }
    }
    public static Sms_List getInstance() {
        return instance;
    } 
    void display(){
        display.setCurrent(this);
    }
    
    /**
     * Returns how many items were appended. Exceptions are printed and the count so far is
     * returned, and the enumeration is released in finally on every path, including the early
     * return.
     */
    int buildRecordList() {

    try{
        sms_Store=new Sms_Store("sended_sms");
        
    }catch(RecordStoreException ree){
        ree.printStackTrace();
    }
    RecordStore recordStore= sms_Store.getRecordStore();
    int numRecords=0;
    RecordEnumeration re=null;
    
    try{
        // No filter, no comparator and no tracking, so every record is listed in whatever order
        // the enumeration gives, which need not follow record id.
        re=recordStore.enumerateRecords(null, null, false);
        if(recordStore.getSize()>0){
            ByteArrayInputStream bais=null;
            DataInputStream dis = null;
            String text=null;
            if(ids.length<re.numRecords()) ids=new int[re.numRecords()];
            while(re.hasNextElement()){
                int id =re.nextRecordId();
                ids[numRecords] = id;
                byte[] record=recordStore.getRecord(id);
                bais =new ByteArrayInputStream(record);
                dis = new DataInputStream(bais);
                // Reads past the date and phone number; only the third string, the message text,
                // becomes the item label.
                text = dis.readUTF();
                text = dis.readUTF();
                text = dis.readUTF();
                append(text,null);
                numRecords++;
            }
            return numRecords;
        }
    }catch(IOException ioe){
        ioe.printStackTrace();
    }catch(RecordStoreException rse){
        rse.printStackTrace();
    }finally{
        if(re!=null) re.destroy();
    }
    return numRecords;
    }
        /**
         * Commands are compared by reference to the static instances. Selection uses
         * SmsTranslitIt.sms_List, which must refer to this list for ids to line up.
         */
        public void commandAction(Command c, Displayable s){
            if(c == back) 
            {              
              Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
            if(c == delete) 
            {              
              // getSelectedIndex returns -1 on an empty list, which has nothing to delete.
              int pos= SmsTranslitIt.sms_List.getSelectedIndex();
              if(pos<0) return;
              try {
                RecordStore rs=sms_Store.getRecordStore();
                // Deletes the record mapped at pos before removing the item, so ids still lines up
                // when it is shifted below.
                rs.deleteRecord(ids[pos]);
            } catch (RecordStoreException re) {
                re.printStackTrace();
            }
              delete(pos);
              // keep record ids aligned with the list positions
              System.arraycopy(ids, pos + 1, ids, pos, ids.length - pos - 1);
             }
            if(c == deleteall) 
            {
              try
              {
                // The store is closed before deleteRecordStore, which throws for an open store. It
                // is then recreated empty with create set, so later commands still find a store.
                sms_Store.close();
                RecordStore.deleteRecordStore("sended_sms");
                sms_Store = new Sms_Store("sended_sms");
              }
              catch(RecordStoreException e)
              {
                e.printStackTrace();
              }
              // Removes all items; ids keeps its old values, but no item refers to them.
              deleteAll();
            }
            if(c == edit) 
            {              
              ByteArrayInputStream bais;
              DataInputStream dis = null;
              int pos= SmsTranslitIt.sms_List.getSelectedIndex();
              if(pos<0) return;
              SmsTranslitIt.message_Form.deleteAll();
              try {
                RecordStore rs=sms_Store.getRecordStore();
                byte[] record=rs.getRecord(ids[pos]);
                bais=new ByteArrayInputStream (record);
                dis= new DataInputStream(bais);
                // Skips the date; the phone number and text follow.
                dis.readUTF();
                String tel_val = dis.readUTF();
                String text_val = dis.readUTF();
                // The text goes to the main editor and the number goes to textField1, the field on
                // the tel_no screen.
                SmsTranslitIt.maineditor.setString(text_val);
                SmsTranslitIt.textField1.setString(tel_val);
                }
                catch(IOException eo) {
                eo.printStackTrace();
                }catch (RecordStoreException re){
                re.printStackTrace();
               }
              Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
            if(c == send) 
            {              
              ByteArrayInputStream bais;
              DataInputStream dis = null;
              int pos= SmsTranslitIt.sms_List.getSelectedIndex();
              if(pos<0) return;
              SmsTranslitIt.message_Form.deleteAll();
              try {
                RecordStore rs=sms_Store.getRecordStore();
                byte[] record=rs.getRecord(ids[pos]);
                bais=new ByteArrayInputStream (record);
                dis= new DataInputStream(bais);
                dis.readUTF();
                String tel_val = dis.readUTF();
                String text_val = dis.readUTF();
                SmsTranslitIt.maineditor.setString(text_val);
                SmsTranslitIt.textField1.setString(tel_val);
                }
                catch(IOException eo) {
                eo.printStackTrace();
                }catch (RecordStoreException re){
                re.printStackTrace();
               }
              // Does the same loading as edit, but opens the number screen instead of the editor.
              Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no);
            }
            // In an IMPLICIT list, choosing an item fires SELECT_COMMAND, which shows that
            // message's details.
            if(c == List.SELECT_COMMAND) 
            {
              ByteArrayInputStream bais;
              DataInputStream dis = null;
              int pos= SmsTranslitIt.sms_List.getSelectedIndex();
              if(pos<0) return;
              // Clears the form first so that details of an earlier message do not pile up.
              SmsTranslitIt.message_Form.deleteAll();
              String date;
          try {
            RecordStore rs=sms_Store.getRecordStore();
            byte[] record=rs.getRecord(ids[pos]);
            bais=new ByteArrayInputStream (record);
            dis= new DataInputStream(bais);

            date = dis.readUTF();
            String tel_val = dis.readUTF();
            String text_val = dis.readUTF();
            // Items are shown in the order text, number, date, unlike the stored order.
            StringItem message4 = new StringItem("Сообщение:",text_val);
            SmsTranslitIt.message_Form.append(message4);
            StringItem message5 = new StringItem("Номер телефона:",tel_val);
            SmsTranslitIt.message_Form.append(message5);
            StringItem message6 = new StringItem("Дата отправки:",date);
            SmsTranslitIt.message_Form.append(message6);
            }
            catch(IOException eo) {
            eo.printStackTrace();
            }catch (RecordStoreException re){
            re.printStackTrace();
           }
              Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.message_Form);
            }
        }
}
