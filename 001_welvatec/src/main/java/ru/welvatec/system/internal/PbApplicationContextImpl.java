/*
 * Implements PbApplicationContext for JSF requests. login first asks ActiveUserCounter whether a
 * licence seat is free and then authenticates through SecurityContext. On success, authenticate
 * builds a PbSession, attaches it to the HTTP session and the caller principal, and registers it
 * with ActiveUserCounter; logout undoes the registration before request.logout. Methods named
 * Current honour a RunAsHelper override, while Real ones read only the caller principal; name,
 * role and id lookups go to UserDataService. Licence checks use LicenseService, announcements use
 * table PBANNOUNCEMENT over JDBC, and login blocking stores its reason under
 * ConfigKey.LOGIN_BLOCK_REASON.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.security.enterprise.AuthenticationStatus;
import jakarta.security.enterprise.SecurityContext;
import jakarta.security.enterprise.authentication.mechanism.http.AuthenticationParameters;
import jakarta.security.enterprise.credential.Credential;
import jakarta.security.enterprise.credential.UsernamePasswordCredential;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.security.Principal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbModule;
import ru.welvatec.PbSystem.PbSystemData;
import ru.welvatec.data.FrontCaches;
import ru.welvatec.system.GlobalAnnouncement;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.PbSession;

/**
 * Контекст приложения: вход и выход через Jakarta Security, текущий пользователь, лицензия,
 * блокировка входа, сессии и сообщения бегущей строки.
 */
@ApplicationScoped
public class PbApplicationContextImpl implements PbApplicationContext {
	/**
	 * The logger is named after the interface, so logging levels must be set for the
	 * PbApplicationContext name, not this class.
	 */
	private static final Logger LOG = Logger.getLogger(PbApplicationContext.class.getName());
	private static final String HISTORY_ROLE = "PbHistoryView";
	private static final String CALLER_INITIATED_AUTHENTICATION = "org.glassfish.soteria.caller_initiated_authentication";

	@Inject
	private SecurityContext securityContext;
	@Inject
	private ConfigurableIdentityStore identityStore;
	@Inject
	private LdapAuthSource ldapAuthSource;
	@Inject
	private UserDataService userDataService;
	@Inject
	private LicenseService licenseService;
	@Inject
	private DocumentStatistics documentStatistics;
	@Inject
	private SystemPropertyStore propertyStore;
	@Inject
	private ActiveUserCounter activeUserCounter;

	@Override
	public void login(String code, String password) {
		// The pre-check names the licence limit; the identity store refuses such a login as well.
		if (!activeUserCounter.isLoginAllowed(code, identityStore.getGroups(code))) {
			// Running out of licence seats is reported through authError1, distinct from the
			// systemError1 thrown for rejected credentials below; administrators always pass this
			// check.
			throw ExceptionFactory.authError1();
		}
		// authenticate returns false for any status other than SUCCESS and also when no principal
		// is set.
		if (!authenticate(new UsernamePasswordCredential(code, password))) {
			throw ExceptionFactory.systemError1();
		}
	}

	@Override
	public void tryAutoLogin() {
		HttpServletRequest request = currentRequest();
		// getSession(false) avoids creating a session. A principal whose session holds no
		// PbSession still goes on to token login, so the PbSession gets rebuilt.
		if (request.getUserPrincipal() != null && PbSession.getCurrentInstance(request.getSession(false)) != null) {
			return;
		}
		Cookie[] cookies = request.getCookies();
		// getCookies returns null when the request has no cookies; if several cookies share the
		// token name, the first one wins.
		Cookie token = cookies == null ? null : Arrays.stream(cookies)
				.filter(c -> TokenCredential.COOKIE_NAME.equals(c.getName()))
				.findFirst().orElse(null);
		if (token == null || StringUtils.isBlank(token.getValue())) {
			return;
		}
		// A failed token login is only logged, and the request goes on unauthenticated.
		if (!authenticate(new TokenCredential(token))) {
			LOG.info("Вход по токену не выполнен");
		}
	}

