package ru.welvatec.findDoc.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.data.DocumentQuery;

/**
 * Запрос документов: find(тип).state().ne(...).field(код).eq(...).readFields(...).getAll().
 * Условия передаются в SQL параметрами.
 */
public class PbDocumentQuery {
	private final DocumentQuery.Builder builder = new DocumentQuery.Builder();
	private final PbDocumentController controller;
	/** читаемые поля; null - все */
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

	public Condition field(String fieldCode) {
		return new Condition(builder.field(fieldCode));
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

	public long count() {
		return controller.count(builder.build());
	}

	/** Условие на столбец или поле документа. */
	public class Condition {
		private final DocumentQuery.Builder.Condition condition;

		Condition(DocumentQuery.Builder.Condition condition) {
			this.condition = condition;
		}

		/** Равно значению; коллекция - одно из значений. */
		public PbDocumentQuery eq(Object value) {
			condition.equal(value);
			return PbDocumentQuery.this;
		}

		public PbDocumentQuery ne(Object... values) {
			condition.notEqual(values);
			return PbDocumentQuery.this;
		}
	}
}
