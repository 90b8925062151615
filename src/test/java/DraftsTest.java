import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Jobs 7 and 8: "Сохранить" keeps drafts, "Черновики" lists, shows, edits, sends and deletes them. */
public class DraftsTest extends AppTestBase {

    private static void save(String text, String number) throws Exception {
        type(text);
        SmsTranslitIt.textField1.setString(number);
        fire(SmsTranslitIt.maineditor, "Сохранить");
    }

    private static Ch_List openDrafts() throws Exception {
        show(SmsTranslitIt.maineditor);
        fire(SmsTranslitIt.maineditor, "Черновики");
        waitCurrent(SmsTranslitIt.ch_List);
        return SmsTranslitIt.ch_List;
    }

    private static String select(Ch_List list, int pos) throws Exception {
        list.setSelectedIndex(pos, true);
        list.commandAction(List.SELECT_COMMAND, list);
        waitCurrent(SmsTranslitIt.message_Form2);
        return ((StringItem) SmsTranslitIt.message_Form2.get(0)).getText();
    }

    @Test
    public void saveWorksInZoneNotNamedGmt() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            save("Hello", "5551234");
        } finally {
            TimeZone.setDefault(zone);
        }
        Ch_List drafts = openDrafts();
        assertEquals(1, drafts.size());
        assertEquals("Hello", select(drafts, 0));
        String date = ((StringItem) SmsTranslitIt.message_Form2.get(1)).getText();
        assertTrue(date, date.indexOf("UTC") > 0);
    }

    @Test
    public void draftsListViewEditSendAndDelete() throws Exception {
        save("t1", "1");
        save("t2", "2");
        save("t3", "3");
        Ch_List drafts = openDrafts();
        assertEquals(3, drafts.size());

        String first = select(drafts, 0);
        assertEquals(drafts.getString(0), first);
        fire(SmsTranslitIt.message_Form2, "Назад");
        waitCurrent(drafts);

        drafts.setSelectedIndex(1, true);
        String second = drafts.getString(1);
        fire(drafts, "Редактировать");
        waitCurrent(SmsTranslitIt.maineditor);
        assertEquals(second, SmsTranslitIt.maineditor.getString());
        assertEquals(second.substring(1), SmsTranslitIt.textField1.getString());

        drafts = openDrafts();
        drafts.setSelectedIndex(2, true);
        String third = drafts.getString(2);
        fire(drafts, "Передать");
        waitCurrent(SmsTranslitIt.tel_no);
        assertEquals(third, SmsTranslitIt.maineditor.getString());

        drafts = openDrafts();
        drafts.setSelectedIndex(0, true);
        fire(drafts, "Стереть");
        assertEquals(2, drafts.size());
        assertEquals(drafts.getString(0), select(drafts, 0));
        assertEquals(2, openDrafts().size());

        fire(SmsTranslitIt.ch_List, "Стереть всё");
        assertEquals(0, SmsTranslitIt.ch_List.size());
        assertEquals(0, RecordStore.openRecordStore("ch_sms", true).getNumRecords());
    }
}
