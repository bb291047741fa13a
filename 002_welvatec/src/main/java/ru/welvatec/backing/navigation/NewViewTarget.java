/*
 * Serializable description of a view to open, as NewViewHelper keeps in the HTTP session. The page
 * code is wrapped in a Page, and the parameters are copied into a private HashMap.
 */
package ru.welvatec.backing.navigation;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Представление, которое нужно открыть: страница (адрес таск-флоу), параметры, заголовок вкладки и
 * пункт меню.
 */
public class NewViewTarget implements Serializable {
	private final Page page;
	private final Map<String, Object> properties;
	private final String tabHeader;
	private final String menuItemCode;

	public NewViewTarget(String page, Map<String, Object> properties, String tabHeader) {
		// The three-argument form leaves the menu item code null.
		this(page, properties, tabHeader, null);
	}

	public NewViewTarget(String page, Map<String, Object> properties, String tabHeader, String menuItemCode) {
		this.page = new Page(page);
		// A null map becomes an empty one, and a given map is copied, so later changes by the
		// caller do not reach this target. Its values must be Serializable for the target to
		// serialize.
		this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
		this.tabHeader = tabHeader;
		this.menuItemCode = menuItemCode;
	}

	public Page getPage() {
		return page;
	}

	public Map<String, Object> getProperties() {
		// Read-only view over the internal map, so callers cannot change the parameters.
		return Collections.unmodifiableMap(properties);
	}

	public String getTabHeader() {
		return tabHeader;
	}

	public String getMenuItemCode() {
		return menuItemCode;
	}

	/** Страница по коду - адресу таск-флоу. */
	public static class Page implements Serializable {
		private final String code;

		/**
		 * Package-private, so only code in this package can create a Page.
		 */
		Page(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}
}
