/*
 * Validates caller credentials for Jakarta Security, accepting either a username and password or a
 * token. Passwords are checked against an LDAP or JDBC source chosen by the pb.authentication
 * setting. Groups come from a source chosen separately by pb.authorization, so the two can differ,
 * and both settings default to jdbc. Token callers skip the password check and are found by
 * matching their token among all PbUser beans. Both paths then pass the ActiveUserCounter check,
 * get the authenticated role added, and receive a principal with a fresh random session id.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.security.enterprise.credential.Credential;
import jakarta.security.enterprise.credential.UsernamePasswordCredential;
import jakarta.security.enterprise.identitystore.CredentialValidationResult;
import jakarta.security.enterprise.identitystore.IdentityStore;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.microprofile.config.Config;

@ApplicationScoped
public class ConfigurableIdentityStore implements IdentityStore {
	/**
	 * Returned by priority(); the container consults identity stores with lower priority values
	 * first.
	 */
	public static int priority = 10;

	private static final String JDBC_MODE = "jdbc";
	private static final String LDAP_MODE = "ldap";

	private static final String DEFAULT_MODE = JDBC_MODE;


	@Inject
	private Config config;

	@Inject
	private JdbcUserAuthenticator jdbcStore;

	@Inject
	private LdapAuthSource ldapStore;

	@Inject
	private SystemPropertyStore settings;

	@Inject
	private BeanLookup registry;

	@Inject
	private ActiveUserCounter authorizer;

	public CredentialValidationResult validate(Credential credential) {
		String username;
		Set<String> groups;
		if (credential instanceof UsernamePasswordCredential) {
			UsernamePasswordCredential upc = (UsernamePasswordCredential) credential;
			username = upc.getCaller();
			final String password = upc.getPasswordAsString();
			if (StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
				return CredentialValidationResult.INVALID_RESULT;
			}
			if (!authenticate(username, password)) {
				return CredentialValidationResult.INVALID_RESULT;
			}
			groups = getGroups(username);
			// When the ENABLED property parses as true, a caller whose groups include the admin
			// role is refused even with a correct password; any other value, including null,
			// leaves this check off.
			if (Boolean.parseBoolean(settings.getProperty(ConfigKey.ENABLED))
					&& groups.contains(UserDataService.PB_ADMIN_ROLE)) {
				return CredentialValidationResult.INVALID_RESULT;
			}
		} else if (credential instanceof TokenCredential) {
			TokenCredential tokenCredential = (TokenCredential) credential;
			String token = tokenCredential.getToken().getValue();
			if (StringUtils.isBlank(token)) {
				return CredentialValidationResult.INVALID_RESULT;
			}
			// This scans all users linearly and the first user whose token equals the given one
			// wins. No match yields null, which the blank check below turns into a rejection.
			username = registry.findAll(PbUser.class).stream()
					.filter(user -> token.equals(user.getToken()))
					.map(RoleNameMapper::getName)
					.findFirst().orElse(null);
			if (StringUtils.isBlank(username)) {
				return CredentialValidationResult.INVALID_RESULT;
			}
			groups = getGroups(username);
		} else {
			// Other credential types are left for other identity stores to handle rather than
			// rejected.
			return CredentialValidationResult.NOT_VALIDATED_RESULT;
		}
		if (!authorizer.isLoginAllowed(username, groups)) {
			return CredentialValidationResult.INVALID_RESULT;
		}
		Set<String> allGroups = withAuthenticatedRole(groups);
		// Each successful validation gets a new random UUID as its session id, so repeated logins
		// of the same user get distinct ids.
		SessionCallerPrincipal principal = new SessionCallerPrincipal(username, UUID.randomUUID().toString());
		return new CredentialValidationResult(principal, allGroups);
	}

	private boolean authenticate(final String username, final String password) {
		return getAuthenticationStore().authenticate(username, password);
	}

	public Set<String> getGroups(String username) {
		return getAuthorizationStore().getGroups(username);
	}

	private AuthenticationSource getAuthenticationStore() {
		if (isLdapAuthentication())
			return ldapStore;
		if (isJdbcAuthentication())
			return jdbcStore;
		// This is reached when the configured mode is neither "ldap" nor "jdbc"; the comparison is
		// case-sensitive, so "LDAP" also lands here.
		throw ExceptionFactory.systemError();
	}

	public boolean isLdapAuthentication() {
		return LDAP_MODE.equals(getAuthenticationMode());
	}

	public boolean isJdbcAuthentication() {
		return JDBC_MODE.equals(getAuthenticationMode());
	}

	private String getAuthenticationMode() {
		return config.getOptionalValue("pb.authentication", String.class)
				.orElse(DEFAULT_MODE);
	}

	/**
	 * Example: with pb.authentication=ldap and pb.authorization unset, the password is bound
	 * against LDAP but groups are read through the JDBC source.
	 */
	private AuthenticationSource getAuthorizationStore() {
		if (isLdapAuthorization())
			return ldapStore;
		if (isJdbcAuthorization())
			return jdbcStore;
		throw ExceptionFactory.systemError();
	}

	public boolean isLdapAuthorization() {
		return LDAP_MODE.equals(getAuthorizationMode());
	}

	public boolean isJdbcAuthorization() {
		return JDBC_MODE.equals(getAuthorizationMode());
	}

	private String getAuthorizationMode() {
		return config.getOptionalValue("pb.authorization", String.class).orElse(DEFAULT_MODE);
	}

	@Override
	public int priority() {
		return priority;
	}

	private Set<String> withAuthenticatedRole(Set<String> groups) {
		// The groups are copied before adding because a source may return an unmodifiable set,
		// such as the empty set LdapAuthSource gives an unknown user. Copying also leaves the
		// source's own set untouched.
		Set<String> allGroups = new HashSet<>(groups);
		allGroups.add(UserDataService.PB_AUTHENTICATED_ROLE);
		return allGroups;
	}

}
