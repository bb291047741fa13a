package ru.welvatec.PbDocument.web;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.PbDocumentTypeController;
import ru.welvatec.entity.State;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.system.PbApplicationContext;

/**
 * Документооборот: перевод документов между состояниями их типа с записью в журнал.
 */
@ApplicationScoped
public class PbDocumentWorkFlowWeb {
	/** Тип дочернего документа-комментария, его поле с текстом и состояние. */
	private static final String COMMENT_TYPE = "Comment";
	private static final String COMMENT_TEXT_FIELD = "Text";
	private static final String COMMENT_STATE = "ACTIVE";

	@Inject
	private PbApplicationContext appContext;

	@Inject
	private PbDocumentController documentController;

	@Inject
	private PbDocumentTypeController documentTypeController;

	/**
	 * Переводит документ в состояние stateCode, сохраняя его измененные поля (перевод в текущее
	 * состояние - просто сохранение); пишет в журнал действие MOVE (или SAVE без смены состояния)
	 * с комментарием; непустой комментарий сохраняется дочерним документом Comment (поле Text).
	 */
	public void moveState(PbDocument doc, String stateCode, String comment) {
		State newState = documentTypeController.findState(doc.getType().getId(), stateCode);
		if (newState == null) {
			throw new BusinessLogicException("Состояние «%s» не найдено у типа документа «%s»", stateCode,
					doc.getType().getCode());
		}
		String action = doc.stateEquals(stateCode) ? "SAVE" : "MOVE";
		documentController.update(doc, action, newState, StringUtils.trimToNull(comment));
		if (StringUtils.isNotBlank(comment)) {
			documentController.create(COMMENT_TYPE, COMMENT_STATE,
					Map.of(COMMENT_TEXT_FIELD, comment.trim(), PbDocument.PARENT_FIELD, doc.getId()));
		}
	}

	/**
	 * Текущий пользователь может перевести документ в состояние stateCode: состояние есть у типа,
	 * а текущее и целевое состояния доступны ему на редактирование (PBSTATEROLE); администратору
	 * доступно всегда.
	 */
	public boolean hasStepAccess(PbDocument doc, String stateCode) {
		State target = documentTypeController.findState(doc.getType().getId(), stateCode);
		return target != null && hasStepAccess(doc.getState(), target);
	}

	/** Текущий пользователь может перевести документ из состояния from в состояние to (см. выше). */
	public boolean hasStepAccess(State from, State to) {
		return appContext.isCurrentUserAdmin() || documentTypeController.hasStateAccess(from == null ? null : from.getId(), true)
				&& documentTypeController.hasStateAccess(to.getId(), true);
	}
}
