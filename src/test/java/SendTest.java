import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * Jobs 5, 6 and 9: sending through sms://, the sent store and its kept count, the failed send,
 * and the list of sent messages.
 */
public class SendTest extends AppTestBase {

    private static void send(String text, String number) throws Exception {
        show(SmsTranslitIt.maineditor);
        type(text);
        SmsTranslitIt.textField1.setString(number);
        fire(SmsTranslitIt.maineditor, "Передать");
        waitCurrent(SmsTranslitIt.tel_no);
        fire(SmsTranslitIt.tel_no, "Отправить");
        waitCurrent(SmsTranslitIt.sendedForm);
    }

    private static String sentList() throws Exception {
        show(SmsTranslitIt.maineditor);
        fire(SmsTranslitIt.maineditor, "Отправленные");
        waitCurrent(SmsTranslitIt.sms_List);
        String items = "";
        for (int i = 0; i < SmsTranslitIt.sms_List.size(); i++) {
            items += "[" + SmsTranslitIt.sms_List.getString(i) + "]";
        }
        return items;
    }

    @Test
    public void sendStoresMessageAndNewEmptiesEditor() throws Exception {
        send("Hello", "5551234");
        assertEquals("[Hello]", sentList());
        show(SmsTranslitIt.sendedForm);
        fire(SmsTranslitIt.sendedForm, "Новое");
        waitCurrent(SmsTranslitIt.maineditor);
        assertEquals("", SmsTranslitIt.maineditor.getString());
    }

    @Test
    public void sendWithNoSaveSettingStoresNothing() throws Exception {
        SmsTranslitIt.aflag[1] = true;
        send("Hello", "5551234");
        assertEquals("", sentList());
    }

    @Test
    public void keptCountDropsOldest() throws Exception {
        SmsTranslitIt.intflag[0] = 2;
        send("one", "1");
        send("two", "2");
        send("three", "3");
        String items = sentList();
        assertEquals(items, 2, SmsTranslitIt.sms_List.size());
        assertEquals(items, -1, items.indexOf("[one]"));
    }

    @Test
    public void failedSendOffersRetryAndBack() throws Exception {
        show(SmsTranslitIt.tel_no);
        fire(SmsTranslitIt.tel_no, "Отправить");
        waitCurrent(SmsTranslitIt.repeatForm);
        fire(SmsTranslitIt.repeatForm, "Назад");
        waitCurrent(SmsTranslitIt.tel_no);

        // "Да" sends again: still no number, so it fails again
        fire(SmsTranslitIt.repeatForm, "Да");
        waitCurrent(SmsTranslitIt.repeatForm);

        SmsTranslitIt.textField1.setString("5551234");
        fire(SmsTranslitIt.repeatForm, "Да");
        waitCurrent(SmsTranslitIt.sendedForm);
    }

    private static String select(int pos) throws Exception {
        SmsTranslitIt.sms_List.setSelectedIndex(pos, true);
        SmsTranslitIt.sms_List.commandAction(List.SELECT_COMMAND, SmsTranslitIt.sms_List);
        waitCurrent(SmsTranslitIt.message_Form);
        return ((StringItem) SmsTranslitIt.message_Form.get(0)).getText()
                + "/" + ((StringItem) SmsTranslitIt.message_Form.get(1)).getText();
    }

    @Test
    public void sentListViewEditSendAndDelete() throws Exception {
        send("t1", "1");
        send("t2", "2");
        send("t3", "3");
        sentList();
        Sms_List sent = SmsTranslitIt.sms_List;
        assertEquals(3, sent.size());

        String first = sent.getString(0);
        assertEquals(first + "/" + first.substring(1), select(0));
        fire(SmsTranslitIt.message_Form, "Назад");
        waitCurrent(sent);

        sent.setSelectedIndex(1, true);
        String second = sent.getString(1);
        fire(sent, "Редактировать");
        waitCurrent(SmsTranslitIt.maineditor);
        assertEquals(second, SmsTranslitIt.maineditor.getString());
        assertEquals(second.substring(1), SmsTranslitIt.textField1.getString());

        sentList();
        sent = SmsTranslitIt.sms_List;
        sent.setSelectedIndex(2, true);
        String third = sent.getString(2);
        fire(sent, "Передать");
        waitCurrent(SmsTranslitIt.tel_no);
        assertEquals(third, SmsTranslitIt.maineditor.getString());
        assertEquals(third.substring(1), SmsTranslitIt.textField1.getString());

        sentList();
        sent = SmsTranslitIt.sms_List;
        sent.setSelectedIndex(0, true);
        fire(sent, "Стереть");
        assertEquals(2, sent.size());
        String newFirst = sent.getString(0);
        assertEquals(newFirst + "/" + newFirst.substring(1), select(0));
        sentList();
        assertEquals(2, SmsTranslitIt.sms_List.size());

        fire(SmsTranslitIt.sms_List, "Стереть всё");
        assertEquals(0, SmsTranslitIt.sms_List.size());
        assertEquals(0, RecordStore.openRecordStore("sended_sms", true).getNumRecords());
    }
}
