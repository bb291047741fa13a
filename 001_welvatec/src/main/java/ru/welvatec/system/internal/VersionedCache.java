package ru.welvatec.system.internal;

/**
 * Значение, вычисленное для версии кэшей справочников.
 */
final class VersionedCache {
	final long version;
	private final long value;

	VersionedCache(long value, long version) {
		this.value = value;
		this.version = version;
	}

	long getValue() {
		return value;
	}
}
