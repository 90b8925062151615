/*
 * Tests drafts. The save helper types the text, waits for the counter, sets the number field and
 * fires "Сохранить". The first test saves while the default zone is "UTC" and expects the zone's
 * name in the draft's view. The second test stores three drafts and runs the shared list checks on
 * the "ch_sms" store. The third expects the list's commands to leave an empty list on screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Jobs 7 and 8: "Сохранить" keeps drafts, "Черновики" lists, shows, edits, sends and deletes them. */
public class DraftsTest extends AppTestBase {

    private static void save(String text, String number) throws Exception {
        // type returns only after the counter has passed, so the number set next is not
        // overwritten by that pass.
        type(text);
        SmsTranslitIt.textField1.setString(number);
        fire(SmsTranslitIt.maineditor, "Сохранить");
    }

    @Test
    public void saveWorksInZoneNotNamedGmt() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            save("Hello", "5551234");
        } finally {
            // Restored in finally, so later tests run with the JVM's own zone even when save
            // throws.
            TimeZone.setDefault(zone);
        }
        String view = select(openList("Черновики"), 0, SmsTranslitIt.message_Form2);
        assertTrue(view, view.startsWith("Hello/") && view.indexOf("UTC") > 0);
    }

    @Test
    public void draftsListViewEditSendAndDelete() throws Exception {
        save("t1", "1");
        save("t2", "2");
        save("t3", "3");
        // The texts t1 to t3 are sent to the numbers 1 to 3 because checkStoredList compares
        // text.substring(1) with the number field: "t2" gives "2".
        checkStoredList("Черновики", SmsTranslitIt.message_Form2, "ch_sms");
    }

    @Test
    public void commandsOnEmptyListDoNothing() throws Exception {
        Ch_List list = (Ch_List) openList("Черновики");
        fire(list, "Стереть");
        fire(list, "Редактировать");
        fire(list, "Передать");
        list.commandAction(List.SELECT_COMMAND, list);
        assertSame(list, current());
    }
}
