/*
 * Writes a single boolean as the only record of a named record store. The constructor deletes any
 * existing store of that name and creates an empty one, so the first addRecord call stores the
 * value at record id 1, which Setting_Read.readRecord reads. The caller must call close when done.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class Settings_Store {
    private RecordStore recordStore;

    /**
     * Drops the named store and opens it anew, so the record added next is its only record and
     * gets id 1.
     */
    public Settings_Store(String RECORD_STORE_NAME)
                                throws RecordStoreException
    {
        try {
            RecordStore.deleteRecordStore(RECORD_STORE_NAME);
        } catch (RecordStoreNotFoundException e) {}
        recordStore = RecordStore.openRecordStore(
                                RECORD_STORE_NAME, true);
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
     * Returns the new record's id: 1 on the first call after construction, and the next id on each
     * later call.
     */
    public int addRecord(boolean boo) throws RecordStoreException
    {
        ByteArrayOutputStream baos =
                           new ByteArrayOutputStream();
        DataOutputStream dos =
                           new DataOutputStream(baos);
        try {
            // writeBoolean stores one byte, 1 for true and 0 for false, so the record is one byte
            // long.
            dos.writeBoolean(boo);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return recordStore.addRecord(baos.toByteArray(), 0,
                                 baos.toByteArray().length);
    }
}
