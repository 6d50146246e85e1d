// Stand-in for the B4A runtime's SMTP client (written from this project's call sites): sends one
// mail through Jakarta Mail (org.eclipse.angus:angus-mail) to the configured server, on a
// background thread, then raises <event>_messagesent {Boolean success} from the main thread
// (nothing is raised when the event name is empty).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.Properties;

/**
 * Send builds the message on the calling thread from fields set earlier, with the user name as
 * sender, and empties the recipients. An address or encoding error is passed to the background
 * thread, so the event still fires with false after setLastException. Initialize must run first,
 * as it sets the event name and readies the list.
 */
public class SMTPWrapper {
    private String server, user, password, eventName;
    private int port;
    private boolean useSSL, htmlBody;
    private String subject = "", body = "";
    private final List to = new List();

    public void Initialize(String server, int port, String user, String password, String eventName) {
        this.server = server;
        this.port = port;
        this.user = user;
        this.password = password;
        this.eventName = eventName.toLowerCase(BA.cul);
        to.Initialize();
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    /** The recipients; emptied when a message is sent. */
    public List getTo() {
        return to;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /** Whether the body is HTML. */
    public void setHtmlBody(boolean html) {
        this.htmlBody = html;
    }

    public void Send(final BA ba) {
        Properties p = new Properties();
        p.put("mail.smtp.host", server);
        p.put("mail.smtp.port", String.valueOf(port));
        p.put("mail.smtp.connectiontimeout", "30000");
        p.put("mail.smtp.timeout", "30000");
        p.put("mail.smtp.auth", String.valueOf(user.length() > 0));
        p.put("mail.smtp.ssl.enable", String.valueOf(useSSL));
        final Session session = Session.getInstance(p);
        final MimeMessage msg = new MimeMessage(session);
        Exception prepared = null;
        try {
            msg.setFrom(new InternetAddress(user));
            for (Object address : to.getObject())
                msg.addRecipients(Message.RecipientType.TO, InternetAddress.parse(String.valueOf(address)));
            msg.setSubject(subject, "UTF-8");
            if (htmlBody)
                msg.setContent(body, "text/html; charset=UTF-8");
            else
                msg.setText(body, "UTF-8");
        } catch (MessagingException e) {
            prepared = e;
        }
        to.Clear();
        final Exception failure = prepared;
        new Thread(new Runnable() {
            public void run() {
                boolean success = false;
                try {
                    if (failure != null)
                        throw failure;
                    if (user.length() > 0)
                        Transport.send(msg, user, password);
                    else
                        Transport.send(msg);
                    success = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                }
                if (eventName.length() > 0)
                    ba.raiseEventFromUI(SMTPWrapper.this, eventName + "_messagesent", success);
            }
        }, "SMTP send").start();
    }
}
