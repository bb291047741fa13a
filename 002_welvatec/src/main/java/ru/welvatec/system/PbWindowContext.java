/*
 * Per-window UI state: the selected main menu item, whether the main menu is shown, and the
 * browser tab title. Between requests the instance lives in the current flow's scope. During a
 * request it is reached through the request map under CURRENT_INSTANCE_KEY, where
 * PbWindowPhaseListener places it.
 */
package ru.welvatec.system;

import jakarta.faces.context.FacesContext;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.backing.menu.MainMenuItem;

/**
 * Хранится в FlowScope.
 * @see PbWindowPhaseListener
 */
public class PbWindowContext implements Serializable {
	/**
	 * The same key is used in the request map and in the flow scope.
	 */
	public static final String CURRENT_INSTANCE_KEY = PbWindowContext.class.getName() + ".CURRENT_INSTANCE_KEY";
	/**
	 * Title used whenever no non-blank header has been set.
	 */
	private static final String DEFAULT_TAB_HEADER = "Демосистема";

	/** Текущий выбранный пункт меню */
	private MainMenuItem currentMenuItem;
	/** Видимость основного меню */
	private boolean menuVisible = true;
	/** строка заголовка вкладки браузера */
	private String tabHeader;

	public static PbWindowContext getCurrentInstance() {
		return getCurrentInstance(FacesContext.getCurrentInstance());
	}

	/**
	 * Returns null if nothing is stored under the key, for example before the restore view phase
	 * has finished.
	 */
	public static PbWindowContext getCurrentInstance(FacesContext facesContext) {
		Map<String, Object> requestMap = facesContext.getExternalContext().getRequestMap();
		return (PbWindowContext) requestMap.get(CURRENT_INSTANCE_KEY);
	}

	public MainMenuItem getCurrentMenuItem() {
		return currentMenuItem;
	}

	public void setCurrentMenuItem(MainMenuItem currentMenuItem) {
		this.currentMenuItem = currentMenuItem;
	}

	public boolean isMenuVisible() {
		return menuVisible;
	}

	public void setMenuVisible(boolean menuVisible) {
		this.menuVisible = menuVisible;
	}

	public String getTabHeader() {
		// A blank or null title is replaced by the default on read and stored in the field, so
		// later reads return the default until setTabHeader sets another value.
		if (StringUtils.isBlank(tabHeader)) {
			tabHeader = DEFAULT_TAB_HEADER;
		}
		return tabHeader;
	}

	public void setTabHeader(String tabHeader) {
		this.tabHeader = tabHeader;
	}
}
