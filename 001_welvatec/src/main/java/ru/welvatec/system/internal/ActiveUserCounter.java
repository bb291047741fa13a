package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.SessionScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;
import jakarta.servlet.http.HttpSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.system.PbSession;

/**
 * Учет активных сессий пользователей и лимит рабочих мест лицензии.
 */
@ApplicationScoped
public class ActiveUserCounter {

	/** сессии приложения по их ИД */
	private final Map<String, PbSession> sessions = new ConcurrentHashMap<>();

	@Inject
	private LicenseService licenseService;

	public void register(PbSession session) {
		sessions.put(session.getId(), session);
	}

	/** Снимает с учета сессии приложения, привязанные к HTTP-сессии (в том числе уже закрытой). */
	public void unregister(HttpSession httpSession) {
		sessions.values().removeIf(s -> s.getHttpSession() == httpSession
				|| s.getHttpSession().getId().equals(httpSession.getId()));
	}

	void onSessionDestroyed(@Observes @Destroyed(SessionScoped.class) Object payload) {
		if (payload instanceof HttpSession) {
			unregister((HttpSession) payload);
		}
	}

	public Collection<PbSession> getActiveSessions() {
		return new ArrayList<>(sessions.values());
	}

	public long countSessions() {
		return sessions.size();
	}

	/** Число разных пользователей с активными сессиями. */
	public long countActiveUsers() {
		return sessions.values().stream().map(PbSession::getUserCode).distinct().count();
	}

	/**
	 * Администратор входит всегда; другой пользователь - пока число прочих пользователей (кроме
	 * администраторов) с активными сессиями меньше лимита лицензии.
	 */
	public boolean isLoginAllowed(String username, Set<String> groups) {
		if (groups.contains(UserDataService.PB_ADMIN_ROLE)) {
			return true;
		}
		Set<String> others = sessions.values().stream()
				.filter(s -> !s.getUserData().getRoles().contains(UserDataService.PB_ADMIN_ROLE))
				.map(PbSession::getUserCode)
				.filter(code -> !code.equalsIgnoreCase(username))
				.collect(Collectors.toSet());
		return others.size() < licenseService.getUserLimit();
	}

	/**
	 * Время бездействия, после которого сессия закрывается (мс), из общей настройки SESSION_TIMEOUT
	 * в минутах; 0 - без ограничения.
	 */
	public long getSessionTimeout() {
		String minutes = GlossaryService.obtainGeneralOptionVal("SESSION_TIMEOUT");
		if (StringUtils.isBlank(minutes)) {
			return 0;
		}
		return TimeUnit.MINUTES.toMillis(Long.parseLong(minutes.trim()));
	}
}
