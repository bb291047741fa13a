/*
 * Ties the lifetime of PbWindowContext to the current JSF flow. The result is that state changed
 * during a request survives into later requests only when a flow is current at the end of
 * rendering. Outside any flow, each request starts with a fresh context.
 */
package ru.welvatec.system;

import jakarta.faces.context.FacesContext;
import jakarta.faces.event.PhaseEvent;
import jakarta.faces.event.PhaseId;
import jakarta.faces.event.PhaseListener;
import jakarta.faces.flow.FlowHandler;

import java.util.Collections;
import java.util.Map;

/**
 * После восстановления представления переносит объект PbWindowContext из скоупа текущего потока в карту запроса
 * (или создает новый), после рендеринга ответа сохраняет его обратно в скоуп текущего потока.
 */
public class PbWindowPhaseListener implements PhaseListener {
	@Override
	public void afterPhase(PhaseEvent event) {
		if (event.getPhaseId() == PhaseId.RESTORE_VIEW) {
			FacesContext facesContext = event.getFacesContext();
			FlowHandler flowHandler = facesContext.getApplication().getFlowHandler();
			// для начала запроса данные находятся в скоупе текущего флоу
			Map<Object, Object> flowScope = (flowHandler.getCurrentFlow() != null
					? flowHandler.getCurrentFlowScope() : Collections.emptyMap());
			Map<String, Object> requestMap = facesContext.getExternalContext().getRequestMap();
			PbWindowContext instance = (PbWindowContext) flowScope.get(PbWindowContext.CURRENT_INSTANCE_KEY);
			if (instance == null) {
				instance = new PbWindowContext();
			}
			requestMap.put(PbWindowContext.CURRENT_INSTANCE_KEY, instance);
		}
		else if (event.getPhaseId() == PhaseId.RENDER_RESPONSE) {
			FacesContext facesContext = event.getFacesContext();
			FlowHandler flowHandler = facesContext.getApplication().getFlowHandler();
			Map<String, Object> requestMap = facesContext.getExternalContext().getRequestMap();
			PbWindowContext instance = (PbWindowContext) requestMap.get(PbWindowContext.CURRENT_INSTANCE_KEY);
			// The flow checked here is the one current after rendering; after a navigation it may
			// differ from the flow read at restore view. When no flow is current, the instance is
			// not stored anywhere.
			if (flowHandler.getCurrentFlow() != null) {
				flowHandler.getCurrentFlowScope().put(PbWindowContext.CURRENT_INSTANCE_KEY, instance);
			}
		}
	}

	@Override
	public void beforePhase(PhaseEvent event) {
		// nothing
	}

	@Override
	public PhaseId getPhaseId() {
		// ANY_PHASE makes afterPhase run after every phase, which is why afterPhase checks the
		// phase id itself.
		return PhaseId.ANY_PHASE;
	}
}
