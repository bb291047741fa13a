package ru.welvatec.control;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Named;

import ru.welvatec.GlossaryService;
import ru.welvatec.control.config.ControlConfigType;
import ru.welvatec.entity.Glossary;

/**
 * Настройки контроля платежей.
 */
@Named("pbControlFacade")
@ApplicationScoped
public class PbControlFacade {
	private static final String SAVE_RESULTS = "SaveResults";

	/**
	 * Сохранять ли результаты проверки с кодом checkCode (OnlineCheckPayments, CheckCashPayments,
	 * ...): действующая запись справочника настройки контроля AML с этим кодом и признаком
	 * SaveResults. Проверки, которой нет в справочнике, результаты не сохраняет.
	 */
	public boolean needSaveResults(String checkCode) {
		Glossary check = GlossaryService.findOrNull(ControlConfigType.AML.getListCode(), checkCode);
		return check != null && check.isActive() && Boolean.TRUE.equals(check.get(SAVE_RESULTS));
	}
}
