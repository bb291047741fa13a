package ru.welvatec.preloan;

/**
 * Коды типов документов.
 */
public final class PreloanConfig {
	public static final String DOC_CODE_APPLICATION = "PrelApplication";
	public static final String DOC_CODE_APPLICATION_JUDICAL = "PrelApplicationJudical";
	public static final String DOC_CODE_CREDIT = "Credit";
	public static final String DOC_CODE_CREDIT_JUDICAL = "CreditJudical";
	/** Юридическое лицо (клиенты, участники клиринга). */
	public static final String DOC_CODE_JUDICAL_ENTITY = "JudicalEntity";
	/** Контрагент клиента банка (поля Name, INN, Resident, Country). */
	public static final String DOC_CODE_CONTRAGENT = "Contragent";
	/** Клиент - физическое лицо (поля FamilyName, GivenName, Patronic). */
	public static final String DOC_CODE_CLIENT = "Client";
	/** Счет клиента (поля Num, ClientId). */
	public static final String DOC_CODE_ACCOUNT = "Account";

	private PreloanConfig() {
	}
}
