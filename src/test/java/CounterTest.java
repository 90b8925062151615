import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Jobs 1 and 2: the start shows the editor, whose title counts the SMS parts. */
public class CounterTest extends AppTestBase {

    @Test
    public void startShowsEditorAndCountsCyrillicText() throws Exception {
        assertSame(SmsTranslitIt.maineditor, current());
        type("Привет мир");
        // The title reads t:translit length:parts-o:original length:parts; 10 Cyrillic characters
        // fit one part.
        waitTitle("t:10:1-o:10:1");
    }

    @Test
    public void cyrillicOver70CountsPartsOf70() throws Exception {
        // "я" becomes "ya": 81 letters give 162 translit characters, two parts of 160
        type(repeat('я', 81));
        waitTitle("t:162:2-o:81:2");
    }

    @Test
    public void latinTextCountsPartsOf160() throws Exception {
        // 161 Latin characters are one over 160, so two parts.
        type(repeat('a', 161));
        waitTitle("t:161:2-o:161:2");
    }
}
