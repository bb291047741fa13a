package ru.welvatec.system01;

import jakarta.annotation.PostConstruct;
import jakarta.ejb.ConcurrencyManagement;
import jakarta.ejb.ConcurrencyManagementType;
import jakarta.ejb.LocalBean;
import jakarta.ejb.Schedule;
import jakarta.ejb.Singleton;
import jakarta.ejb.Startup;
import jakarta.inject.Inject;
import jakarta.servlet.http.HttpServletRequest;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbModule;
import ru.welvatec.PbTechnologicalMode;
import ru.welvatec.entity.Glossary;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConfigKey;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;
import ru.welvatec.system.internal.SystemPropertyStore;

/**
 * Общие службы приложения. После запуска выключает технологический режим; дальше режим следует
 * системной настройке pb.technological-mode (true - включен), которую проверяет каждые пять секунд.
 */
@Singleton
@Startup
@LocalBean
@ConcurrencyManagement(ConcurrencyManagementType.BEAN)
public class PbMainSingleton {

	@Inject
	private PbApplicationContext appContext;

	@Inject
	private SystemPropertyStore propertyStore;

	@PostConstruct
	void started() {
		syncTechnologicalMode();
	}

	@Schedule(hour = "*", minute = "*", second = "*/5", persistent = false)
	void syncTechnologicalMode() {
		if (Boolean.parseBoolean(propertyStore.getProperty(ConfigKey.TECHNOLOGICAL_MODE))) {
			PbTechnologicalMode.turnOn();
		} else {
			PbTechnologicalMode.turnOff();
		}
	}

	/** Запоминает время и адрес последнего входа текущего пользователя. */
	public void registerLogin(HttpServletRequest request) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(
						"UPDATE PBUSERENT SET LASTLOGINTIME = CURRENT_TIMESTAMP, LASTLOGINHOST = ? WHERE USERNAME = ?")) {
			ps.setString(1, request.getRemoteAddr());
			ps.setString(2, appContext.obtainCurrentUserCode());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/**
	 * Пункт меню, в поле Module которого указан модуль, доступен только при купленном модуле
	 * лицензии; пункт без модуля доступен всегда.
	 */
	public boolean hasNecessaryModuleForMenuItem(Glossary menuItem) {
		String module = (String) menuItem.obtainAddFieldValue("Module");
		return StringUtils.isBlank(module) || appContext.isModulePurchased(PbModule.valueOf(module.trim()));
	}

	/** Модуль куплен по действующей лицензии. */
	public boolean checkModule(PbModule module) {
		return appContext.isModulePurchased(module);
	}

	/** БИК банка - общая настройка ORG_BIC. */
	public String obtainBIC() {
		return appContext.obtainOrganizationBIC();
	}

	public boolean isAdmin() {
		return appContext.isCurrentUserAdmin();
	}

	public boolean isUserInRoles(Collection<String> roles) {
		return appContext.isCurrentUserInRoles(roles);
	}

	/** Показывать ли текущему пользователю кнопки истории. */
	public boolean canViewHistoryButtons() {
		return appContext.canCurrentUserSeeHistoryButtons();
	}

	public boolean isUserInRoles(String... roles) {
		return appContext.isCurrentUserInRoles(roles);
	}

	public Long obtainCurrentUserId() {
		return appContext.obtainCurrentUserId();
	}

	public String obtainCurrentUserName() {
		return appContext.obtainCurrentUserName();
	}
}
