/*
 * Session-scoped named bean that holds per-user UI state: the colour theme (kept in a cookie and
 * passed to the icon helper), the running-line announcements, global search visibility and cached
 * user details. On each prerender it first sends a user with a temporary password to the password
 * change page, and only then refreshes the announcements and runs the client script. Most lookups
 * are done on first use and cached in fields for the whole session. The password status is the
 * exception: it can be read again through updateCurrentUserPasswordStatus.
 */
package ru.welvatec.system;

import jakarta.ejb.EJB;
import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbFrontUtils;
import ru.welvatec.PbTechnologicalMode;
import ru.welvatec.entity.Glossary;
import ru.welvatec.icon.PfIconHelper;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.search.GlobalSearchService;
import ru.welvatec.security.PbUserController;
import ru.welvatec.system01.PbMainSingleton;

@Named
@SessionScoped
public class PbSessionContext implements Serializable {
	private static final String THEME_COOKIE_NAME = "pb-theme";
	private static final String LIGHT_THEME = "pb-sky";
	private static final String DARK_THEME = "pb-vela";
	/**
	 * The light theme is the fallback whenever the cookie is missing or blank.
	 */
	private static final String DEFAULT_THEME = LIGHT_THEME;
	public static final String PASSWORD_CHANGE_PAGE = "/passwordChange.xhtml";

	@Inject
	private PbApplicationContext appContext;

	@EJB
	private PbUserController ejbUserController;

	@EJB
	private PbMainSingleton ejbMainSingleton;

	private static final String DICT_MENU_ITEM = "MenuItem";

	/**
	 * Loaded lazily by getGsRecord, and reused for both the record and its parent in the access
	 * check.
	 */
	private Glossary gsRecord; // запись по глобальному поиску в справочнике меню
	private Glossary gsParentRecord; // родительская запись по глобальному поиску в справочнике меню

	private String theme;

	// активные на текущий момент времени сообщения бегущей строки
	private Set<GlobalAnnouncement> globalAnnouncements;

	/**  Определяет, включена ли функция глобального поиска. */
	private final boolean globalSearchActive;
	/** Определяет, отображается ли поле для ввода искомой строки. */
	private final boolean showGlobalSearchInput;

	/**
	 * Null until the first access check, after which the combined result is cached for the
	 * session.
	 */
	private Boolean hasGlobalSearchMenuAccess;

	/**
	 * Null means the status has not been read yet; validateCurrentUserPassword loads it on first
	 * use.
	 */
	private Boolean currentUserHasTemporaryPassword;
	private String userName;
	private String appVersion;

	/**
	 * The constructor needs a current FacesContext, both for the cookie and for the icon helper.
	 * The global search flags are read once here and stay fixed for the session.
	 */
	public PbSessionContext() {
		theme = JSFUtils.getCookieValue(THEME_COOKIE_NAME);
		if (StringUtils.isBlank(theme)) {
			theme = DEFAULT_THEME;
		}
		PfIconHelper.putTheme(FacesContext.getCurrentInstance(),theme);

		final GlobalSearchService ejbGlobalSearch = PbBeanUtils.lookupEjb(GlobalSearchService.class);
		globalSearchActive = ejbGlobalSearch.isGlobalSearchActive();
		showGlobalSearchInput = ejbGlobalSearch.isShowGlobalSearchInput();
	}

	public String getTheme() {
		return theme;
	}

	public String getPrimefacesTheme() {
		// Any theme other than the light one maps to the PrimeFaces "vela" theme, including
		// unknown values that came from the cookie.
		return theme.equals(LIGHT_THEME) ? "saga" : "vela";
	}

	/**
	 * The field, the icon helper and the cookie are all updated, so a later session's constructor
	 * can read the choice back from the cookie.
	 */
	public void setTheme(String theme) {
		this.theme = theme;
		PfIconHelper.putTheme(FacesContext.getCurrentInstance(),theme);

		JSFUtils.addCookie(THEME_COOKIE_NAME, theme);
	}

	public boolean getIsBlackTheme() {
		return theme.equals(DARK_THEME);
	}

	public boolean getEnableSwitchingThemes() {
		// Switching is enabled only when the general option is exactly "1"; a null or any other
		// value disables it.
		return "1".equals(GlossaryService.obtainGeneralOptionVal("EnableSwitchingThemes"));
	}

