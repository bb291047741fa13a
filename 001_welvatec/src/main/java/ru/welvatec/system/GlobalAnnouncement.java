/*
 * Immutable announcement value whose equality and hash use both id and text, so two entries with
 * the same id but different text stay distinct in a set. The database insert uses only the text,
 * and deletion uses only the id.
 */
package ru.welvatec.system;

import java.io.Serializable;
import java.util.Objects;

/**
 * Сообщение бегущей строки, которое видят все пользователи.
 */
public class GlobalAnnouncement implements Serializable {
	private final Long id;
	private final String text;

	public GlobalAnnouncement(Long id, String text) {
		this.id = id;
		this.text = text;
	}

	public Long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GlobalAnnouncement)) return false;
		GlobalAnnouncement that = (GlobalAnnouncement) o;
		return Objects.equals(id, that.id) && Objects.equals(text, that.text);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, text);
	}
}
