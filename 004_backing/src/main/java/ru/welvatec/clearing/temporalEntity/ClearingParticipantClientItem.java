/*
 * Groups the ClearingParticipantClients records of one third-party client and exposes their shared
 * details as editable fields. The constructor fills every detail from the first record; with an
 * empty list all details stay null. Setters change only these fields, never the records, and
 * number is a fixed value given by the caller.
 */
package ru.welvatec.clearing.temporalEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.welvatec.entity.Glossary;

/**
 * Клиент участников клиринга (третье лицо): записи справочника ClearingParticipantClients с
 * одинаковыми реквизитами, по одной на участника клиринга. Реквизиты берутся из первой записи и
 * правятся в карточке.
 */
public class ClearingParticipantClientItem implements Serializable {
	private final List<Glossary> clientRecords;
	private final int number;
	private String name;
	private String nameEng;
	private String inn;
	private Long jurisdiction;
	private String bankBIC;
	private String iban;
	private Boolean friendly;
	private Boolean isolated;
	private String comment;
	private String swift;
	private String bic;

	public ClearingParticipantClientItem(List<Glossary> clientRecords, int number) {
		// A copy is kept, so later changes to the caller's list do not alter the records held
		// here.
		this.clientRecords = new ArrayList<>(clientRecords);
		this.number = number;
		if (!clientRecords.isEmpty()) {
			Glossary first = clientRecords.get(0);
			name = first.get("Name");
			nameEng = first.get("NameEnglish");
			inn = first.get("INN");
			jurisdiction = first.get("Jurisdiction");
			bankBIC = first.get("BankBIC");
			iban = first.get("IBAN");
			friendly = first.get("Friendly");
			isolated = first.get("Isolated");
			comment = first.get("Comment");
			swift = first.get("SWIFT");
			bic = first.get("BIC");
		}
	}

	public List<Glossary> getClientRecords() {
		return clientRecords;
	}

	/** ИД участников клиринга, к которым привязан клиент. */
	public List<Long> getClearingParticipantIds() {
		// The value is read as Integer, the type ClearingSupport stores with intValue, and widened
		// to Long; the returned list is unmodifiable.
		return clientRecords.stream()
				.map(record -> ((Integer) record.obtainAddFieldValue("ClearingParticipantId")).longValue())
				.toList();
	}

	/** Записи клиента действуют (у строки неактивных записей - нет). */
	public boolean getActive() {
		// Only the first record's Active flag is checked, so all records of the group are taken to
		// share one state; an empty group counts as inactive.
		return !clientRecords.isEmpty() && Boolean.TRUE.equals(clientRecords.get(0).get("Active"));
	}

	public int getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	public String getInn() {
		return inn;
	}

	public void setInn(String inn) {
		this.inn = inn;
	}

	public Long getJurisdiction() {
		return jurisdiction;
	}

	public void setJurisdiction(Long jurisdiction) {
		this.jurisdiction = jurisdiction;
	}

	public String getBankBIC() {
		return bankBIC;
	}

	public void setBankBIC(String bankBIC) {
		this.bankBIC = bankBIC;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public Boolean getFriendly() {
		return friendly;
	}

	public void setFriendly(Boolean friendly) {
		this.friendly = friendly;
	}

	public Boolean getIsolated() {
		return isolated;
	}

	public void setIsolated(Boolean isolated) {
		this.isolated = isolated;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getSwift() {
		return swift;
	}

	public void setSwift(String swift) {
		this.swift = swift;
	}

	public String getBic() {
		return bic;
	}

	public void setBic(String bic) {
		this.bic = bic;
	}
}
