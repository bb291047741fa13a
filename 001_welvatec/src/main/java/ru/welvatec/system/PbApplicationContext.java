/*
 * Declares the application-wide service contract: login and logout, identity and role queries,
 * licence and module checks, session control, global announcements, login blocking, client and
 * usage counts, and authentication-source flags. Callers reach the implementation through
 * getCurrent(), which resolves it from the CDI container, so they depend only on this interface.
 * Most user queries come in parallel families: one for the current user, one for a user named by
 * code, one for the real user, and one for the user attached to a given HttpSession.
 */
package ru.welvatec.system;

import jakarta.enterprise.inject.spi.CDI;
import jakarta.servlet.http.HttpSession;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.function.BiConsumer;
import java.util.function.Function;

import ru.welvatec.PbModule;

public interface PbApplicationContext {
	/**
	 * Resolves the bean through CDI.current() on every call, with nothing cached, so a CDI
	 * container must be running. select(...).get() throws when no matching bean exists or when
	 * more than one does.
	 */
	static PbApplicationContext getCurrent() {
		return CDI.current().select(PbApplicationContext.class).get();
	}
	
	void login(String code, String password);
	void logout();
	
	Long obtainCurrentUserId();
	String obtainCurrentUserCode();
	String obtainCurrentUserName();
	Set<String> obtainCurrentUserRoles();
	/**
	 * The varargs and Collection overloads take the same role names in two shapes; whether all or
	 * any of them must match is left to the implementation.
	 */
	boolean isCurrentUserInRoles(String ... roles);
	boolean isCurrentUserInRoles(Collection<String> roles);
	boolean isCurrentUserAdmin();
	boolean isCurrentUserSystem();
	boolean isCurrentUserAnonymous();
	boolean canCurrentUserSeeHistoryButtons();
	boolean isMFO();
	boolean isBank();
	String obtainOrganizationINN();
	String obtainOrganizationName();
	String obtainOrganizationBIC();
	String obtainOrganizationOGRN();
	
	Long obtainUserId(String code);
	String obtainUserName(String code);
	Set<String> obtainUserRoles(String code);
	boolean isUserInRoles(String code, String ... roles);
	boolean isUserInRoles(String code, Collection<String> roles);
	boolean isAdmin(String code);
	boolean isSystem(String code);
	boolean isAnonymous(String code);
	boolean canUserSeeHistoryButtons(String code);

	void updateLicense(byte[] buffer);
	void checkLicense();
	LocalDate obtainLicenseExpirationDate();
	boolean isModulePurchased(PbModule module);
	boolean isOneOfModulesPurchased(Collection<PbModule> modules);
	boolean checkModuleVersion(PbModule module, String version);
	
	void destroyAllSessions();
	void destroySession(String strUser);

	Long obtainSystemUserId();
	Long obtainRealUserId();
	String obtainRealUserCode();
	String obtainRealUserName();
	boolean isRealUserInRoles(Collection<String> roles);
	boolean isRealUserAdmin();
	boolean isRealUserSystem();
	boolean isRealUserAnonymous();
	String obtainRealUserHost();
	String obtainRealUserIp();
	String obtainRealUserAppHost();
	String obtainRealUserAppIp();
	Integer obtainRealUserAppPort();

	Set<GlobalAnnouncement> obtainGlobalAnnouncements();
	void addGlobalAnnouncement(GlobalAnnouncement entity);
	void removeGlobalAnnouncement(GlobalAnnouncement entity);

	void blockApplicationLogin(String reason);
	void unblockApplicationLogin();
	boolean isApplicationLoginBlocked();
	String obtainApplicationLoginBlockReason();

	void clearCache();

	Map<Long, Boolean> checkClients(Collection<Long> ids);

	long countClients();
	long countApps(LocalDate dateFrom, LocalDate dateTo);
	long countSessions();

	Collection<PbSession> obtainActiveSessions();
	long getMaxAllowedSession();

	boolean isLdapConfiguredForAuthentication();
	boolean isJdbcConfiguredForAuthentication();
	boolean isDWebConfiguredForAuthentication();
	boolean isLdapConfiguredForAuthorization();
	boolean isJdbcConfiguredForAuthorization();

	<T> List<T> obtainAllLdapUsers(
		Function<String, T> keyMapper,
		BiConsumer<T, String> lastNameSetter,
		BiConsumer<T, String> firstNameSetter);
	Set<String> obtainLdapRoles(String code);

	/**
	 * This family reads the user from a given HttpSession rather than from the current request. It
	 * can therefore answer for sessions other than the caller's, such as those reached through
	 * obtainActiveSessions() and PbSession.getHttpSession().
	 */
	Long obtainUserId(HttpSession session);
	String obtainUserCode(HttpSession session);
	String obtainUserHost(HttpSession session);
	String obtainUserIp(HttpSession session);
	String obtainUserAppHost(HttpSession session);
	String obtainUserAppIp(HttpSession session);
	Integer obtainUserAppPort(HttpSession session);

	void tryAutoLogin();

	ThreadFactory systemUserThreadFactory(ThreadFactory delegate);
}
