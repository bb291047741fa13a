package ru.welvatec.findDoc.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.data.DocumentQuery;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.findDoc.PbFindUtils;

/**
 * Запрос документов: find(тип).state().ne(...).field(код).eq(...).readFields(...).getAll().
 * Условия передаются в SQL параметрами.
 */
public class PbDocumentQuery {
	private final DocumentQuery.Builder builder = new DocumentQuery.Builder();
	private final PbDocumentController controller;
	/** читаемые поля (с полями условий); null - все */
	private List<String> fieldCodes = new ArrayList<>();

	public PbDocumentQuery(String typeCode, PbDocumentController controller) {
		this.controller = controller;
		if (typeCode != null) {
			builder.type().equal(typeCode);
		}
	}

	public Condition id() {
		return new Condition(builder.id());
	}

	public Condition state() {
		return new Condition(builder.state());
	}

	/** Условие на родительский документ (поле Parent); значение - ИД или документ. */
	public Condition parent() {
		return field(PbDocument.PARENT_FIELD);
	}

	/** Начало условий (для читаемости цепочки). */
	public PbDocumentQuery where() {
		return this;
	}

	/** Связка условий: все условия запроса соединяются через И. */
	public PbDocumentQuery and() {
		return this;
	}

	public Condition field(String fieldCode) {
		readFields(fieldCode);
		return new Condition(builder.field(fieldCode));
	}

	/** Условие на дату документа. */
	public DateCondition date() {
		return new DateCondition();
	}

	public PbDocumentQuery readFields(String... codes) {
		if (fieldCodes != null) {
			fieldCodes.addAll(Arrays.asList(codes));
		}
		return this;
	}

	public PbDocumentQuery readAllFields() {
		fieldCodes = null;
		return this;
	}

	public List<PbDocument> getAll() {
		return controller.find(builder.build(), fieldCodes);
	}

	/** Единственный отобранный документ; null - если нет ни одного, несколько - ошибка. */
	public PbDocument getSingle() {
		List<PbDocument> docs = getAll();
		if (docs.size() > 1) {
			throw new BusinessLogicException("Найдено несколько документов (%s) вместо одного", docs.size());
		}
		return docs.isEmpty() ? null : docs.getFirst();
	}

	public Map<Long, PbDocument> getAllMapById() {
		return PbFindUtils.mapById(getAll());
	}

	public long count() {
		return controller.count(builder.build());
	}

	/** Условие на дату документа: границы включаются, пустая граница не ограничивает. */
	public class DateCondition {
		public PbDocumentQuery between(Date from, Date to) {
			builder.date().between(toLocalDate(from, LocalDate.of(1, 1, 1)), toLocalDate(to, LocalDate.of(9999, 12, 31)));
			return PbDocumentQuery.this;
		}

		private LocalDate toLocalDate(Date date, LocalDate ifNull) {
			return date == null ? ifNull : Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
		}
	}

	/** Условие на столбец или поле документа. */
	public class Condition {
		private final DocumentQuery.Builder.Condition condition;

		Condition(DocumentQuery.Builder.Condition condition) {
			this.condition = condition;
		}

		/**
		 * Равно значению; несколько значений или коллекция - одному из них; документ сравнивается
		 * по ИД.
		 */
		public PbDocumentQuery eq(Object... values) {
			Object value = values == null || values.length != 1 ? values : values[0];
			if (value instanceof Object[] array) {
				value = Arrays.asList(array);
			}
			condition.equal(value instanceof Collection<?> list ? list.stream().map(Condition::toId).toList() : toId(value));
			return PbDocumentQuery.this;
		}

		public PbDocumentQuery startsWith(String prefix) {
			condition.startsWith(prefix);
			return PbDocumentQuery.this;
		}

		public PbDocumentQuery ne(Object... values) {
			condition.notEqual(Arrays.stream(values).map(Condition::toId).toArray());
			return PbDocumentQuery.this;
		}

		private static Object toId(Object value) {
			return value instanceof PbDocument doc ? doc.getId() : value;
		}
	}
}
