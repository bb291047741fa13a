package ru.welvatec.system.internal;

/**
 * Key of a system property.
 */
public interface PropertyKey {

    /**
     * Stored as CODE in PB_SYSTEM_PROPERTIES, so renaming it orphans existing values.
     */
    String getPropertyName();
}
