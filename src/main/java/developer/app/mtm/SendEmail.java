/*
 * Each call builds its own mail Session from Config's host and port, with SMTP authentication on.
 * The authenticator hands back the constructor's user and password when the server asks for them.
 * The recipients string is parsed as a comma-separated address list. Transport.send blocks until
 * the server accepts the message or throws MessagingException, so callers run it off the main
 * thread.
 */
package developer.app.mtm;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one plain text message through the SMTP server of Config, logging in with the given user
 * and password.
 */
public class SendEmail {
    private final String user, password;

    public SendEmail(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void sendMail(String subject, String body, String sender, String recipients) throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.host", Config.SMTP_HOST);
        // The port is stored as a string, like the other properties.
        props.put("mail.smtp.port", Integer.toString(Config.SMTP_PORT));
        props.put("mail.smtp.auth", "true");
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body);
        Transport.send(message);
    }
}
