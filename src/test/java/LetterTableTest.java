/*
 * Edits the letter table through "Раскладка". The test changes entry 0 to "Ahh" through a newly
 * made ChangeCharsForm and saves the table. It then checks that the counter and "Транслит" use the
 * new text. Finally it resets the arrays and reads the store back.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Job 10: "Раскладка" edits a letter's Latin text, and "Сохранить" keeps the table. */
public class LetterTableTest extends AppTestBase {

    @Test
    public void editedLetterIsCountedSavedAndReadBack() throws Exception {
        fire(SmsTranslitIt.maineditor, "Раскладка");
        waitCurrent(SmsTranslitIt.chars_Form);
        Chars_Form table = SmsTranslitIt.chars_Form;
        assertEquals(66, table.size());
        table.setSelectedIndex(0, true);
        table.commandAction(List.SELECT_COMMAND, table);
        ChangeCharsForm change = (ChangeCharsForm) waitScreen(ChangeCharsForm.class);
        change.field.setString("Ahh");
        fire(change, "Ок");
        waitCurrent(table);
        assertEquals("А -> Ahh", table.getString(0));

        fire(table, "Сохранить");
        waitCurrent(SmsTranslitIt.maineditor);
        type("Аб");
        // "А" now gives "Ahh" (3) and "б" gives "b" (1), so the translit length is 4; the 2
        // original letters fit one part each.
        waitTitle("t:4:1-o:2:1");
        fire(SmsTranslitIt.maineditor, "Транслит");
        assertEquals("Ahhb", SmsTranslitIt.maineditor.getString());

        // the next start reads the saved table back
        SmsTranslitIt.instance.fillarrays();
        // fillarrays has just put the table back to its starting values, so the asserts can only
        // pass from what ReadRecords reads.
        SmsTranslitIt.creadwrite.ReadRecords();
        assertEquals("Ahh", SmsTranslitIt.Translit_Ru_chars[0]);
        // The count follows the new text's length: "Ahh" has 3 characters.
        assertEquals(3, SmsTranslitIt.Translit_count[0]);
    }
}
