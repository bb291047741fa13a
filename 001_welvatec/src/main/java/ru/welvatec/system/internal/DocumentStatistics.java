/*
 * Counts and checks documents for statistics by building DocumentQuery filters and passing them to
 * the injected document controller. Types come from the type controller by category, and the
 * field-metadata controller confirms that a type has a field before any query names it.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import ru.welvatec.data.DocumentController;
import ru.welvatec.data.DocumentFieldMetadata;
import ru.welvatec.data.DocumentFieldMetadataController;
import ru.welvatec.data.DocumentQuery;
import ru.welvatec.data.DocumentType;
import ru.welvatec.data.DocumentTypeController;

@ApplicationScoped
public class DocumentStatistics {
	@Inject
	private DocumentTypeController typeController;
	@Inject
	private DocumentFieldMetadataController fieldMetadataController;
	@Inject
	private DocumentController documentController;

	public long countLegalEntityDocuments() {
		DocumentQuery query = new DocumentQuery.Builder()
			.type().equal(DocumentSubjectType.LEGAL_ENTITY.getValue())
			.state().notEqual(DocumentState.CREATED.getValue(), DocumentState.DELETED.getValue())
			.build();
		return documentController.count(query);
	}

	public long countLoanApplications(LocalDate dateFrom, LocalDate dateTo) {
		List<String> documentTypes = this.
			findDocumentTypes(DocumentCategory.PRE_LOAN_APPLICATIONS).stream()
			.map(DocumentType::getCode)
			.collect(Collectors.toList());
		DocumentQuery query = new DocumentQuery.Builder()
			.type().equal(documentTypes)
			.state().notEqual(DocumentState.CREATED.getValue(), DocumentState.DELETED.getValue())
			.date().between(dateFrom, dateTo)
			.build();
		return documentController.count(query);
	}

	private List<? extends DocumentType> findDocumentTypes(final DocumentCategory category) {
		return this.typeController.findByCategory(category.getValue());
	}

	/**
	 * Finds clients that have a non-deleted financial-transaction document carrying their client
	 * id and a non-null AML status or post-status field. Only types that define both ClientId and
	 * that status field are queried.
	 */
	public Set<Long> findClientsWithAmlPayments(Set<Long> clientIds) {
		Set<Long> result = new HashSet<>();
		List<? extends DocumentType> types = this.
			findDocumentTypes(DocumentCategory.FINANCIAL_TRANSACTIONS);
		for (DocumentType type : types) {
			if (this.hasField(type, DocumentFieldCode.CLIENT_ID)) {
				for (DocumentFieldCode fieldCode : new DocumentFieldCode[] {DocumentFieldCode.AML_PAYMENT_STATUS, DocumentFieldCode.AML_PAYMENT_POST_STATUS}) {
					if (this.hasField(type, fieldCode)) {
						nextClient: for (Long clientId : clientIds) {
							// A client already found skips further queries. For example, with 2
							// qualifying types, both status fields and 3 clients, there are at
							// most 12 exists() calls, and fewer once clients are found.
							if (result.contains(clientId)) {
								continue nextClient;
							}
							DocumentQuery query = new DocumentQuery.Builder()
								.type().equal(type.getCode())
								.state().notEqual(DocumentState.DELETED.getValue())
								.field(DocumentFieldCode.CLIENT_ID.getValue()).equal(clientId)
								.field(fieldCode.getValue()).isNotNull()
								.build();
							if (documentController.exists(query)) {
								result.add(clientId);
							}
						}
					}
				}
			}
		}
		return result;
	}

	private boolean hasField(final DocumentType type, final DocumentFieldCode fieldCode) {
		// Loads all field metadata for the type on every call; findClientsWithAmlPayments calls
		// this up to three times per type.
		return this.fieldMetadataController
			.findAllFields(type.getId()).stream()
			.map(DocumentFieldMetadata::getFieldCode)
			.anyMatch(code -> code.equals(fieldCode.getValue()));
	}
}
