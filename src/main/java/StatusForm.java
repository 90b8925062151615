import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Shown while a message is sent again from RepeatForm. It has no commands: Send_Class shows
 * sendedForm or repeatForm when the send ends.
 */
public class StatusForm
   extends Form
   {
   /**
    * One item with an empty label, so only the sending text shows.
    */
   public StatusForm()
   {
       super("Статус");
       this.append(new StringItem("", "Сообщение отправляется..."));
   }
}
