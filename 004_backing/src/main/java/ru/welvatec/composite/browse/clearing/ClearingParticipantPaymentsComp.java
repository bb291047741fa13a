package ru.welvatec.composite.browse.clearing;

import jakarta.faces.component.FacesComponent;
import jakarta.faces.component.UINamingContainer;

/**
 * Составной компонент таблицы платежей отчетов клиринга (resources/pb/clearingParticipantPayments.xhtml).
 */
@FacesComponent("clearingParticipantPaymentsComp")
public class ClearingParticipantPaymentsComp extends UINamingContainer {
}
