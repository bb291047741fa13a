/*
 * Static utility. obtainAppVersion returns null when the main manifest has no
 * Implementation-Version attribute, because Attributes.getValue returns null for a missing name.
 */
package ru.welvatec;

import java.util.jar.Manifest;

import ru.welvatec.resources.PbResourceLoader;

/**
 * Утилиты фронта.
 */
public final class PbFrontUtils {

	private PbFrontUtils() {
	}

	/** Версия приложения из MANIFEST.MF архива (Implementation-Version). */
	public static String obtainAppVersion() {
		Manifest manifest = PbResourceLoader.newManifestReader().getMainManifest();
		return manifest.getMainAttributes().getValue("Implementation-Version");
	}
}
