/*
 * Talks to an LDAP directory for password checks, group lookup and user listing. Connection
 * details and filters come from the LdapSettings bean, which is looked up once per operation. Each
 * operation opens its own connection, and searches first bind as the configured service account.
 * The password check then binds a second time as the user's own DN. Group lookup resolves that DN,
 * collects the sAMAccountName of each group the group filter matches, and keeps only names that
 * map to a PbRole. Search failures are wrapped and rethrown, while a failed user bind just yields
 * false.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;
import org.apache.directory.api.ldap.model.cursor.CursorLdapReferralException;
import org.apache.directory.api.ldap.model.cursor.EntryCursor;
import org.apache.directory.api.ldap.model.entry.Attribute;
import org.apache.directory.api.ldap.model.entry.Entry;
import org.apache.directory.api.ldap.model.entry.Value;
import org.apache.directory.api.ldap.model.filter.FilterEncoder;
import org.apache.directory.api.ldap.model.message.SearchScope;
import org.apache.directory.ldap.client.api.LdapConnection;
import org.apache.directory.ldap.client.api.LdapNetworkConnection;

import ru.welvatec.system.PbApplicationContext;

@ApplicationScoped
public class LdapAuthSource implements AuthenticationSource {
    private static final Logger LOG = Logger.getLogger(PbApplicationContext.class.getName());


    @Inject
    private BeanLookup registry;


    @Override
    public boolean authenticate(String username, String password) {
        // A simple bind with an empty password is an unauthenticated bind, which servers accept
        // without checking anything, so an empty password is refused here.
        if (StringUtils.isEmpty(password)) {
            LOG.info("LDAP: Пустой пароль");
            return false;
        }
        // The DN is resolved first because the directory binds by DN, not by login name. An
        // unknown user gives null and ends in false without any bind attempt.
        String dn = findUserDn(username);
        if (StringUtils.isNoneBlank(dn))
            return tryBind(dn, password);
        LOG.info("LDAP: Пустое значение DN пользователя");
        return false;
    }

    private String findUserDn(String username) {
        LOG.info("LDAP: Получение DN пользователя");
        LOG.fine("LDAP: Искомый DN пользователя: " + username);
        LdapSettings settings = getSettings();
        // Try-with-resources closes the connection on every exit, including the early return of a
        // found DN.
        try (LdapConnection connection = new LdapNetworkConnection(
                settings.getHost(), settings.getPort(), settings.isUseSsl()
        )) {
            LOG.fine("LDAP: DN пользователя, используемый для поиска: "
                    + settings.getBindDn());
            // The search runs under the service account's bind. If that bind fails, the exception
            // is wrapped and rethrown, so a misconfigured account surfaces as an error rather than
            // as a rejected login.
            connection.bind(settings.getBindDn(), settings.getBindPassword());
            try {
                // The user filter is a format string whose %s receives the escaped login, so
                // special characters cannot change the filter. For example, "(sAMAccountName=%s)"
                // with login "a*b" becomes "(sAMAccountName=a\2ab)", which matches only that
                // literal name.
                String filter = String.format(settings.getUserFilter(), FilterEncoder.encodeFilterValue(username));
                LOG.fine("LDAP: DN узла, в котором осуществляется поиск: "
                        + settings.getUserBaseDn());
                LOG.fine("LDAP: используемый фильтр: " + filter);
                // Closing the cursor abandons a search still pending after the first match.
                try (EntryCursor cursor = connection.search(
                        settings.getUserBaseDn(),
                        filter,
                        SearchScope.SUBTREE,
                        "dn"
                )) {
                    // Only the first match is used. Further matching entries are ignored, and no
                    // match falls through to return null.
                    if (cursor.next()) {
                        Entry entry = cursor.get();
                        LOG.fine("LDAP: найден DN пользователя: " + entry.getDn());
                        return entry.getDn().toString();
                    }
                }
            } finally {
                // The unbind sits in finally so the service-account session is released even when
                // the search throws.
                connection.unBind();
            }
        } catch (Exception e) {
            LOG.log(Level.FINE, "LDAP: Неудачная попытка поиска", e);
            throw ExceptionFactory.wrapException(e);
        }
        return null;
    }

    private boolean tryBind(String dn, String password) {
        LOG.info("LDAP: Попытка подключения");
        LdapSettings settings = getSettings();
        try (LdapConnection connection = new LdapNetworkConnection(
                settings.getHost(), settings.getPort(), settings.isUseSsl()
        )) {
            // A successful bind proves the password, because bind throws on rejected credentials.
            connection.bind(dn, password);
            connection.unBind();
            return true;
        } catch (Exception e) {
            LOG.log(
                    Level.INFO,
                    "LDAP: Неудачная попытка подключения",
                    e
            );
            return false;
        }
    }

    @Override
    public Set<String> getGroups(String username) {
        LOG.info("LDAP: Получение групп пользователей");
        // Group lookup uses two connections: one inside findUserDn and another for the group
        // search.
        String dn = findUserDn(username);
        if (StringUtils.isNoneBlank(dn))
            return mapRoles(getGroupsByDn(dn));
        // The returned empty set is immutable, so callers must copy it before adding roles.
        return Collections.emptySet();
    }

    private Set<String> getGroupsByDn(String dn) {
        LOG.info("LDAP: Получение ролей пользователей по DN пользователя");
        LOG.fine("LDAP: DN пользователя: " + dn);
        LdapSettings settings = getSettings();
        try (LdapConnection connection = new LdapNetworkConnection(
                settings.getHost(), settings.getPort(), settings.isUseSsl()
        )) {
            LOG.fine("LDAP: DN пользователя, используемый для поиска: "
                    + settings.getBindDn());
            connection.bind(settings.getBindDn(), settings.getBindPassword());
            try {
                // The group filter's %s receives the user's escaped DN. For example, a filter
                // "(member=%s)" matches group entries that list that DN.
                String filter = String.format(settings.getGroupFilter(), FilterEncoder.encodeFilterValue(dn));
                LOG.fine("LDAP: DN узла, в котором осуществляется поиск: "
                        + settings.getGroupBaseDn());
                LOG.fine("LDAP: используемый фильтр: " + filter);
                // Only sAMAccountName is requested, so each group entry arrives with just its
                // account name values.
                EntryCursor cursor = connection.search(
                        settings.getGroupBaseDn(),
                        filter,
                        SearchScope.SUBTREE,
                        "sAMAccountName"
                );
                Set<String> groups = new HashSet<>();
                while (cursor.next()) {
                    Entry entry;
                    try {
                        // Referral results carry no entry here and are skipped instead of
                        // followed.
                        entry = cursor.get();
                    } catch (CursorLdapReferralException e) {
                        continue;
                    }
                    // A group with several sAMAccountName values contributes each of them, and the
                    // set drops duplicates.
                    entry.get("sAMAccountName").forEach(value -> {
                        groups.add(value.toString());
                        LOG.fine("LDAP: найдена группа: " + value);
                    });
                }
                LOG.info("LDAP: Найдено " + groups.size() + " групп пользователей");
                LOG.fine("LDAP: Найденные группы - " + "'" + groups + "'");
                return groups;
            } finally {
                connection.unBind();
            }
        } catch (Exception e) {
            LOG.log(Level.FINE, "LDAP: Неудачная попытка поиска", e);
            throw ExceptionFactory.wrapException(e);
        }
    }

    /**
     * The caller supplies how to build an item from the login name and how to store the last and
     * first names, which keeps this method independent of the user type. Entries without a
     * non-blank login name are skipped, and the list keeps the server's return order.
     */
    public <T> List<T> findAllUsers(
            Function<String, T> keyMapper,
            BiConsumer<T, String> lastNameSetter,
            BiConsumer<T, String> firstNameSetter
    ) {
        LOG.info("LDAP: Получение всех пользователей");
        LdapSettings settings = getSettings();
        List<T> list = new ArrayList<>();
        try (LdapConnection connection = new LdapNetworkConnection(
                settings.getHost(), settings.getPort(), settings.isUseSsl()
        )) {
            LOG.fine("LDAP: DN пользователя, используемый для поиска: "
                    + settings.getBindDn());
            connection.bind(settings.getBindDn(), settings.getBindPassword());
            try {
                LOG.fine("LDAP: DN узла, в котором осуществляется поиск: "
                        + settings.getUserBaseDn());
                LOG.fine("LDAP: Фильтр, применяемый при поиске: "
                        + settings.getAllUsersFilter());
                EntryCursor cursor = connection.search(
                        settings.getUserBaseDn(),
                        settings.getAllUsersFilter(),
                        SearchScope.SUBTREE,
                        "sAMAccountName", "sn", "givenName"
                );
                while (cursor.next()) {
                    Entry entry;
                    try {
                        entry = cursor.get();
                    } catch (CursorLdapReferralException e) {
                        continue;
                    }
                    String username = getAttribute(entry, "sAMAccountName");
                    if (StringUtils.isNoneBlank(username)) {
                        LOG.fine("LDAP: Найден пользователь: " + username);
                        // A missing sn or givenName reaches the setters as null.
                        String lastName = getAttribute(entry, "sn");
                        String firstName = getAttribute(entry, "givenName");
                        T subject = keyMapper.apply(username);
                        lastNameSetter.accept(subject, lastName);
                        firstNameSetter.accept(subject, firstName);
                        list.add(subject);
                    }
                }
            } finally {
                connection.unBind();
            }
        } catch (Exception e) {
            LOG.log(Level.FINE, "LDAP: Неудачная попытка поиска", e);
            throw ExceptionFactory.wrapException(e);
        }
        LOG.info("LDAP: Получено " + list.size() + " пользователей");
        return list;
    }

    private String getAttribute(Entry entry, String name) {
        // Only the first value of a multi-valued attribute is read and trimmed; a missing
        // attribute gives null.
        return Optional.ofNullable(entry.get(name))
                .map(Attribute::get)
                .map(Value::getString)
                .map(String::trim)
                .orElse(null);
    }

    private LdapSettings getSettings() {
        // This is called once per operation, and every connection in that operation uses the
        // values from that single call.
        return registry.findOne(LdapSettings.class);
    }

    // A role without an explicit group name is matched against the group of the same name
    private Set<String> mapRoles(Set<String> groups) {
        // The loop runs over the defined roles, not the LDAP groups, so a group without a matching
        // role is dropped. Example: with groups {"Staff","Auditors"}, role Auditor with group
        // "Auditors" and role Staff with no group name, the result is {"Auditor","Staff"}.
        // Matching is exact and case-sensitive.
        Set<String> roles = new HashSet<>();
        for (PbRole role : registry.findAll(PbRole.class)) {
            String roleName = role.getName();
            LOG.fine("LDAP: Проверка роли '" + roleName + "'");
            String groupName = role.getGroupName();
            if (StringUtils.isBlank(groupName)) {
                groupName = roleName;
            }
            LOG.fine("LDAP: Для роли '" + roleName + "' задана группа '"
                    + groupName + "'");
            if (groups.contains(groupName)) {
                LOG.fine("LDAP: Найдено сопоставление группы AD: " + groupName + " и роли пользователя: " + roleName);
                roles.add(roleName);
            } else {
                LOG.fine("LDAP: Не найдено сопоставление группы AD и роли пользователя: " + roleName);
            }
        }
        LOG.info("LDAP: Найдено " + roles.size() + " PbRoles по группам пользователей");
        return roles;
    }

}
