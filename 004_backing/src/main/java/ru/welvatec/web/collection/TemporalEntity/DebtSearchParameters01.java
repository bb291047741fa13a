/*
 * Carries the client search conditions into CollectionBrowse01.findClients, which reads each
 * getter. It stores values exactly as given, and the browse class does the blank checks and
 * trimming. The setters let a form change single conditions after construction.
 */
package ru.welvatec.web.collection.TemporalEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * Условия отбора клиентов коллекшна: номер, ФИО, серия и номер паспорта, дата рождения, группа
 * клиента. Остальные параметры конструктора - условия отбора долгов, которых список контрагентов не
 * задает; они не хранятся.
 */
public class DebtSearchParameters01 implements Serializable {
	private String nomer;
	private String familyName;
	private String givenName;
	private String patronic;
	private String passportSeries;
	private String passportNumber;
	/**
	 * Only the calendar day matters to the search, which formats it as yyyy-MM-dd.
	 */
	private Date birthDate;
	/**
	 * Compared for equality against the ClientGroup field, and null means no group condition.
	 */
	private Long groupId;

	/**
	 * The arguments are assigned to fields in declaration order, and no value is trimmed or
	 * converted. Callers must pass the eight conditions positionally before any extra arguments.
	 */
	public DebtSearchParameters01(String nomer, String familyName, String givenName, String patronic, String passportSeries,
			String passportNumber, Date birthDate, Long groupId, Object... debtConditions) {
		this.nomer = nomer;
		this.familyName = familyName;
		this.givenName = givenName;
		this.patronic = patronic;
		this.passportSeries = passportSeries;
		this.passportNumber = passportNumber;
		this.birthDate = birthDate;
		this.groupId = groupId;
	}

	public String getNomer() {
		return nomer;
	}

	public void setNomer(String nomer) {
		this.nomer = nomer;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getPatronic() {
		return patronic;
	}

	public void setPatronic(String patronic) {
		this.patronic = patronic;
	}

	public String getPassportSeries() {
		return passportSeries;
	}

	public void setPassportSeries(String passportSeries) {
		this.passportSeries = passportSeries;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
}
