/*
 * Reads a client document's values once, in the constructor, into final fields. The row then
 * exposes only getters. The FIO is worked out by the caller and passed in rather than read here.
 */
package ru.welvatec.collection.schema1.TemporalEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.entity.Glossary;

/**
 * Строка списка клиентов коллекшна: номер, ФИО, паспорт, дата рождения, группа, пометка.
 */
public class ClientItem implements Serializable {
	private final Long id;
	private final String nomer;
	private final String fio;
	private final String passport;
	private final Date birthDate;
	private final String groupName;
	private final Boolean isMarked;

	public ClientItem(PbDocument client, String fio) {
		this.id = client.getId();
		this.nomer = client.obtainStringField("Nomer");
		this.fio = fio;
		// Series and number are joined by a space and null parts are dropped: series "45 01" and
		// number "123456" give "45 01 123456", and with only a number set, the number alone is
		// shown.
		this.passport = Stream.of("PassportSeries", "PassportNumber").map(client::obtainStringField)
				.filter(Objects::nonNull).collect(Collectors.joining(" "));
		this.birthDate = client.obtainDateField("BirthDate");
		Glossary group = client.obtainGlossary("ClientGroup");
		// The group name is null when the client has no ClientGroup value.
		this.groupName = group == null ? null : group.getVisibleValue();
		// Generic get with no default, so the flag stays null when IsMarked is unset.
		this.isMarked = client.get("IsMarked");
	}

	public Long getId() {
		return id;
	}

	public String getNomer() {
		return nomer;
	}

	public String getFio() {
		return fio;
	}

	public String getPassport() {
		return passport;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public String getGroupName() {
		return groupName;
	}

	public Boolean getIsMarked() {
		return isMarked;
	}
}
