package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.welvatec.system.UserData;

@ApplicationScoped
public class UserDataService {
	/**
	 * Неавторизованный пользователь
	 */
	public static final String ANONYMOUS_USER = "ANONYMOUS";
	/**
	 * Пользователь-автомат
	 */
	public static final String AUTOMAT_USER = "AUTOMAT";
	
	// group-names 
	public static final String ABS_GROUP = "Abs";
	public static final String WEBSITE_GROUP = "WebSite";
	
	// role-names
	public static final String PRE_LOAN_AUTOMAT_ROLE = "PreLoanAUTOMAT";
	public static final String PB_ADMIN_ROLE = "PbAdmin";
	public static final String ABS_ROLE = "AbsRole";
	public static final String WEBSITE_ROLE = "WebSiteRole";
	public static final String PB_AUTHENTICATED_ROLE = "PbAuthenticated";
	
	public static final Set<String> ROLE_NAMES;

	public static final Map<String, String> ROLE_TO_GROUP_MAP;
	
	static {
		Map<String, String> roleToGroupMap = new HashMap<>();
		
		roleToGroupMap.put(PRE_LOAN_AUTOMAT_ROLE, AUTOMAT_USER);
		roleToGroupMap.put(WEBSITE_ROLE, WEBSITE_GROUP);
		roleToGroupMap.put(ABS_ROLE, ABS_GROUP);
		
		ROLE_NAMES = Collections.unmodifiableSet(roleToGroupMap.keySet());
		ROLE_TO_GROUP_MAP = Collections.unmodifiableMap(roleToGroupMap);
	}

	@Inject
	private BeanLookup beanLookup;

	@Inject
	private ConfigurableIdentityStore identityStore;
	
	private final Map<String, UserData> userDataCache = Collections.synchronizedMap(new HashMap<>());
	
	/**
	 * ИД пользователя
	 */
	public Long getUserId(final String userCode) {
		return getUserData(userCode).getId();
	}

	/**
	 * ФИО пользователя
	 * (если пользователь не найден, то возвращается логин)
	 */
	public String getUserName(final String userCode) { 
		return getUserData(userCode).getName();
	}
	
	public Set<String> getRoles(String userCode) {
		return getUserData(userCode).getRoles();
	}
	
	public boolean hasAnyRole(final String userCode, final Collection<String> roleNames) {
		return matchesAnyRole(userCode, roleNames.stream());
	}

	public boolean matchesAnyRole(final String userCode, final Stream<String> roleNames) {
		return roleNames.anyMatch(getRoles(userCode)::contains);
	}

	public boolean isAdmin(final String userCode) {
		return matchesAnyRole(userCode, Stream.of(PB_ADMIN_ROLE));
	}

	/**
	 * проверка, является ли пользователь автоматом
	 */
	public boolean isAutomat(final String userCode) {
		return AUTOMAT_USER.equalsIgnoreCase(userCode);
	}
	
	public boolean isAnonymous(final String userCode) {
		return userCode == null || ANONYMOUS_USER.equalsIgnoreCase(userCode);
	}

	
	public Long getAutomatUserId() {
		return getUserId(AUTOMAT_USER);
	}

	public boolean hasEnabledRole(final String userCode) {
		return getRoles(userCode).stream()
			.map(roleName -> beanLookup.find(PbRole.class, roleName))
			.anyMatch(PbRole::isEnabled);
	}
	
	public UserData getUserData(final String username) {
		UserData userData = userDataCache.get(username);
	
		if (userData == null) {
			Set<String> roleNames = identityStore.getGroups(username)
				.stream()
				.filter(roleName -> beanLookup.exists(PbRole.class, roleName))
				.collect(Collectors.toSet());
			
			if (roleNames.isEmpty()) {
				// fall back to the built-in role-to-group mapping
				roleNames = findRoleNamesForGroup(username);
			}
	
			if (beanLookup.supports(PbUser.class) && beanLookup.exists(PbUser.class, username)) {
				PbUser user = beanLookup.find(PbUser.class, username);
				userData = new UserData(user.getId(), username, user.getFullName(), roleNames);
				userDataCache.put(username, userData);
			} else {
				userData = new UserData(null, username, username, roleNames);
			}
		}
		
		return userData;
	}
	
	private Set<String> findRoleNamesForGroup(final String groupName) {
		return ROLE_TO_GROUP_MAP.entrySet().stream()
			.filter(entry -> entry.getValue().equals(groupName))
			.findAny()
			.map(entry -> Collections.singleton(entry.getKey()))
			.orElse(Collections.emptySet());
	}
	
	public void removeUserData(final String userCode) {
		userDataCache.remove(userCode);
	}
	
	public void clearUserCache() {
		userDataCache.clear();
	}
}
