package ru.welvatec.system.internal;

/**
 * Decrypted license with its load time in milliseconds. LicenseService ignores it after
 * CACHE_TTL_MS.
 */
final class LicenseCache {
    // Храним информацию о лицензии и время, когда она была прочитана
    private final LicenseInfo license;
    private final long cachedAt;

    LicenseCache(LicenseInfo license, long cachedAt) {
        this.license = license;
        this.cachedAt = cachedAt;
    }

    public LicenseInfo getLicense() {
        return license;
    }

    public long getCachedAt() {
        return cachedAt;
    }
}
