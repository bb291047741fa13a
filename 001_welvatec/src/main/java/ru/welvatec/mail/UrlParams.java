/*
 * Mutable holder filled by MailSender.obtainParsFromQueryStr; a field whose key is absent from the
 * query keeps the initial value below.
 */
package ru.welvatec.mail;

/**
 * Параметры ссылки на документ: ИД документа, только чтение, код пользователя, кнопки истории.
 */
public class UrlParams {
	private Long pbId;
	/**
	 * Read-only by default; any query value other than "true" (case ignored) turns it off.
	 */
	private Boolean pbReadOnly = Boolean.TRUE;
	private String userCode;
	private Boolean showHistoryButtons = Boolean.FALSE;

	public Long getPbId() {
		return pbId;
	}

	public void setPbId(Long pbId) {
		this.pbId = pbId;
	}

	public Boolean getPbReadOnly() {
		return pbReadOnly;
	}

	public void setPbReadOnly(Boolean pbReadOnly) {
		this.pbReadOnly = pbReadOnly;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Boolean getShowHistoryButtons() {
		return showHistoryButtons;
	}

	public void setShowHistoryButtons(Boolean showHistoryButtons) {
		this.showHistoryButtons = showHistoryButtons;
	}
}
