/*
 * CDI extension that registers a PbFlowScopedContext once bean discovery has finished, so beans in
 * the PbFlowScoped scope can be resolved.
 */
package ru.welvatec.internal.jsf.flow;

import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.spi.AfterBeanDiscovery;
import jakarta.enterprise.inject.spi.Extension;

/**
 * Регистрирует контекст области PbFlowScoped.
 */
public class PbFlowScopedExtension implements Extension {

	void addContext(@Observes AfterBeanDiscovery event) {
		event.addContext(new PbFlowScopedContext());
	}
}
