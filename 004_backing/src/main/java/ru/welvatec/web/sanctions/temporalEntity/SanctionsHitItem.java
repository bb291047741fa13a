package ru.welvatec.web.sanctions.temporalEntity;

import java.io.Serializable;

/**
 * Совпадение участника платежа с записью санкционного списка, которое карточка платежа открывает
 * (onViewHit); в этих исходниках его не строит ни один экран.
 */
public class SanctionsHitItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
