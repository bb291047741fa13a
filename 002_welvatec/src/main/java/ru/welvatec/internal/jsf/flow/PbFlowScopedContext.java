/*
 * CDI context for PbFlowScoped that keeps instances in the session's flow-entry deque maintained
 * by PbFlowHandler. A lookup walks from the innermost entry outward, so a bean created in a
 * calling flow is returned inside the called flow. New instances always go into the innermost
 * entry. The context counts as active only while a FacesContext exists on the current thread.
 */
package ru.welvatec.internal.jsf.flow;

import jakarta.enterprise.context.ContextNotActiveException;
import jakarta.enterprise.context.spi.AlterableContext;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.faces.context.FacesContext;

import java.lang.annotation.Annotation;
import java.util.Deque;
import java.util.Iterator;

import ru.welvatec.flow.PbFlowScoped;

/**
 * Контекст {@link PbFlowScoped}: экземпляры хранятся во входах в потоки, которые ведет
 * {@link PbFlowHandler}; поиск идет от текущего потока к вызвавшим его.
 */
public class PbFlowScopedContext implements AlterableContext {

	@Override
	public Class<? extends Annotation> getScope() {
		return PbFlowScoped.class;
	}

	@Override
	public boolean isActive() {
		return FacesContext.getCurrentInstance() != null;
	}

	@Override
	public <T> T get(Contextual<T> contextual, CreationalContext<T> creationalContext) {
		T instance = get(contextual);
		if (instance == null) {
			Deque<PbFlowHandler.FlowEntry> entries = entries();
			// An instance can be created only inside an open flow; without an entry there is
			// nowhere to store it, so the context throws instead of creating the bean.
			if (entries.isEmpty()) {
				throw new ContextNotActiveException("Нет открытого таск-флоу");
			}
			instance = contextual.create(creationalContext);
			entries.peekLast().put(contextual, instance, creationalContext);
		}
		return instance;
	}

	@Override
	public <T> T get(Contextual<T> contextual) {
		// descendingIterator starts at the last element of the deque, which is the current flow's
		// entry.
		Iterator<PbFlowHandler.FlowEntry> fromCurrent = entries().descendingIterator();
		while (fromCurrent.hasNext()) {
			T instance = fromCurrent.next().get(contextual);
			if (instance != null) {
				return instance;
			}
		}
		return null;
	}

	@Override
	public void destroy(Contextual<?> contextual) {
		// Destroys the bean in every entry that holds it, not only in the innermost one.
		entries().forEach(entry -> entry.destroy(contextual));
	}

	private Deque<PbFlowHandler.FlowEntry> entries() {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context == null) {
			throw new ContextNotActiveException("Нет запроса JSF");
		}
		return PbFlowHandler.obtainEntries(context);
	}
}
