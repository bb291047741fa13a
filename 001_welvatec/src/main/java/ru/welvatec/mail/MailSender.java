/*
 * Sends plain-text notification mail to the address in general option ADMIN_EMAIL and parses
 * document-link query strings into UrlParams. sendEmailAdminNewTransactionWithCheckLimit throttles
 * by kind using the static LAST_SENT map, which every pooled bean instance shares, and then hands
 * off to send. send builds a fresh Jakarta Mail session from general options on each call. The
 * query parser does not depend on mailing, and it keeps UrlParams defaults for any key the query
 * does not contain.
 */
package ru.welvatec.mail;

import jakarta.ejb.LocalBean;
import jakarta.ejb.Stateless;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Почтовые уведомления администратору через Jakarta Mail сервера приложений. Сервер SMTP, адреса
 * и интервал между письмами одного вида - общие настройки.
 */
@Stateless
@LocalBean
public class MailSender {
	/** время последней отправки по виду письма */
	private static final Map<String, Long> LAST_SENT = new ConcurrentHashMap<>();

	/**
	 * Отправляет письмо на адрес администратора (ADMIN_EMAIL), если письмо этого вида не
	 * отправлялось в течение ADMIN_MAIL_INTERVAL минут (пусто - без ограничения) или force.
	 */
	public void sendEmailAdminNewTransactionWithCheckLimit(String subject, String text, String kind, Long documentId,
			boolean force) {
		String interval = GlossaryService.obtainGeneralOptionVal("ADMIN_MAIL_INTERVAL");
		Long last = LAST_SENT.get(kind);
		// Throttle example: with interval "30", a mail of this kind last sent 10 minutes ago is
		// skipped, and one sent 31 minutes ago is sent again. The interval is parsed only when an
		// earlier send exists, and a non-numeric value then throws NumberFormatException. kind
		// must be non-null because ConcurrentHashMap rejects null keys.
		if (!force && last != null && StringUtils.isNotBlank(interval)
				&& System.currentTimeMillis() - last < TimeUnit.MINUTES.toMillis(Long.parseLong(interval.trim()))) {
			return;
		}
		send(GlossaryService.obtainGeneralOptionVal("ADMIN_EMAIL"), subject,
				documentId == null ? text : text + "\r\nID: " + documentId);
		// Recorded only after send returns, so a failed send does not start a new quiet period.
		LAST_SENT.put(kind, System.currentTimeMillis());
	}

	private void send(String to, String subject, String text) {
		Properties properties = new Properties();
		// Host and port fall back to localhost:25 when blank, and the connection and read timeouts
		// are 10 seconds.
		properties.put("mail.smtp.host", StringUtils.defaultIfBlank(GlossaryService.obtainGeneralOptionVal("SMTP_HOST"), "localhost"));
		properties.put("mail.smtp.port", StringUtils.defaultIfBlank(GlossaryService.obtainGeneralOptionVal("SMTP_PORT"), "25"));
		properties.put("mail.smtp.connectiontimeout", "10000");
		properties.put("mail.smtp.timeout", "10000");
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(properties));
			message.setFrom(new InternetAddress(GlossaryService.obtainGeneralOptionVal("MAIL_FROM")));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
			message.setSubject(subject, StandardCharsets.UTF_8.name());
			message.setText(text, StandardCharsets.UTF_8.name());
			Transport.send(message);
		} catch (MessagingException e) {
			throw ExceptionFactory.wrapException(e);
		}
	}

	/** Параметры ссылки из строки запроса вида pbId=1&amp;pbReadOnly=true&amp;userCode=u&amp;showHistoryButtons=false. */
	public UrlParams obtainParsFromQueryStr(String queryString) {
		UrlParams params = new UrlParams();
		for (String pair : StringUtils.defaultString(queryString).split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			switch (pair.substring(0, eq)) {
				case "pbId":
					// Only 1 to 18 digits are accepted, which always fits a long; anything else
					// sets pbId to null.
					params.setPbId(value.matches("\\d{1,18}") ? Long.valueOf(value) : null);
					break;
				case "pbReadOnly":
					params.setPbReadOnly(Boolean.valueOf(value));
					break;
				case "userCode":
					params.setUserCode(value);
					break;
				case "showHistoryButtons":
					params.setShowHistoryButtons(Boolean.valueOf(value));
					break;
				default:
					break;
			}
		}
		return params;
	}
}
