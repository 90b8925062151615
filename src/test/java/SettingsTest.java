/*
 * Tests the settings screen and the older settings helpers. openSettings shows the editor, fires
 * "Настройки" and returns the shared settings_Form. The first test saves both check boxes and the
 * kept count 7, puts the three shared values back to their starting values, and reads the store
 * again. It expects the saved values both in the shared arrays and in the reopened form. The
 * second test writes true and then false to "trans_alw", closing the store after each write, and
 * expects the read to give false, the second value.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Job 11: "Настройки" saves both check boxes and the kept count, and the next start reads them. */
public class SettingsTest extends AppTestBase {

    private static Settings_Form openSettings() throws Exception {
        show(SmsTranslitIt.maineditor);
        fire(SmsTranslitIt.maineditor, "Настройки");
        waitCurrent(SmsTranslitIt.settings_Form);
        return SmsTranslitIt.settings_Form;
    }

    @Test
    public void savedSettingsAreReadBack() throws Exception {
        Settings_Form form = openSettings();
        form.choice.setSelectedFlags(new boolean[] {true, true});
        form.textField.setString("7");
        fire(form, "Сохранить");
        waitCurrent(SmsTranslitIt.maineditor);

        // the next start reads the saved settings back
        SmsTranslitIt.aflag[0] = false;
        SmsTranslitIt.aflag[1] = false;
        SmsTranslitIt.intflag[0] = 50;
        // The values were just reset, so the asserts pass only if ReadRecords loads them from the
        // store.
        SmsTranslitIt.readsave.ReadRecords();
        assertArrayEquals(new boolean[] {true, true}, SmsTranslitIt.aflag);
        assertEquals(7, SmsTranslitIt.intflag[0]);

        form = openSettings();
        boolean[] shown = new boolean[2];
        form.choice.getSelectedFlags(shown);
        assertArrayEquals(new boolean[] {true, true}, shown);
        // The reopened form shows the kept count as the text "7".
        assertEquals("7", form.textField.getString());
    }

    @Test
    public void olderHelpersSaveAgainAndReadTheFlag() throws Exception {
        for (int i = 0; i < 2; i++) {
            Settings_Store store = new Settings_Store("trans_alw");
            // The first pass stores true and the second stores false, so the read below can tell
            // which record it got.
            store.addRecord(i == 0);
            store.close();
        }
        Setting_Read read = new Setting_Read("trans_alw");
        assertFalse(read.readRecord());
        read.close();
    }
}
