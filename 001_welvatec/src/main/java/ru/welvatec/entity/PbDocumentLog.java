/*
 * Immutable record of one action on a document as kept in PBDOCLOG. It holds which document, what
 * was done, the state codes before and after, who acted by ID and login, when, and a comment. All
 * values are set once in the constructor, and the class has no behavior beyond returning them.
 */
package ru.welvatec.entity;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Запись журнала действий над документом (таблица PBDOCLOG): действие, переход состояния,
 * пользователь, время и комментарий.
 */
public class PbDocumentLog implements Serializable {
	/**
	 * The PBDOC row is referred to by its ID rather than by holding the document itself.
	 */
	private final Long docId;
	private final String action;
	private final String oldState;
	private final String newState;
	private final Long userId;
	private final String userName;
	/**
	 * A Timestamp keeps the time of day, so several actions on one date can still be ordered.
	 */
	private final Timestamp timeChange;
	private final String comment;

	public PbDocumentLog(Long docId, String action, String oldState, String newState, Long userId, String userName,
			Timestamp timeChange, String comment) {
		this.docId = docId;
		this.action = action;
		this.oldState = oldState;
		this.newState = newState;
		this.userId = userId;
		this.userName = userName;
		this.timeChange = timeChange;
		this.comment = comment;
	}

	public Long getDocId() {
		return docId;
	}

	public String getAction() {
		return action;
	}

	/** Код состояния до действия. */
	public String getOldState() {
		return oldState;
	}

	/** Код состояния после действия. */
	public String getNewState() {
		return newState;
	}

	public Long getUserId() {
		return userId;
	}

	/** Логин пользователя. */
	public String getUserName() {
		return userName;
	}

	public Timestamp getTimeChange() {
		return timeChange;
	}

	public String getComment() {
		return comment;
	}
}
