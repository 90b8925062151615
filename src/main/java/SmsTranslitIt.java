/*
 * Runs as the MIDlet that owns every screen and shared setting as static fields, which are built
 * when the class loads. It also holds a 66-entry Cyrillic-to-Latin table in three parallel arrays.
 * startApp does its work once per launch: it puts fixed text and the phone-number field on their
 * forms, shows the main editor, fills the table, sets the stored-message cap and then starts the
 * counter thread. The table is filled before that thread starts, so the thread's lookups never see
 * unfilled slots. quitApp ends the MIDlet through the static instance that the constructor sets.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class SmsTranslitIt extends MIDlet {

    boolean started;
    /** A singleton instance */
    public static SmsTranslitIt instance;

    /**
     * Fills index j of all three arrays together, so one index ties a Cyrillic letter to its Latin
     * replacement and to that replacement's length. Uppercase letters take indexes 0 to 32 and
     * lowercase letters take 33 to 65. Only j indexes the arrays.
     */
    void fillarrays(){           
    int j,i; //Позиция в массиве
        j=0;
        i=0;
        // Translit_count must equal the length of the Translit_Ru_chars string, because the
        // counter adds up these counts to size the translit text instead of measuring the text
        // itself.
        Translit_chars[j]='А';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="A";

        j++; i++;
        Translit_chars[j]='Б';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="B";

        j++; i++;
        Translit_chars[j]='В';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="V";

        j++; i++;
        Translit_chars[j]='Г';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="G";

        j++; i++;
        Translit_chars[j]='Д';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="D";

        j++; i++;
        Translit_chars[j]='Е';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="E";

        j++; i++;
        // Ё, Ю and Я and their lowercase forms expand to two Latin letters, so each counts 2; for
        // example Юла becomes Yu, l, a, for a count of 4.
        Translit_chars[j]='Ё';
        Translit_count[j]=2;
        Translit_Ru_chars[j]="Yo";

        j++;
        Translit_chars[j]='Ж';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="J";

        i++;
        j++;
        Translit_chars[j]='З';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="Z";

        j++; i++;
        Translit_chars[j]='И';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="I";

        j++; i++;
        Translit_chars[j]='Й';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="Y";

        j++; i++;
        Translit_chars[j]='К';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="K";

        j++; i++;
        Translit_chars[j]='Л';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="L";

        j++; i++;
        Translit_chars[j]='М';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="M";

        j++; i++;
        Translit_chars[j]='Н';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="N";

        j++; i++;
        Translit_chars[j]='О';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="O";

        j++; i++;
        Translit_chars[j]='П';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="P";

        j++; i++;
        Translit_chars[j]='Р';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="R";

        j++; i++;
        Translit_chars[j]='С';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="S";

        j++; i++;
        Translit_chars[j]='Т';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="T";

        j++; i++;
        Translit_chars[j]='У';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="U";

        j++; i++;
        Translit_chars[j]='Ф';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="F";

        j++; i++;
        Translit_chars[j]='Х';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="H";

        j++; i++;
        Translit_chars[j]='Ц';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="C";

        j++; i++;
        // Some letters share a replacement or map to a non-letter: Ч gives the digit 4, Ш and Щ
        // both give W, and Ь and Ъ both give an apostrophe, so the mapping cannot be reversed.
        Translit_chars[j]='Ч';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="4";

        j++; i++;
        Translit_chars[j]='Ш';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="W";

        j++; i++;
        Translit_chars[j]='Щ';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="W";

        j++; i++;
        Translit_chars[j]='Ь';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="'";

        j++; i++;
        Translit_chars[j]='Ы';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="I";

        j++; i++;
        Translit_chars[j]='Ъ';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="'";

        j++; i++;
        Translit_chars[j]='Э';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="E";

        j++; i++;
        Translit_chars[j]='Ю';
        Translit_count[j]=2;
        Translit_Ru_chars[j]="Yu";

        j++; i++;
        Translit_chars[j]='Я';
        Translit_count[j]=2;
        Translit_Ru_chars[j]="Ya";

        //Маленькие

        j++; i++;
        // Lowercase entries start at index 33 and repeat the uppercase order with lowercase
        // replacements.
        Translit_chars[j]='а';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="a";

        j++; i++;
        Translit_chars[j]='б';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="b";

        j++; i++;
        Translit_chars[j]='в';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="v";

        j++; i++;
        Translit_chars[j]='г';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="g";

        j++; i++;
        Translit_chars[j]='д';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="d";

        j++; i++;
        Translit_chars[j]='е';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="e";

        j++; i++;
        Translit_chars[j]='ё';
        Translit_count[j]=2;
        Translit_Ru_chars[j]="yo";

        j++;
        Translit_chars[j]='ж';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="j";

        i++;
        j++;
        Translit_chars[j]='з';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="z";

        j++; i++;
        Translit_chars[j]='и';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="i";

        j++; i++;
        Translit_chars[j]='й';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="y";

        j++; i++;
        Translit_chars[j]='к';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="k";

        j++; i++;
        Translit_chars[j]='л';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="l";

        j++; i++;
        Translit_chars[j]='м';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="m";

        j++; i++;
        Translit_chars[j]='н';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="n";

        j++; i++;
        Translit_chars[j]='о';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="o";

        j++; i++;
        Translit_chars[j]='п';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="p";

        j++; i++;
        Translit_chars[j]='р';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="r";

        j++; i++;
        Translit_chars[j]='с';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="s";

        j++; i++;
        Translit_chars[j]='т';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="t";

        j++; i++;
        Translit_chars[j]='у';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="u";

        j++; i++;
        Translit_chars[j]='ф';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="f";

        j++; i++;
        Translit_chars[j]='х';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="h";

        j++; i++;
        Translit_chars[j]='ц';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="c";

        j++; i++;
        Translit_chars[j]='ч';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="4";

        j++; i++;
        Translit_chars[j]='ш';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="w";

        j++; i++;
        Translit_chars[j]='щ';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="w";

        j++; i++;
        Translit_chars[j]='ь';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="'";

        j++; i++;
        Translit_chars[j]='ы';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="i";

        j++; i++;
        Translit_chars[j]='ъ';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="'";

        j++; i++;
        Translit_chars[j]='э';
        Translit_count[j]=1;
        Translit_Ru_chars[j]="e";

        j++; i++;
        Translit_chars[j]='ю';
        Translit_count[j]=2;
        Translit_Ru_chars[j]="yu";

        j++; i++;
        // The last entry lands at index 65, which fills the length-66 arrays exactly; one more
        // entry would throw ArrayIndexOutOfBoundsException.
        Translit_chars[j]='я';
        Translit_count[j]=2;
        Translit_Ru_chars[j]="ya";
    }

    /**
     * Stores itself in instance so that quitApp and other classes can reach the MIDlet through the
     * static field.
     */
    public SmsTranslitIt() {
        instance = this;
        started = false;
    }

    /**
     * The platform may call startApp again after a pause. The started flag makes later calls
     * return at once, so items are not appended twice and the thread, which cannot be started
     * twice, is started only once.
     */
    public void startApp() {
        if (started) {
            return;
        }
        StringItem message = new StringItem("","Перевести текст в транслит?");
        alert_me.append(message);

        message2 = new StringItem("","Сообщение не отправлено. Повторить попытку?");
        repeatForm.append(message2);

        StringItem message4 = new StringItem("","Сообщение отправлено");
        sendedForm.append(message4);

        // textField1 accepts up to 120 characters under the PHONENUMBER constraint and is shared,
        // so other screens fill it with a saved number.
        textField1 = new TextField("", "", 120, TextField.PHONENUMBER);
        tel_no.append(textField1);


        Display.getDisplay(this).setCurrent(maineditor);

        fillarrays();


        // Sms_Store.addRecord deletes one record when the store already holds this many, which
        // caps the store at 50 records.
        intflag[0]=50;
        sms_counter.start();
        started = true;
    }

    /**
     * notifyPaused tells the platform that the MIDlet has entered the paused state.
     */
    public void pauseApp() {
        notifyPaused();
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    /**
     * Clears instance last, so after quitApp any code that reads SmsTranslitIt.instance gets null.
     */
    public static void quitApp() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }

    /**
     * Static screens and stores are created when the class is first loaded, before the constructor
     * runs; fields without an initializer stay null until they are assigned.
     */
    public static MainEditor maineditor=new MainEditor();
    public static Alert_me alert_me=new Alert_me();
    public static RepeatForm repeatForm=new RepeatForm();
    public static SendedForm sendedForm=new SendedForm();
    public static ReadWriteChars creadwrite=new ReadWriteChars();
    public static ReadSaveRec readsave=new ReadSaveRec();
    public static Chars_Form chars_Form;
    public static Message_Form message_Form=new Message_Form();
    public static Message_Form2 message_Form2=new Message_Form2();
    public static Sms_List sms_List;
    public static Ch_List ch_List;
    public static Settings_Form settings_Form;
    public static boolean[] aflag=new boolean[2];
    /**
     * A one-element array holding the record cap that Sms_Store.addRecord reads; startApp sets it.
     */
    public static int[] intflag=new int[1];
    public static Tel_No tel_no=new Tel_No();
    public static TextField textField1;
    public static StringItem message2;
    public static Sms_Counter sms_counter=new Sms_Counter();

    //Транслит массивы



    static char[] Translit_chars = new char[66];
    /**
     * Parallel arrays with one slot per table entry, sized 66 to match the 66 entries that
     * fillarrays writes and the k < 66 scan in Sms_Counter.
     */
    static String[] Translit_Ru_chars = new String[66];
    static int[] Translit_count = new int[66];
}
