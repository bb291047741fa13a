/*
 * Wraps every partial view context that the wrapped factory produces in a PfPartialViewContext, so
 * a request to render the whole page can be turned into an update of the content form.
 */
package ru.welvatec.internal;

import jakarta.faces.context.FacesContext;
import jakarta.faces.context.PartialViewContext;
import jakarta.faces.context.PartialViewContextFactory;

/**
 * Фабрика контекста частичной обработки приложения ({@link PfPartialViewContext}).
 */
public class PfPartialViewContextFactory extends PartialViewContextFactory {

	public PfPartialViewContextFactory(PartialViewContextFactory wrapped) {
		super(wrapped);
	}

	@Override
	public PartialViewContext getPartialViewContext(FacesContext context) {
		return new PfPartialViewContext(getWrapped().getPartialViewContext(context));
	}
}
