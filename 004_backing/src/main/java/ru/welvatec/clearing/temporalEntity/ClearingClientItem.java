/*
 * Adapts a legal entity document for the clearing lists: names, INN and residency are read from
 * the document on each call, while Swift and BIC are copied once at construction and can then be
 * edited without touching the document.
 */
package ru.welvatec.clearing.temporalEntity;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.compositeitem.DocumentItem;

/**
 * Клиент (юридическое лицо): клиент-заказчик или участник клиринга.
 */
public class ClearingClientItem extends DocumentItem {
	private String swift;
	private String bic;

	public ClearingClientItem(PbDocument doc) {
		super(doc);
		this.swift = doc.get("Swift");
		this.bic = doc.get("BIC");
	}

	public String getNameRu() {
		return getDoc().get("Name");
	}

	public String getNameEng() {
		return getDoc().get("NameEnglish");
	}

	public String getInn() {
		return getDoc().get("INN");
	}

	public Boolean getResident() {
		return getDoc().get("Resident");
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
