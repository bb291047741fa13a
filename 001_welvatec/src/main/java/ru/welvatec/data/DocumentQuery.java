/*
 * Builds WHERE conditions over PBDOC d and PBDOCTYPE t as SQL text, together with a matching list
 * of positional parameters, and freezes them into an immutable DocumentQuery that
 * DocumentController splices into its statements. Each Condition method appends one AND clause. A
 * field condition wraps its clause in an EXISTS over PBDOCFIELD f, and the first placeholder of
 * that clause is the field code, which field() queues in advance. Each field() call therefore
 * needs exactly one Condition call after it to keep the placeholders and the parameters aligned.
 */
package ru.welvatec.data;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Условия отбора документов; значения передаются параметрами запроса.
 */
public final class DocumentQuery {
	private final String where;
	private final List<Object> parameters;

	private DocumentQuery(String where, List<Object> parameters) {
		this.where = where;
		this.parameters = Collections.unmodifiableList(parameters);
	}

	/** Условие WHERE над PBDOC d и PBDOCTYPE t. */
	String getWhere() {
		return where;
	}

	List<Object> getParameters() {
		return parameters;
	}

	public static class Builder {
		/**
		 * Starting with 1 = 1 lets every condition be appended the same way as " AND ...", and a
		 * builder with no conditions selects all documents.
		 */
		private final StringBuilder where = new StringBuilder("1 = 1");
		private final List<Object> parameters = new ArrayList<>();

		public Condition id() {
			return new Condition("d.ID", false);
		}

		public Condition type() {
			return new Condition("t.CODE", false);
		}

		public Condition state() {
			return new Condition("d.STATE", false);
		}

		public Condition date() {
			return new Condition("d.DOCDATE", false);
		}

		/** Условие на значение поля документа с кодом fieldCode. */
		public Condition field(String fieldCode) {
			// The code is queued here because it fills the f.CODE = ? placeholder, which comes
			// before the condition's own placeholders in the EXISTS text.
			parameters.add(fieldCode);
			return new Condition("f.VAL", true);
		}

		public DocumentQuery build() {
			// The copy keeps an already built query unchanged when more conditions are added to
			// this builder later.
			return new DocumentQuery(where.toString(), new ArrayList<>(parameters));
		}

		public class Condition {
			private final String column;
			private final boolean field;

			private Condition(String column, boolean field) {
				this.column = column;
				this.field = field;
			}

			/** Равно значению; коллекция - одно из значений (пустая - ни одному документу). */
			public Builder equal(Object value) {
				Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
				// An empty collection would produce the invalid IN (), so the always-false 1 = 0
				// is written instead. For a field condition the queued field code is removed,
				// because no EXISTS placeholder is written.
				if (values.isEmpty()) {
					where.append(" AND 1 = 0");
					if (field) {
						parameters.remove(parameters.size() - 1);
					}
					return Builder.this;
				}
				return add(column + " IN (" + placeholders(values.size()) + ")", values);
			}

			public Builder notEqual(Object... values) {
				return add(column + " NOT IN (" + placeholders(values.length) + ")", Arrays.asList(values));
			}

			public Builder between(LocalDate from, LocalDate to) {
				return add(column + " BETWEEN ? AND ?", List.of(Date.valueOf(from), Date.valueOf(to)));
			}

			/** Начинается с prefix без учета регистра (знаки % и _ в prefix - обычные символы). */
			public Builder startsWith(String prefix) {
				// Both sides are upper-cased, so the match ignores case; for example, the prefix
				// a_b is bound as A\_B%.
				return add("UPPER(" + column + ") LIKE ?",
						List.of(prefix.toUpperCase().replace("%", "\\%").replace("_", "\\_") + "%"));
			}

			public Builder isNotNull() {
				return add(column + " IS NOT NULL", List.of());
			}

			private Builder add(String condition, Collection<?> values) {
				if (field) {
					where.append(" AND EXISTS (SELECT 1 FROM PBDOCFIELD f WHERE f.DOC_ID = d.ID AND f.CODE = ? AND ")
							.append(condition).append(')');
					// Field values are bound as String.valueOf text, so 5 becomes "5" and null
					// becomes "null".
					values.forEach(v -> parameters.add(String.valueOf(v)));
				} else {
					where.append(" AND ").append(condition);
					parameters.addAll(values);
				}
				return Builder.this;
			}

			private String placeholders(int count) {
				// At least one placeholder is produced: a count of 3 gives "?, ?, ?", and a count
				// of 0 still gives "?".
				return String.join(", ", Collections.nCopies(Math.max(count, 1), "?"));
			}
		}
	}
}
