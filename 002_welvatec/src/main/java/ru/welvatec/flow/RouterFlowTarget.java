/*
 * Immutable navigation target: an outcome plus parameters, carried through RouterFlowBuffer to
 * RouterFlowHelper.
 */
package ru.welvatec.flow;

import java.util.Collections;
import java.util.Map;

/**
 * Цель для навигации при помощи потока
 */
public class RouterFlowTarget {
    private final String outcome;
    private final Map<String, Object> parameters;

    public RouterFlowTarget(String outcome, Map<String, Object> parameters) {
        this.outcome = outcome;
        // Null parameters become an empty map. Any other map is exposed as a read-only view of the
        // caller's map.
        this.parameters = parameters != null ? Collections.unmodifiableMap(parameters) : Collections.emptyMap();
    }

    public String getOutcome() {
        return outcome;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
