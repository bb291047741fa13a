/*
 * Static wrapper over PbAppServerUtils.isGlassfish; isStandalone is its exact negation, so exactly
 * one of the two is true.
 */
package ru.welvatec.system.internal;

import ru.welvatec.PbAppServerUtils;

/**
 * Определяет, чьи классы принципалов использовать.
 */
public final class ContainerDetector {

	private ContainerDetector() {
	}

	public static boolean isGlassFish() {
		return PbAppServerUtils.isGlassfish();
	}

	public static boolean isStandalone() {
		return !isGlassFish();
	}
}
