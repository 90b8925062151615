import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class Send_Class
  {

    MessageConnection conn;

    /**
     * The message comes from the connection, so it is bound to the address the connection was
     * opened with.
     */
    private void sendText(MessageConnection conn, String text)
                                      throws IOException
    {
      TextMessage msg
             = (TextMessage) conn.newMessage("text");
      msg.setPayloadText(text);
      conn.send(msg);
    }

    public void send(String tel, String text)
    {
        String url = "sms://" + tel;

        conn = null;

        try {
             // Open the connection and send the text
             conn = (MessageConnection) Connector.open(url);
             sendText(conn, text);
             Display.getDisplay( SmsTranslitIt.instance ).
                           setCurrent( SmsTranslitIt.sendedForm );
            }
            catch (Exception e)
            {Display.getDisplay( SmsTranslitIt.instance ).
                            setCurrent( SmsTranslitIt.repeatForm );}
            finally {
                // conn stays null if Connector.open threw, so only a connection that was opened is
                // closed; errors on close are dropped.
                if (conn != null) {
                      try {
                           conn.close();
                      } catch (Exception ignored) {}
                }
               }
    }
}
