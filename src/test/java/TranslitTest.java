/*
 * Tests "Транслит" and the warning shown before the number screen. Transliteration keeps spaces
 * and punctuation and can turn one letter into two, as "я" becomes "ya". The warning appears for
 * Cyrillic text over 70 letters or when aflag[0] is set. "Нет" moves on to the number screen,
 * while "Да" transliterates and returns to the editor.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Jobs 3 and 4: "Транслит", and the warning that "Передать" shows before the number screen. */
public class TranslitTest extends AppTestBase {

    @Test
    public void translitReplacesEditorText() throws Exception {
        type("Привет, Щука ёж");
        fire(SmsTranslitIt.maineditor, "Транслит");
        assertEquals("Privet, Wuka yoj", SmsTranslitIt.maineditor.getString());
    }

    @Test
    public void longCyrillicTextWarnsNoGoesToNumberYesTransliterates() throws Exception {
        // 71 letters is one more than a Cyrillic part of 70 holds, which triggers the warning.
        type(repeat('я', 71));
        fire(SmsTranslitIt.maineditor, "Передать");
        waitCurrent(SmsTranslitIt.alert_me);
        fire(SmsTranslitIt.alert_me, "Нет");
        waitCurrent(SmsTranslitIt.tel_no);

        show(SmsTranslitIt.maineditor);
        fire(SmsTranslitIt.maineditor, "Передать");
        waitCurrent(SmsTranslitIt.alert_me);
        fire(SmsTranslitIt.alert_me, "Да");
        waitCurrent(SmsTranslitIt.maineditor);
        // Builds 71 copies of "ya", 142 characters in all.
        assertEquals(repeat('y', 71).replace("y", "ya"), SmsTranslitIt.maineditor.getString());
    }

    @Test
    public void shortCyrillicTextWarnsOnlyWhenAlwaysTranslitIsSet() throws Exception {
        type("Привет");
        fire(SmsTranslitIt.maineditor, "Передать");
        waitCurrent(SmsTranslitIt.tel_no);

        // The number screen is current, so the editor must be shown again before its command is
        // fired.
        show(SmsTranslitIt.maineditor);
        SmsTranslitIt.aflag[0] = true;
        type("Привет");
        fire(SmsTranslitIt.maineditor, "Передать");
        waitCurrent(SmsTranslitIt.alert_me);
    }
}
