/*
 * Request-scoped slot holding one RouterFlowTarget, which RouterFlowHelper.init reads later in the
 * same request.
 */
package ru.welvatec.flow;

import jakarta.enterprise.context.RequestScoped;

/**
 * Буфер для потоков
 */
@RequestScoped
public class RouterFlowBuffer {
    private RouterFlowTarget target;

    public RouterFlowTarget getTarget() {
        return target;
    }

    public void setTarget(RouterFlowTarget target) {
        this.target = target;
    }
}
