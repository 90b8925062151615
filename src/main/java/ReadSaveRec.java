/*
 * Keeps two option flags and one number in the "trans_alw" record store, laid out as boolean,
 * boolean, int in record 1. SaveRecords copies the settings form's checkbox states into
 * SmsTranslitIt.aflag and its text into intflag[0], then writes them. ReadRecords fills those same
 * shared arrays from the store and pushes the flags back onto the form's choice group. Both
 * methods open the store into the shared mrs field and close it at the end.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class ReadSaveRec
    {

    RecordStore mrs;

    /**
     * The store is deleted and created anew, so the one record added here gets id 1, the id
     * ReadRecords asks for.
     */
    void SaveRecords()
    {
        try {
            RecordStore.deleteRecordStore("trans_alw");
            mrs = RecordStore.openRecordStore("trans_alw", true);
            // The form values are copied into the shared arrays before serializing, so the arrays
            // and the stored bytes match afterwards.
            SmsTranslitIt.settings_Form.choice.getSelectedFlags(
                             SmsTranslitIt.aflag);
            SmsTranslitIt.intflag[0]=Integer.parseInt(
                             SmsTranslitIt.settings_Form.textField.getString());
            ByteArrayOutputStream baos =
                                 new ByteArrayOutputStream();
            DataOutputStream dos =
                                new DataOutputStream(baos);
            try {
                 // The write order sets the byte layout ReadRecords must follow: one byte per
                 // boolean, then a four-byte big-endian int, six bytes in all. For example, true,
                 // false and 25 give 01 00 00 00 00 19.
                 dos.writeBoolean(SmsTranslitIt.aflag[0]);
                 dos.writeBoolean(SmsTranslitIt.aflag[1]);
                 dos.writeInt(SmsTranslitIt.intflag[0]);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            mrs.addRecord(baos.toByteArray(), 0,
                              baos.toByteArray().length);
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
     * If the store is empty, the arrays keep their earlier values, and those are still shown on
     * the choice group.
     */
    void ReadRecords()
    {
      try {
          mrs = RecordStore.openRecordStore("trans_alw", true);
          // Only record 1 is read; a newly created store has no records, so this guard skips the
          // read.
          if (mrs.getNumRecords() > 0) {
           ByteArrayInputStream bais =
                  new ByteArrayInputStream(mrs.getRecord(1));
           DataInputStream dis =
                 new DataInputStream(bais);
           try {
               SmsTranslitIt.aflag[0] = dis.readBoolean();
               SmsTranslitIt.aflag[1] = dis.readBoolean();
               SmsTranslitIt.intflag[0] = dis.readInt();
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
      // This runs after the store is closed, whatever was read; it needs settings_Form to already
      // exist.
      SmsTranslitIt.settings_Form.choice.setSelectedFlags(SmsTranslitIt.aflag);
    }

    }
