import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class Settings_Store {
    private RecordStore recordStore;

    /**
     * Opens the named store, creating it if needed, and removes record 1 before new records are
     * added.
     */
    public Settings_Store(String RECORD_STORE_NAME)
                                throws RecordStoreException
    {
        recordStore = RecordStore.openRecordStore(
                                RECORD_STORE_NAME, true);
        recordStore.deleteRecord(1);
    }

    void close() throws RecordStoreException
    {
        try {
            recordStore.closeRecordStore();
        } catch (RecordStoreNotOpenException e) {}
    }

    public RecordStore getRecordStore()
    {
        return recordStore;
    }

    /**
     * Stores one boolean as a 1-byte record and returns the new record id the store assigns.
     */
    public int addRecord(boolean boo) throws RecordStoreException
    {
        ByteArrayOutputStream baos =
                           new ByteArrayOutputStream();
        DataOutputStream dos =
                           new DataOutputStream(baos);
        try {
            dos.writeBoolean(boo);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return recordStore.addRecord(baos.toByteArray(), 0,
                                 baos.toByteArray().length);
    }
}
