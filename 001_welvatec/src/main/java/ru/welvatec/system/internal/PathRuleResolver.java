/*
 * Chooses the SecurityRule for a request path and remembers the license state and cache version
 * the resolver was built with. Every rule whose path pattern matches the path is collected, and
 * the highest-ranked one wins: more "/" characters first, then fewer "*" characters. Results are
 * memoised per path inside the instance, so BasicAuthRequestFilter replaces the whole resolver
 * when the cache version rises.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.inject.spi.CDI;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class PathRuleResolver {
    private final boolean enabled;
    /**
     * The cache version the rules were loaded for; BasicAuthRequestFilter rebuilds the resolver
     * when FrontCaches reports a higher version.
     */
    final long version;
    private final Map<String, SecurityRule> resolvedCache = new HashMap<>();
    private final Function<String, SecurityRule> ruleResolver;

    public PathRuleResolver(List<SecurityRule> rules, long version) {
        this.version = version;
        LicenseService licenseService = CDI.current().select(LicenseService.class).get();
        // Evaluated only here; isEnabled returns this snapshot for the resolver's whole life.
        this.enabled = licenseService.isLicenseValid();
        Comparator<String> patternRank = Comparator.comparing((String w) -> countChar(w, '/'))
            .thenComparing(Comparator.comparing((String w) -> countChar(w, '*')).reversed());
        Comparator<SecurityRule> ruleRank = Comparator.comparing(SecurityRule::getPathPattern, patternRank);
        // Неизменяемое представление списка правил для замыкания
        List<SecurityRule> finalRules = Collections.unmodifiableList(rules);
        ruleResolver = pathInfo -> finalRules.stream()
            .filter(sr -> matchesPath(sr.getPathPattern(), pathInfo))
            .max(ruleRank)
            .orElse(null);
    }

    private int countChar(String w, char target) {
        return (int) w.chars().filter(c -> c == target).count();
    }

    public SecurityRule resolve(String pathInfo) {
        // computeIfAbsent stores nothing when the resolver returns null, so an unmatched path is
        // resolved again on each call.
        return resolvedCache.computeIfAbsent(pathInfo, ruleResolver);
    }

    private boolean matchesPath(String pattern, String pathInfo) {
        if (pattern.equals("*")) {
            return true;
        }
        // Удаляем ведущий / у шаблона
        String relativeRoutePath = pattern.startsWith("/") ? pattern.substring(1) : pattern;
        String[] pathSegments = pathInfo.split("/");
        String[] routeSegments = relativeRoutePath.split("/");
        if (routeSegments.length > pathSegments.length) {
            return false;
        }
        for (int i = 0; i < routeSegments.length; i++) {
            if (!matchesSegment(routeSegments[i], pathSegments[i])) {
                return false;
            }
        }
        // Если количество сегментов не совпадает и шаблон не оканчивается на "/*", то это не совпадение.
        if (routeSegments.length != pathSegments.length && !relativeRoutePath.endsWith("/*")) {
            return false;
        }
        return true;
    }

    private boolean matchesSegment(String routeSegment, String pathSegment) {
        if (routeSegment.equals("*")) {
            return true;
        } else if (routeSegment.endsWith("*")) {
            String prefix = routeSegment.substring(0, routeSegment.length() - 1);
            return pathSegment.startsWith(prefix);
        } else {
            return pathSegment.equals(routeSegment);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
