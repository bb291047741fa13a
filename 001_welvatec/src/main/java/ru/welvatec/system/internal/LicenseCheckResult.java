/*
 * Immutable outcome of one license check: pass or fail, plus the System.currentTimeMillis() moment
 * of creation, which getCheckedAt and getCreatedAt both return.
 */
package ru.welvatec.system.internal;

final class LicenseCheckResult {
    private final boolean valid;
    private final long checkedAt;

    LicenseCheckResult(boolean valid) {
        this.valid = valid;
        this.checkedAt = System.currentTimeMillis();
    }

    public boolean isValid() {
        return valid;
    }

    public long getCheckedAt() {
        return checkedAt;
    }

    public long getCreatedAt() {
        return checkedAt;
    }
}
