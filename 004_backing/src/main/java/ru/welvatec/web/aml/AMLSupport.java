package ru.welvatec.web.aml;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocument.web.PbDocumentWorkFlowWeb;
import ru.welvatec.aml.AntiMoneyLaunderingLogic;
import ru.welvatec.aml.temporalEntity.AMLPaymentDocType;
import ru.welvatec.entity.Glossary;

/**
 * Решения сотрудника ПОД/ФТ по платежу. Входящий платеж переходит шагом маршрута (ERRORCHECKED -
 * подтвержден, ERRORWARNING - отклонен); у прочих меняется статус проверки, который читает карточка
 * платежа (AMLCheckStatus на онлайн-проверке, у кассовых платежей и платежей банков-корреспондентов,
 * иначе AMLPostCheckStatus; справочник текущего статуса: CONFIRMED или REJECTED), платеж на
 * онлайн-проверке (CHECK) переходит в COMPLETED или REJECTED. Комментарий решения пишется в журнал
 * документа. Пометка клиента - поле AMLMarked.
 */
@ApplicationScoped
public class AMLSupport {
	private static final String ONLINE_CHECK_STATE = "CHECK";
	private static final String DEFAULT_STATUS_LIST = "AMLPaymentStatus";

	@Inject
	private PbDocumentWorkFlowWeb workFlow;
	@Inject
	private AntiMoneyLaunderingLogic amlLogic;

	public void confirmPayment(PbDocument payment, String comment) {
		decide(payment, comment, true);
	}

	public void rejectPayment(PbDocument payment, String comment) {
		decide(payment, comment, false);
	}

	public void confirmPaymentAndMarkClient(PbDocument payment, String comment, PbDocument client) {
		decide(payment, comment, true);
		markClient(client);
	}

	public void rejectPaymentAndMarkClient(PbDocument payment, String comment, PbDocument client) {
		decide(payment, comment, false);
		markClient(client);
	}

	/** Статус проверки платежа по коду (в справочнике текущего статуса), состояние не меняется. */
	public void changePaymentStatus(PbDocument payment, String statusCode, String statusFieldCode) {
		payment.put(statusFieldCode, obtainStatusId(payment, statusFieldCode, statusCode));
		workFlow.moveState(payment, payment.getState().getCode(), null);
	}

	/** Возврат на проверку: признак проверки и статус сбрасываются. */
	public void clearPaymentStatus(PbDocument payment, String checkFieldCode, String statusFieldCode) {
		payment.put(checkFieldCode, null);
		payment.put(statusFieldCode, null);
		workFlow.moveState(payment, payment.getState().getCode(), null);
	}

	/** Код состояния, в которое платеж переходит при подтверждении. */
	public String obtainStatusCodeConfirmed(PbDocument payment) {
		return isIncoming(payment) ? "ERRORCHECKED" : "COMPLETED";
	}

	public String obtainStatusCodeRejected(PbDocument payment) {
		return isIncoming(payment) ? "ERRORWARNING" : "REJECTED";
	}

	public String obtainNameActionConfirm(PbDocument payment) {
		return "Подтвердить";
	}

	public String obtainNameActionReject(PbDocument payment) {
		return "Отклонить";
	}

	private void decide(PbDocument payment, String comment, boolean confirm) {
		String state = confirm ? obtainStatusCodeConfirmed(payment) : obtainStatusCodeRejected(payment);
		if (isIncoming(payment)) {
			workFlow.moveState(payment, state, comment);
			return;
		}
		boolean onlineCheck = ONLINE_CHECK_STATE.equals(payment.getState().getCode());
		String type = payment.getType().getCode();
		String statusFieldCode = onlineCheck || amlLogic.obtainPaymentCashTypes().contains(type)
				|| amlLogic.obtainPaymentBankCorrespondentTypes().contains(type) ? "AMLCheckStatus" : "AMLPostCheckStatus";
		payment.put(statusFieldCode, obtainStatusId(payment, statusFieldCode, confirm ? "CONFIRMED" : "REJECTED"));
		workFlow.moveState(payment, onlineCheck ? state : payment.getState().getCode(), comment);
	}

	private void markClient(PbDocument client) {
		client.put("AMLMarked", Boolean.TRUE);
		workFlow.moveState(client, client.getState().getCode(), null);
	}

	/** ИД статуса с кодом statusCode в справочнике текущего статуса платежа. */
	private static Long obtainStatusId(PbDocument payment, String statusFieldCode, String statusCode) {
		Glossary status = payment.obtainGlossary(statusFieldCode);
		return GlossaryService.find(status == null ? DEFAULT_STATUS_LIST : status.getListCode(), statusCode).getId();
	}

	private static boolean isIncoming(PbDocument payment) {
		return payment.typeEquals(AMLPaymentDocType.IN.getCode());
	}
}
