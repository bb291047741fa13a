/*
 * Immutable holder for the fields of a decrypted license. The constructor reads the modules string
 * once and turns it into an unmodifiable set of PbModule values, so getModules and
 * getAllowedModules describe the same license in two forms. The limit fields may be null when the
 * license omits them.
 */
package ru.welvatec.system.internal;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.welvatec.PbModule;

public class LicenseInfo {

    private final String inn;
    private final String bic;
    private final String ogrn;
    private final String name;
    private final LocalDate expirationDate;
    private final String modules;
    /**
     * Null when the license text has no line for this limit.
     */
    private final Integer maxUsers;
    private final Integer maxClients;
    private final Integer maxApps;
    private final Set<PbModule> allowedModules;

    public LicenseInfo(
            String inn,
            String bic,
            String ogrn,
            String name,
            LocalDate expirationDate,
            String modules,
            Integer maxUsers,
            Integer maxClients,
            Integer maxApps
    ) {
        this.inn = inn;
        this.bic = bic;
        this.ogrn = ogrn;
        this.name = name;
        this.expirationDate = expirationDate;
        this.modules = modules;
        this.maxUsers = maxUsers;
        this.maxClients = maxClients;
        this.maxApps = maxApps;
        // Parsed eagerly, so a malformed modules string makes construction fail.
        this.allowedModules = Collections.unmodifiableSet(parseModules(modules));
    }

    private Set<PbModule> parseModules(String raw) {
        Set<PbModule> result = new HashSet<>();
        for (PbModule module : PbModule.values()) {
            // The character at each module's index decides: '1' allows the module, any other
            // character does not. For example, "101" allows the modules with index 0 and 2. The
            // string must be non-null and long enough to reach the largest index.
            if (raw.charAt(module.getIndex()) == '1') {
                result.add(module);
            }
        }
        return result;
    }

    public String getInn() {
        return inn;
    }

    public String getBic() {
        return bic;
    }

    public String getOgrn() {
        return ogrn;
    }

    public String getName() {
        return name;
    }

    public LocalDate getExpirationDate() {
        return expirationDate;
    }

    public String getModules() {
        return modules;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    public Integer getMaxClients() {
        return maxClients;
    }

    public Integer getMaxApps() {
        return maxApps;
    }

    public Set<PbModule> getAllowedModules() {
        return allowedModules;
    }
}
