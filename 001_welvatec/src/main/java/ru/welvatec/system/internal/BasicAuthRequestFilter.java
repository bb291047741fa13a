/*
 * Guards every JAX-RS request before resource matching. It first makes sure the cached path rules
 * are current, and rejects every request with 400 when the license check stored with those rules
 * failed. It then picks the most specific SecurityRule for the request path and applies that
 * rule's access level: PUBLIC passes straight through, SESSION requires a PbSession in the current
 * HTTP session, and BASIC compares the Authorization header with the login and password hash kept
 * in the rule. One static PathRuleResolver serves all requests; it is rebuilt whenever
 * FrontCaches.dictionaryCacheVersion moves past the version it was built with.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.inject.spi.CDI;
import jakarta.servlet.http.HttpSession;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.Provider;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.data.FrontCaches;
import ru.welvatec.system.PbSession;

/**
 * Каждый запрос валидируется в соответствии с
 * {@link SecurityRule правилами безопасности}, подобранными по пути запроса.
 * <br>
 * Если подходящее правило не найдено, кидаем ошибку системы.
 */
@Provider
@PreMatching
public class BasicAuthRequestFilter implements ContainerRequestFilter {

    private static final String BASIC_PREFIX = "Basic ";
    /**
     * Shared by all requests and replaced as a whole by ensureRulesLoaded.
     */
    private static PathRuleResolver pathRules;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // Must run first, because both the license flag and the rules come from the resolver.
        ensureRulesLoaded();
        // The flag is computed once, when the resolver is built, so a change in license state is
        // only seen after the next rebuild.
        if (!pathRules.isEnabled()) {
            // Если лицензия не валидна, запрещаем обращаться к серверу
            requestContext.abortWith(Response.status(Response.Status.BAD_REQUEST).build());
            return;
        }
        String path = requestContext.getUriInfo().getPath();
        SecurityRule rule = pathRules.resolve(path);
        // A path with no matching rule is an error, not a denial; a rule with pattern "*" matches
        // every path and prevents this.
        if (rule == null)
            throw ExceptionFactory.securityRuleNotFound(path);
        // Определяем тип доступа
        if (rule.getAccessType().is(AccessLevel.PUBLIC)) {
            return;
        }
        if (rule.getAccessType().is(AccessLevel.SESSION)) {
            // достаточно, что пользователь выполнил бизнес-логин
            if (!hasActiveSession()) {
                requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
            }
        } else if (rule.getAccessType().is(AccessLevel.BASIC)) {
            // проверяем логин и пароль, заданные в правиле
            if (!checkBasicAuth(requestContext, rule)) {
                // The WWW-Authenticate header makes clients prompt for, or resend, Basic
                // credentials.
                requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED)
                        .header("WWW-Authenticate", "Basic")
                        .build());
            }
        } else {
            // Any access level other than the three handled above is treated as a configuration
            // error.
            throw ExceptionFactory.unsupportedAccessType(rule.getAccessType().getCode());
        }
    }

    private boolean hasActiveSession() {
        HttpSession session = CDI.current().select(HttpSession.class).get();
        return PbSession.getCurrentInstance(session) != null;
    }

    private boolean checkBasicAuth(ContainerRequestContext ctx, SecurityRule rule) {
        String expectedLogin = rule.getLogin();
        String expectedPasswordHash = rule.getPasswordHash();
        // A BASIC rule that lacks either a login or a password hash is a configuration error, so
        // it throws rather than answering 401 or letting the request through.
        if (StringUtils.isBlank(expectedLogin) || StringUtils.isBlank(expectedPasswordHash)) {
            throw ExceptionFactory.basicCredentialsNotConfigured(rule.getName());
        }
        String header = ctx.getHeaderString(HttpHeaders.AUTHORIZATION);
        // A missing header, or a header with another scheme such as Bearer, gets 401 with a Basic
        // challenge.
        if (header == null || !header.startsWith(BASIC_PREFIX)) {
            return false;
        }
        return verifyBasicCredentials(header, expectedLogin, expectedPasswordHash);
    }

    private boolean verifyBasicCredentials(String header, String expectedLogin, String expectedPasswordHash) {
        String base64 = header.substring(BASIC_PREFIX.length());
        byte[] decoded;
        try {
            decoded = Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            // Invalid Base64 carries no credentials: the client is challenged again.
            return false;
        }
        String decodedString = new String(decoded, StandardCharsets.UTF_8);
        int colonIndex = decodedString.indexOf(':');
        // The decoded text is split on its first colon. "admin:pa:ss" gives login "admin" and
        // password "pa:ss". "admin" with no colon gives login "admin" and an empty password. A
        // leading colon, as in ":x", makes the whole string the login.
        String actualLogin = colonIndex > 0 ? decodedString.substring(0, colonIndex) : decodedString;
        // The login is checked first, so a wrong login fails without computing a hash.
        if (!Objects.equals(actualLogin, expectedLogin))
            return false;
        String actualPassword = colonIndex > 0 ? decodedString.substring(colonIndex + 1) : "";
        // Only hashes are compared: the one from Sha256Hasher.hash against the one stored in the
        // rule.
        String actualPasswordHash = Sha256Hasher.hash(actualPassword);
        return Objects.equals(actualPasswordHash, expectedPasswordHash);
    }

    private void ensureRulesLoaded() {
        // Double-checked test. The unsynchronized check keeps the usual path free of locking, and
        // the repeat inside the lock stops several threads from rebuilding at once.
        if (pathRules == null || pathRules.version < FrontCaches.dictionaryCacheVersion) {
            BeanLookup repo = CDI.current().select(BeanLookup.class).get();
            synchronized (PathRuleResolver.class) {
                if (pathRules == null || pathRules.version < FrontCaches.dictionaryCacheVersion) {
                    // The version is read before the rules are loaded, so a version bump during
                    // loading causes another rebuild on a later request.
                    long version = FrontCaches.dictionaryCacheVersion;
                    List<SecurityRule> rules = repo.findAll(SecurityRule.class);
                    pathRules = new PathRuleResolver(rules, version);
                }
            }
        }
    }
}
