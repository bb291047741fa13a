/*
 * Wraps each flow handler that the wrapped factory creates in a PbFlowHandler, so every flow
 * transition also maintains the stack of PbFlowScoped entries.
 */
package ru.welvatec.internal.jsf.flow;

import jakarta.faces.context.FacesContext;
import jakarta.faces.flow.FlowHandler;
import jakarta.faces.flow.FlowHandlerFactory;
import jakarta.faces.flow.FlowHandlerFactoryWrapper;

/**
 * Фабрика обработчика таск-флоу приложения ({@link PbFlowHandler}).
 */
public class PbFlowHandlerFactory extends FlowHandlerFactoryWrapper {

	public PbFlowHandlerFactory(FlowHandlerFactory wrapped) {
		super(wrapped);
	}

	@Override
	public FlowHandler createFlowHandler(FacesContext context) {
		return new PbFlowHandler(getWrapped().createFlowHandler(context));
	}
}