	/**
	 * Аутентификация запроса; при успехе к HTTP-сессии и принципалу привязывается сессия
	 * приложения.
	 */
	private boolean authenticate(Credential credential) {
		// Request and response come from the current FacesContext, so this works only within a JSF
		// request.
		ExternalContext external = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) external.getRequest();
		HttpServletResponse response = (HttpServletResponse) external.getResponse();
		// newAuthentication(true) makes the runtime validate the credential again even if the
		// caller is already authenticated.
		AuthenticationStatus status = securityContext.authenticate(request, response,
				AuthenticationParameters.withParams().credential(credential).newAuthentication(true));
		// Success needs both the SUCCESS status and a principal on the request.
		if (status != AuthenticationStatus.SUCCESS || request.getUserPrincipal() == null) {
			// The runtime keeps a failed caller-initiated dialog open in the session; left there, it
			// answers the next request to a protected page with an empty response.
			request.getSession().removeAttribute(CALLER_INITIATED_AUTHENTICATION);
			return false;
		}
		// The container principal is converted to SessionCallerPrincipal, which supplies the
		// session id for the new PbSession.
		SessionCallerPrincipal principal = PrincipalResolver.resolvePrincipal(request.getUserPrincipal());
		String userCode = principal.getName();
		// Drops what UserDataService holds for this code before getUserData is called below, so
		// the new PbSession is built from data obtained at this login.
		userDataService.removeUserData(userCode);
		// The session is created here if authentication left none.
		HttpSession httpSession = request.getSession(true);
		// Client host and IP plus server name, IP and port are captured now; obtainRealUserHost
		// and the other session getters read them back later.
		PbSession session = new PbSession(principal.getSessionId(), userCode,
				request.getRemoteHost(), request.getRemoteAddr(),
				request.getLocalName(), request.getLocalAddr(), request.getLocalPort(),
				userDataService.getUserData(userCode));
		// Attaching to both lets PbSession.getCurrentInstance find it from the HTTP session.
		// Registering makes it count toward the seat limit that isLoginAllowed checks.
		session.attachToHttpSession(httpSession);
		session.attachToPrincipal(principal);
		activeUserCounter.register(session);
		return true;
	}

	@Override
	public void logout() {
		HttpServletRequest request = currentRequest();
		// getSession(false) keeps logout from creating a session just to unregister it, and the
		// counter entry is removed before the container logout.
		HttpSession session = request.getSession(false);
		if (session != null) {
			activeUserCounter.unregister(session);
		}
		try {
			request.logout();
		} catch (ServletException e) {
			throw ExceptionFactory.wrapServletException(e);
		}
	}

	private HttpServletRequest currentRequest() {
		return (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
	}

	private PbSession currentSession() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		// Outside a JSF request there is no FacesContext, so the obtainRealUser* session getters
		// return null, for example on background threads.
		return facesContext == null ? null : PbSession.getCurrentInstance(facesContext);
	}

	@Override
	public Long obtainCurrentUserId() {
		return userDataService.getUserId(obtainCurrentUserCode());
	}

	@Override
	public String obtainCurrentUserCode() {
		// Example: inside a task from systemUserThreadFactory this yields AUTOMAT_USER, while
		// obtainRealUserCode still yields the logged-in caller or the anonymous code.
		String runAs = RunAsHelper.obtainRunAsUser();
		return runAs != null ? runAs : obtainRealUserCode();
	}

	@Override
	public String obtainCurrentUserName() {
		return userDataService.getUserName(obtainCurrentUserCode());
	}

	@Override
	public Set<String> obtainCurrentUserRoles() {
		return userDataService.getRoles(obtainCurrentUserCode());
	}

	@Override
	public boolean isCurrentUserInRoles(String... roles) {
		return isCurrentUserInRoles(Arrays.asList(roles));
	}

	@Override
	public boolean isCurrentUserInRoles(Collection<String> roles) {
		return userDataService.hasAnyRole(obtainCurrentUserCode(), roles);
	}

	@Override
	public boolean isCurrentUserAdmin() {
		return isAdmin(obtainCurrentUserCode());
	}

	@Override
	public boolean isCurrentUserSystem() {
		return isSystem(obtainCurrentUserCode());
	}

	@Override
	public boolean isCurrentUserAnonymous() {
		return isAnonymous(obtainCurrentUserCode());
	}

	@Override
	public boolean canCurrentUserSeeHistoryButtons() {
		return canUserSeeHistoryButtons(obtainCurrentUserCode());
	}

	@Override
	public boolean isMFO() {
		return PbSystemData.getMfoMode();
	}

	@Override
	public boolean isBank() {
		// isBank is always the negation of the PbSystemData MFO flag.
		return !isMFO();
	}

	@Override
	public String obtainOrganizationINN() {
		return GlossaryService.obtainGeneralOptionVal("ORG_INN");
	}

	@Override
	public String obtainOrganizationName() {
		return GlossaryService.obtainGeneralOptionVal("ORG_NAME");
	}

	@Override
	public String obtainOrganizationBIC() {
		return GlossaryService.obtainGeneralOptionVal("ORG_BIC");
	}

	@Override
	public String obtainOrganizationOGRN() {
		return GlossaryService.obtainGeneralOptionVal("ORG_OGRN");
	}

	@Override
	public Long obtainUserId(String code) {
		return userDataService.getUserId(code);
	}

	@Override
	public String obtainUserName(String code) {
		return userDataService.getUserName(code);
	}

	@Override
	public Set<String> obtainUserRoles(String code) {
		return userDataService.getRoles(code);
	}

	@Override
	public boolean isUserInRoles(String code, String... roles) {
		return isUserInRoles(code, Arrays.asList(roles));
	}

	@Override
	public boolean isUserInRoles(String code, Collection<String> roles) {
		return userDataService.hasAnyRole(code, roles);
	}

	@Override
	public boolean isAdmin(String code) {
		// The anonymous code is never an administrator, whatever UserDataService reports.
		return !isAnonymous(code) && userDataService.isAdmin(code);
	}

	@Override
	public boolean isSystem(String code) {
		return userDataService.isAutomat(code);
	}

	@Override
	public boolean isAnonymous(String code) {
		return userDataService.isAnonymous(code);
	}

	@Override
	public boolean canUserSeeHistoryButtons(String code) {
		// Administrators always see history buttons; other users need role PbHistoryView.
		return isAdmin(code) || userDataService.hasAnyRole(code, List.of(HISTORY_ROLE));
	}

	@Override
	public void updateLicense(byte[] buffer) {
		licenseService.updateLicense(buffer);
	}

	@Override
	public void checkLicense() {
		licenseService.verify();
	}

	@Override
	public LocalDate obtainLicenseExpirationDate() {
		return licenseService.getExpirationDate();
	}

	@Override
	public boolean isModulePurchased(PbModule module) {
		// False when the licence is invalid, when no licence loads, or when the module is not in
		// its allowed list.
		return licenseService.isLicenseValid()
				&& licenseService.loadLicense().map(l -> l.getAllowedModules().contains(module)).orElse(false);
	}

	@Override
	public boolean isOneOfModulesPurchased(Collection<PbModule> modules) {
		// An empty collection gives false.
		return modules.stream().anyMatch(this::isModulePurchased);
	}

	@Override
	public boolean checkModuleVersion(PbModule module, String version) {
		return isModulePurchased(module);
	}

	@Override
	public void destroyAllSessions() {
		// Only the HTTP sessions are invalidated here; ActiveUserCounter drops its entries when it
		// observes the session-destroyed event.
		activeUserCounter.getActiveSessions().forEach(this::invalidate);
	}

	@Override
	public void destroySession(String strUser) {
		// Codes match case-insensitively, and every session of that user is invalidated.
		activeUserCounter.getActiveSessions().stream()
				.filter(s -> s.getUserCode().equalsIgnoreCase(strUser))
				.forEach(this::invalidate);
	}

	private void invalidate(PbSession session) {
		try {
			// invalidate throws IllegalStateException on a session that is already closed; the
			// exception is logged at FINE so the remaining sessions are still processed.
			session.getHttpSession().invalidate();
		} catch (IllegalStateException e) {
			LOG.log(Level.FINE, "Сессия уже закрыта", e);
		}
	}

	@Override
	public Long obtainSystemUserId() {
		return userDataService.getAutomatUserId();
	}

	@Override
	public Long obtainRealUserId() {
		return userDataService.getUserId(obtainRealUserCode());
	}

	@Override
	public String obtainRealUserCode() {
		Principal principal = securityContext.getCallerPrincipal();
		// With no caller principal the anonymous code is returned, so real-user lookups never
		// receive null.
		return principal == null ? UserDataService.ANONYMOUS_USER : principal.getName();
	}

	@Override
	public String obtainRealUserName() {
		return userDataService.getUserName(obtainRealUserCode());
	}

	@Override
	public boolean isRealUserInRoles(Collection<String> roles) {
		return userDataService.hasAnyRole(obtainRealUserCode(), roles);
	}

	@Override
	public boolean isRealUserAdmin() {
		return isAdmin(obtainRealUserCode());
	}

	@Override
	public boolean isRealUserSystem() {
		return isSystem(obtainRealUserCode());
	}

	@Override
	public boolean isRealUserAnonymous() {
		return isAnonymous(obtainRealUserCode());
	}

	@Override
	public String obtainRealUserHost() {
		PbSession session = currentSession();
		return session == null ? null : session.getUserHost();
	}

	@Override
	public String obtainRealUserIp() {
		PbSession session = currentSession();
		return session == null ? null : session.getUserIp();
	}

	@Override
	public String obtainRealUserAppHost() {
		PbSession session = currentSession();
		return session == null ? null : session.getAppHost();
	}

	@Override
	public String obtainRealUserAppIp() {
		PbSession session = currentSession();
		return session == null ? null : session.getAppIp();
	}

	@Override
	public Integer obtainRealUserAppPort() {
		PbSession session = currentSession();
		return session == null ? null : session.getAppPort();
	}

	@Override
	public Set<GlobalAnnouncement> obtainGlobalAnnouncements() {
		// LinkedHashSet keeps the ORDER BY ID order.
		Set<GlobalAnnouncement> result = new LinkedHashSet<>();
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT ID, TEXT FROM PBANNOUNCEMENT ORDER BY ID");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				result.add(new GlobalAnnouncement(rs.getLong(1), rs.getString(2)));
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		return result;
	}

	@Override
	public void addGlobalAnnouncement(GlobalAnnouncement entity) {
		// Only the text is written; the entity's id is ignored, and the row ID comes from the
		// database.
		update("INSERT INTO PBANNOUNCEMENT(TEXT) VALUES(?)", entity.getText());
	}

	@Override
	public void removeGlobalAnnouncement(GlobalAnnouncement entity) {
		// Deletes by id only; the text is ignored, and an unknown id deletes nothing.
		update("DELETE FROM PBANNOUNCEMENT WHERE ID = ?", entity.getId());
	}

	private void update(String sql, Object value) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(sql)) {
			// setObject lets this one helper bind either the String text or the Long id.
			ps.setObject(1, value);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	@Override
	public void blockApplicationLogin(String reason) {
		// A blank reason leaves isApplicationLoginBlocked false, so it does not block login.
		propertyStore.setProperty(ConfigKey.LOGIN_BLOCK_REASON, reason);
	}

	@Override
	public void unblockApplicationLogin() {
		// Storing null clears the reason, which unblocks login.
		propertyStore.setProperty(ConfigKey.LOGIN_BLOCK_REASON, null);
	}

	@Override
	public boolean isApplicationLoginBlocked() {
		return StringUtils.isNotBlank(obtainApplicationLoginBlockReason());
	}

	@Override
	public String obtainApplicationLoginBlockReason() {
		return propertyStore.getProperty(ConfigKey.LOGIN_BLOCK_REASON);
	}

	@Override
	public void clearCache() {
		userDataService.clearUserCache();
		FrontCaches.dictionaryChanged();
	}

	@Override
	public Map<Long, Boolean> checkClients(Collection<Long> ids) {
		return licenseService.resolveAllowedIds(ids);
	}

	@Override
	public long countClients() {
		return documentStatistics.countLegalEntityDocuments();
	}

	@Override
	public long countApps(LocalDate dateFrom, LocalDate dateTo) {
		return documentStatistics.countLoanApplications(dateFrom, dateTo);
	}

	@Override
	public long countSessions() {
		return activeUserCounter.countSessions();
	}

	@Override
	public Collection<PbSession> obtainActiveSessions() {
		return activeUserCounter.getActiveSessions();
	}

	@Override
	public long getMaxAllowedSession() {
		// Returns the licence user limit; isLoginAllowed compares this with distinct
		// non-administrator users, not with the session count.
		return licenseService.getUserLimit();
	}

	@Override
	public boolean isLdapConfiguredForAuthentication() {
		return identityStore.isLdapAuthentication();
	}

	@Override
	public boolean isJdbcConfiguredForAuthentication() {
		return identityStore.isJdbcAuthentication();
	}

	@Override
	public boolean isDWebConfiguredForAuthentication() {
		return false;
	}

	@Override
	public boolean isLdapConfiguredForAuthorization() {
		return identityStore.isLdapAuthorization();
	}

	@Override
	public boolean isJdbcConfiguredForAuthorization() {
		return identityStore.isJdbcAuthorization();
	}

	@Override
	public <T> List<T> obtainAllLdapUsers(Function<String, T> keyMapper, BiConsumer<T, String> lastNameSetter,
			BiConsumer<T, String> firstNameSetter) {
		return ldapAuthSource.findAllUsers(keyMapper, lastNameSetter, firstNameSetter);
	}

	@Override
	public Set<String> obtainLdapRoles(String code) {
		return ldapAuthSource.getGroups(code);
	}

	@Override
	public Long obtainUserId(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		// Null when the HTTP session holds no PbSession, for example before login.
		return pbSession == null ? null : pbSession.getUserData().getId();
	}

	@Override
	public String obtainUserCode(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		return pbSession == null ? null : pbSession.getUserCode();
	}

	@Override
	public String obtainUserHost(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		return pbSession == null ? null : pbSession.getUserHost();
	}

	@Override
	public String obtainUserIp(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		return pbSession == null ? null : pbSession.getUserIp();
	}

	@Override
	public String obtainUserAppHost(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		return pbSession == null ? null : pbSession.getAppHost();
	}

	@Override
	public String obtainUserAppIp(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		return pbSession == null ? null : pbSession.getAppIp();
	}

	@Override
	public Integer obtainUserAppPort(HttpSession session) {
		PbSession pbSession = PbSession.getCurrentInstance(session);
		return pbSession == null ? null : pbSession.getAppPort();
	}

	@Override
	public ThreadFactory systemUserThreadFactory(ThreadFactory delegate) {
		// Each task runs on a thread from the delegate inside RunAsHelper.runAs with AUTOMAT_USER,
		// so obtainCurrentUserCode returns that code in the task. The Callable returns null only
		// to adapt the Runnable.
		return task -> delegate.newThread(() -> RunAsHelper.runAs(UserDataService.AUTOMAT_USER, () -> {
			task.run();
			return null;
		}));
	}
}
