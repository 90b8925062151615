/*
 * Opens a named record store, creating it if it does not exist, and reads one boolean from record
 * 1. It is the reading side of Settings_Store, which writes that single boolean. The caller must
 * call close when done.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class Setting_Read {
    private RecordStore recordStore;
    public Setting_Read(String RECORD_STORE_NAME)
                       throws RecordStoreException {
    // The store is created if missing, so opening never fails on a fresh install; readRecord is
    // what fails then.
    recordStore = RecordStore.openRecordStore(
                 RECORD_STORE_NAME, true);
    }

    /**
     * A store that is already closed is ignored here; other store errors reach the caller.
     */
    void close() throws RecordStoreException {
        try {
            recordStore.closeRecordStore();
        } catch (RecordStoreNotOpenException e) {}
    }

    public RecordStore getRecordStore()
    {
        return recordStore;
    }

    /**
     * Reads only the first boolean of record 1, the only record Settings_Store leaves. If the
     * stream cannot be read, it returns false.
     */
    public boolean readRecord() throws RecordStoreException {

        boolean param=false;
        // On an empty store, record 1 does not exist and getRecord throws
        // InvalidRecordIDException, a RecordStoreException, which reaches the caller.
        byte[] record = recordStore.getRecord(1);
        ByteArrayInputStream bais =
                 new ByteArrayInputStream(record);
        DataInputStream dis =
                    new DataInputStream(bais);
        try {
            param = dis.readBoolean();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return param;
    }
}
