/*
 * Saves and restores the 66 transliteration strings of SmsTranslitIt.Translit_Ru_chars as one
 * record in the "chars_tr" store. SaveRecords first drops the old store through deleteRecords,
 * then writes every string in index order into a single record. ReadRecords reads them back in the
 * same order and also fills Translit_count. The open store is held in mrs between calls.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class ReadWriteChars {

    RecordStore mrs = null;

    /**
     * RMS refuses to delete a store that is still open, so any handle this object holds is closed
     * and cleared first.
     */
    public void deleteRecords()
    {
        if (mrs != null) {
            try {
                 mrs.closeRecordStore();
                 mrs = null;
            } catch (RecordStoreException ex) {
                 ex.printStackTrace();
            }
        }
        try {
               RecordStore.deleteRecordStore("chars_tr");
            } catch (RecordStoreException ex) { ex.printStackTrace(); }
    }

    /**
     * Deleting first makes the new record the store's only record, with id 1.
     */
    void SaveRecords()
    {
        deleteRecords();

        try {
            mrs = RecordStore.openRecordStore("chars_tr", true);
            ByteArrayOutputStream baos =
                                 new ByteArrayOutputStream();
            DataOutputStream dos =
                                new DataOutputStream(baos);

            try {
                  // Each writeUTF writes a two-byte length and then the modified UTF-8 bytes, so a
                  // two-letter ASCII string takes four bytes. The count 66 must match the loop in
                  // ReadRecords.
                  for (int i=0; i<66; i++)
                  dos.writeUTF(SmsTranslitIt.Translit_Ru_chars[i]);
                  // The record is added only after all 66 strings are written; if a write throws,
                  // no record is added.
                  mrs.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
            } catch (IOException ioe) {
                     ioe.printStackTrace();
            }
        }
        catch (RecordStoreException e)
        {
            e.printStackTrace();
        }

        try {
               mrs.closeRecordStore();
            } catch (RecordStoreException e) {
               e.printStackTrace();
        }
    }

    /**
     * If the store holds no record, both shared arrays are left unchanged.
     */
    void ReadRecords()
    {
      String str;
      try {
          mrs = RecordStore.openRecordStore("chars_tr", true);
          if (mrs.getNumRecords() > 0)
          {
              ByteArrayInputStream bais =
                  new ByteArrayInputStream(mrs.getRecord(1));
              DataInputStream dis =
                 new DataInputStream(bais);
              try {
                   // A short or damaged record ends the loop with an IOException, and the entries
                   // read before it stay replaced.
                   for (int i=0; i<66; i++)
                   {
                    str = dis.readUTF();
                    SmsTranslitIt.Translit_Ru_chars[i] = str;
                    // Translit_count is kept in step with each string's length, so the two arrays
                    // must be updated together.
                    SmsTranslitIt.Translit_count[i] = str.length();
                   }
              } catch (IOException e) {
                   e.printStackTrace();
              }
           }
      } catch (RecordStoreException e) {
           e.printStackTrace();
      }
      try {
           mrs.closeRecordStore();
      } catch (RecordStoreException e) {
           e.printStackTrace();
      }
   }
}