	/**
	 * true selects the dark theme and false the light one. An interruption during the pause is
	 * rethrown as a RuntimeException and the theme is left unchanged.
	 */
	public void setIsBlackTheme(boolean isBlackTheme) {
		final String newTheme;
		try {
			Thread.sleep(100L); // короткая пауза перед сменой темы
			newTheme = isBlackTheme ? DARK_THEME : LIGHT_THEME;
		}
		catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		setTheme(newTheme);
	}

	public Boolean getIsTechnologicalModeOn() {
		return PbTechnologicalMode.isOn();
	}

	/**
	 * If a redirect to the password change page was issued, the announcement refresh and the
	 * script are skipped for this render.
	 */
	public void prerenderAction() {
		if (!validateCurrentUserPassword()) {
			return;
		}
		refreshAnnouncement();
		JSFUtils.executeScript("pb.everyRequestActions()");
	}

	private void refreshAnnouncement() {
		// The set is compared with equals. On the first call the field is null, so the field is
		// filled and the page is updated; after that, the full page is updated only when the
		// application's set changes.
		if (!Objects.equals(globalAnnouncements, appContext.obtainGlobalAnnouncements())) {
			globalAnnouncements = appContext.obtainGlobalAnnouncements();
			JSFUtils.updateFullPage();
		}
	}

	private boolean validateCurrentUserPassword() {
		if (currentUserHasTemporaryPassword == null) {
			updateCurrentUserPasswordStatus();
		}
		if (currentUserHasTemporaryPassword) {
			JSFUtils.redirectToPage(PASSWORD_CHANGE_PAGE);
			return false;
		}
		return true;
	}

	/**
	 * Returns a copy, so callers cannot alter the cached set. This getter, like the two below,
	 * expects prerenderAction to have filled the set.
	 */
	public List<GlobalAnnouncement> getGlobalAnnouncements() {
		return new ArrayList<>(globalAnnouncements);
	}

	public Boolean getIsNeedRenderAnnouncement() {
		return !globalAnnouncements.isEmpty();
	}

	public int getCountAnnouncements() {
		return globalAnnouncements.size();
	}

	/**
	 * Поле ввода глобального поиска отображается, если поиск включен, отображение поля разрешено
	 * и у текущего пользователя есть доступ к пункту меню глобального поиска и его родителю.
	 */
	public Boolean getIsShowGlobalSearchInputRendered() {
		// Because of short-circuit evaluation, the menu access lookup runs only when both flags
		// are true.
		return globalSearchActive && showGlobalSearchInput
				&& getHasGlobalSearchMenuAccess();
	}

	public Glossary getGsRecord() {
		if (gsRecord == null) {
			gsRecord = GlossaryService.find(DICT_MENU_ITEM, "GLOBALSEARCH");
		}
		return gsRecord;
	}

	public Glossary getParentGsRecord() {
		if (gsParentRecord == null) {
			// The parent id is read from the menu record's "Parent" additional field and cast to
			// Long.
			Long gsParentRecordId = (Long)getGsRecord().obtainAddFieldValue("Parent");
			gsParentRecord = GlossaryService.find(gsParentRecordId);
		}
		return gsParentRecord;
	}

	public Boolean getHasGlobalSearchMenuAccess() {
		if (hasGlobalSearchMenuAccess == null) {
			// Access requires the user to be in the roles of both the global search item and its
			// parent; the parent lookup is skipped if the first check fails.
			hasGlobalSearchMenuAccess = ejbMainSingleton.isUserInRoles(
					GlossaryService.findAllRolesHavingAccess(getGsRecord().getId())) &&
					ejbMainSingleton.isUserInRoles(
									GlossaryService.findAllRolesHavingAccess(getParentGsRecord().getId()));
		}
		return hasGlobalSearchMenuAccess;
	}

	/**
	 * Public so that the cached flag can be read again after it changes; the next prerender then
	 * uses the new value.
	 */
	public void updateCurrentUserPasswordStatus() {
		currentUserHasTemporaryPassword = ejbUserController.isCurrentUserPasswordShouldBeChanged();
	}

	/**
	 * Fetched once per session and cached, so a later rename is not reflected until a new session
	 * starts.
	 */
	public String getUserName() {
		if (userName == null) {
			userName = ejbMainSingleton.obtainCurrentUserName();
		}
		return userName;
	}

	public String getAppVersion() {
		if (appVersion == null) {
			appVersion = PbFrontUtils.obtainAppVersion();
		}
		return appVersion;
	}
}
