package ru.welvatec.preloan.schema1;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.exception.BusinessLogicException;

/**
 * Доступ к документам по прямой ссылке.
 */
@ApplicationScoped
public class PreloanGeneralLogic {

	@Inject
	private PbDocumentController documentController;

	/** Может ли текущий пользователь открыть документ по ссылке для просмотра или редактирования. */
	public boolean checkDirectAccess(PbDocument doc, boolean readOnly) {
		try {
			documentController.testStateAccess(doc, readOnly);
			return true;
		} catch (BusinessLogicException e) {
			return false;
		}
	}

	/** Основной заявитель заявки (поле MainApplicantId). */
	public PbDocument obtainApplicant(PbDocument application, boolean withFields, boolean required) {
		Long applicantId = application.get("MainApplicantId");
		PbDocument applicant = applicantId == null ? null
				: documentController.findNoAccessCheck(null, applicantId);
		if (applicant == null && required) {
			throw new BusinessLogicException("Не найден основной заявитель заявки %s", application.getId());
		}
		return applicant;
	}
}
