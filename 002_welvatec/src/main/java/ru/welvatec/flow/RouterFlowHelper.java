/*
 * Flow-scoped bean that reads the target from the request-scoped buffer. It returns the target's
 * outcome and keeps its parameters for the flow's pages.
 */
package ru.welvatec.flow;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

/**
 * Вспомогательный класс-перенаправлятель на страницы потока
 */
@Named
@PbFlowScoped
public class RouterFlowHelper {

    @Inject
    private RouterFlowBuffer buffer;

    private Map<String, Object> parameters;

    public String init() {
        // The buffer target must be set earlier in the request, otherwise this line throws
        // NullPointerException.
        RouterFlowTarget target = buffer.getTarget();

        parameters = target.getParameters();
        return target.getOutcome();
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
