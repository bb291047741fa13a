package ru.welvatec.control.metric.impl.payment;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Arrays;

import ru.welvatec.GlossaryService;

/**
 * Признаки счетов по балансовому счету (первые пять цифр номера): префиксы клиринговых и
 * расчетных счетов - общие настройки CLEARING_ACCOUNT_PREFIXES и SETTLEMENT_ACCOUNT_PREFIXES
 * (через запятую).
 */
@ApplicationScoped
public class PbMetricPaymentLogic {

	public boolean checkIsClearingAccount(String accountNumber) {
		return startsWithOneOf(accountNumber, "CLEARING_ACCOUNT_PREFIXES");
	}

	public boolean checkIsSettlementAccount(String accountNumber) {
		return startsWithOneOf(accountNumber, "SETTLEMENT_ACCOUNT_PREFIXES");
	}

	private boolean startsWithOneOf(String accountNumber, String option) {
		String prefixes = GlossaryService.obtainGeneralOptionVal(option);
		return accountNumber != null && prefixes != null
				&& Arrays.stream(prefixes.split(",")).map(String::trim)
						.anyMatch(prefix -> !prefix.isEmpty() && accountNumber.startsWith(prefix));
	}
}
