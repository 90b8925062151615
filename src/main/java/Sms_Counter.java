import javax.microedition.lcdui.Display;

/**
 * Background thread that refreshes the editor title every 300 ms. The title shows the length and
 * SMS-part count of the text both as translit and as original.
 */
public class Sms_Counter extends Thread {
Sms_Counter () {
}
	boolean readSaveDone=false;
	boolean readCharsDone=false;
	int length;
	String translit;
	String piece;
	boolean trans;
	/**
	 * Returns the length the first len characters of s would have after transliteration, and
	 * leaves the converted text in translit. It sets trans when at least one character matched the
	 * table. Example: "Яд" gives 2 + 1 = 3.
	 */
	public int trLength(String s,int len){
		// Settings and the editable character table are loaded lazily on the first call, from the
		// counter thread. Each flag is set before its read, so a failed read is not retried.
		if(!readSaveDone){//Считыжваем настройки
			readSaveDone=true;
			SmsTranslitIt.readsave.ReadRecords();
		}
		if(!readCharsDone){//Считывание симоволо-транслит-таблицы
			readCharsDone=true;//Не разрешаем двольше попытки считывания
			SmsTranslitIt.creadwrite.ReadRecords();
		}
		char[] chars=new char[len];
		trans=false;
		length=0;
			translit="";
			piece="";
			if(len > 0) {
				s.getChars(0, len, chars, 0); //Получаем массив сумволов
				for(int i = 0; i < len; i++) {
					char ch=chars[i];
					int size = 1;
					piece = String.valueOf(ch);
					// Linear scan of all 66 entries, taking the first match. A character with no
					// match counts as 1 and passes through unchanged.
					for(int k = 0; k < 66; k++) {
						if(ch == SmsTranslitIt.Translit_chars[k]) {
							size = SmsTranslitIt.Translit_count[k];
							trans = true;
							piece = SmsTranslitIt.Translit_Ru_chars[k];
							break;
						}
					}
					length += size;
					translit += piece;
				}
			}
		return  length;
	}
	public void run() {
		while (true)
		{
			try { 
				if(Display.getDisplay(SmsTranslitIt.instance).getCurrent().equals(SmsTranslitIt.maineditor))
				{
					System.out.print("Running");
				
					int translit_sms_count_int;
					String s = SmsTranslitIt.maineditor.getString();

					int len = s.length();
					int translit_length = trLength(s, len);

					// Ceiling division of the translit length into 160-character parts. For 0 this
					// gives (−1)/160 + 1 = 1, because Java integer division truncates toward zero,
					// so an empty text still shows one part.
					translit_sms_count_int = (translit_length - 1) / 160 + 1;

					// This uses the original length with 70-character parts when Cyrillic is
					// present, and falls back to 160 when nothing matched. Example: 71 Cyrillic
					// characters give 2 parts.
					int sms_count_int = (len - 1) / 70 + 1;

					if (!trans) {
						sms_count_int = (len - 1) / 160 + 1;
					}
					
					String title = "t:" + Integer.toString(translit_length);
					title += ":" + Integer.toString(translit_sms_count_int) + "-";
					title += "o:" + Integer.toString(len) + ":";
					title += Integer.toString(sms_count_int);
					SmsTranslitIt.maineditor.setTitle(title);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// The sleep follows the try, so a pass that throws (getCurrent() is null at start)
			// waits too.
			try { sleep(300); } catch (InterruptedException e) {}
		}
	}
}
