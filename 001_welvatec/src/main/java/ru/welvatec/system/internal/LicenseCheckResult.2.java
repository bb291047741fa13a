package ru.welvatec.system.internal;

/**
 * результат проверки действия лицензии
 */
final class LicenseCheckResult {

	private final boolean valid;
	private final long createdAt;
	
	LicenseCheckResult(final boolean valid) {
		this.valid = valid;
		this.createdAt = System.currentTimeMillis();
	}

	public boolean isValid() {
		return valid;
	}

	public long getCreatedAt() {
		return createdAt;
	}
}
