/*
 * Tests sending. The send helper goes from the editor through "Передать" and the number screen's
 * "Отправить" to sendedForm. sentList opens "Отправленные" and wraps each item in brackets. The
 * tests check that a send is stored, that setting aflag[1] stores nothing and that setting
 * intflag[0] to 2 keeps only the two newest. They also check that a send with no number leads to
 * repeatForm, where "Назад" and "Да" work, and they run the shared list checks on "sended_sms".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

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
        // Short Latin text gets no translit warning, so "Передать" goes straight to the number
        // screen.
        waitCurrent(SmsTranslitIt.tel_no);
        fire(SmsTranslitIt.tel_no, "Отправить");
        waitCurrent(SmsTranslitIt.sendedForm);
    }

    private static String sentList() throws Exception {
        List sent = openList("Отправленные");
        String items = "";
        for (int i = 0; i < sent.size(); i++) {
            // Brackets mark where each item ends, so indexOf("[one]") matches only a whole item
            // "one".
            items += "[" + sent.getString(i) + "]";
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
        // sentList has just opened sms_List, so its size is the number of kept messages.
        assertEquals(items, 2, SmsTranslitIt.sms_List.size());
        // "one" was sent first, so with two kept it is the one dropped.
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

        // With a number set, the retry succeeds and ends on sendedForm.
        SmsTranslitIt.textField1.setString("5551234");
        fire(SmsTranslitIt.repeatForm, "Да");
        waitCurrent(SmsTranslitIt.sendedForm);
    }

    @Test
    public void sentListViewEditSendAndDelete() throws Exception {
        send("t1", "1");
        send("t2", "2");
        send("t3", "3");
        // the view also shows the number
        String view = select(openList("Отправленные"), 2, SmsTranslitIt.message_Form);
        // Each text tN was sent to N, so the view's second item, the number, is the text without
        // its first letter.
        assertTrue(view, view.startsWith(SmsTranslitIt.sms_List.getString(2) + "/"
                + SmsTranslitIt.sms_List.getString(2).substring(1) + "/"));
        checkStoredList("Отправленные", SmsTranslitIt.message_Form, "sended_sms");
    }
}
