/*
 * Wraps one record store, opened by name and created if absent, and appends sent messages to it as
 * three UTF strings: date, destination, text. Before each add it evicts one record if the count
 * has reached SmsTranslitIt.intflag[0].
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class Sms_Store {
    private RecordStore recordStore;
    public Sms_Store(String smsstore) throws RecordStoreException {
        recordStore=RecordStore.openRecordStore(smsstore, true);
    }
    /**
     * A store that is already closed is ignored, so close can be called more than once.
     */
    void close() throws RecordStoreException {
        try{
            recordStore.closeRecordStore();
        }catch(RecordStoreNotOpenException e){
            
        }
    }
    public RecordStore getRecordStore(){
        return recordStore;
    }
    public int addRecord(String sms_dest,String sms_text,String date) throws RecordStoreException{
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        DataOutputStream dos=new DataOutputStream(baos);
        try{
            dos.writeUTF(date);
            dos.writeUTF(sms_dest);
            dos.writeUTF(sms_text);
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
        // Only one record is deleted per add: with the cap at 50 and 50 stored, one is removed and
        // the store stays at 50 after adding.
        if(recordStore.getNumRecords()>=SmsTranslitIt.intflag[0])
        {
            // drop the oldest record (smallest id) to make room
            RecordEnumeration re=recordStore.enumerateRecords(null, null, false);
            int n=re.nextRecordId();
            while(re.hasNextElement()){
                int id=re.nextRecordId();
                if(id<n) n=id;
            }
            re.destroy();
            recordStore.deleteRecord(n);
        }
        return recordStore.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
    }
}
