/*
 * Decorates the standard flow handler and keeps in the session a stack of flow entries, one for
 * each flow currently entered. Each entry holds the PbFlowScoped bean instances created while that
 * flow is open. transition pushes an entry for a newly entered flow before delegating, then pops
 * and destroys the entries above whichever flow is current afterwards. PbFlowScopedContext reads
 * and fills the same stack through obtainEntries. All other FlowHandler methods pass straight to
 * the wrapped handler.
 */
package ru.welvatec.internal.jsf.flow;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.faces.context.FacesContext;
import jakarta.faces.flow.Flow;
import jakarta.faces.flow.FlowCallNode;
import jakarta.faces.flow.FlowHandler;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Обработчик таск-флоу приложения: сопоставляет адресам страниц идентификаторы потоков и ведет
 * входы в потоки, в которых живут бины {@link ru.welvatec.flow.PbFlowScoped}. Остальное
 * делает стандартный обработчик.
 */
public class PbFlowHandler extends FlowHandler {
	/** Поток страницы ошибки (адрес страницы пуст). */
	public static final String ERROR_FLOW_ID = "pbSystem-error";
	/**
	 * Session attribute key for the entry deque, qualified by the class name.
	 */
	private static final String ENTRIES = PbFlowHandler.class.getName() + ".entries";

	private final FlowHandler wrapped;

	public PbFlowHandler(FlowHandler wrapped) {
		this.wrapped = wrapped;
	}

	/** Идентификатор потока страницы: "clearing/ordererClientList" - "clearing-ordererClientList". */
	public static String obtainTaskFlowId(String page) {
		// A null or blank page maps to the error flow; otherwise the page is trimmed and every
		// slash replaced, so " a/b/c " becomes "a-b-c".
		return StringUtils.isBlank(page) ? ERROR_FLOW_ID : page.trim().replace('/', '-');
	}

	/** Входы в потоки текущей сессии, от внешнего к текущему. */
	@SuppressWarnings("unchecked")
	static Deque<FlowEntry> obtainEntries(FacesContext context) {
		Map<String, Object> session = context.getExternalContext().getSessionMap();
		// The deque is created on first use and stored in the session map, so later calls in the
		// same session get the same instance; callers change it in place and never put it back.
		return (Deque<FlowEntry>) session.computeIfAbsent(ENTRIES, key -> new ArrayDeque<FlowEntry>());
	}

	@Override
	public void transition(FacesContext context, Flow sourceFlow, Flow targetFlow, FlowCallNode outboundCallNode,
			String toViewId) {
		Deque<FlowEntry> entries = obtainEntries(context);
		// Entries are matched by flow id only, so a flow that is already on the stack does not get
		// a second entry.
		if (targetFlow != null && entries.stream().noneMatch(e -> e.flowId.equals(targetFlow.getId()))) {
			if (sourceFlow == null) {
				// вход извне: прежние входы закрыты
				closeUntil(entries, null);
			}
			// вход открывается до перехода: входные параметры потока попадают в его бины
			entries.addLast(new FlowEntry(targetFlow.getId()));
		}
		wrapped.transition(context, sourceFlow, targetFlow, outboundCallNode, toViewId);
		// после перехода остаются входы открытых потоков: до текущего включительно
		Flow current = wrapped.getCurrentFlow(context);
		// Example: with the stack [a, b, c] and b current after the transition, c is popped and
		// its beans destroyed, leaving [a, b]; with no current flow the whole stack is cleared;
		// with a current flow absent from the stack nothing is removed.
		closeUntil(entries, current == null ? null : current.getId());
	}

	/**
	 * Pops entries from the top until the top has the given id and destroys each popped entry's
	 * beans; no entry id equals null, so a null id empties the deque.
	 */
	private static void closeUntil(Deque<FlowEntry> entries, String flowId) {
		if (flowId == null || entries.stream().anyMatch(e -> e.flowId.equals(flowId))) {
			while (!entries.isEmpty() && !entries.peekLast().flowId.equals(flowId)) {
				entries.pollLast().destroy();
			}
		}
	}

	@Override
	public Map<Object, Object> getCurrentFlowScope() {
		return wrapped.getCurrentFlowScope();
	}

	@Override
	public Flow getFlow(FacesContext context, String definingDocumentId, String id) {
		return wrapped.getFlow(context, definingDocumentId, id);
	}

	@Override
	public void addFlow(FacesContext context, Flow toAdd) {
		wrapped.addFlow(context, toAdd);
	}

	@Override
	public Flow getCurrentFlow(FacesContext context) {
		return wrapped.getCurrentFlow(context);
	}

	@Override
	public String getLastDisplayedViewId(FacesContext context) {
		return wrapped.getLastDisplayedViewId(context);
	}

	@Override
	public void pushReturnMode(FacesContext context) {
		wrapped.pushReturnMode(context);
	}

	@Override
	public void popReturnMode(FacesContext context) {
		wrapped.popReturnMode(context);
	}

	@Override
	public void clientWindowTransition(FacesContext context) {
		wrapped.clientWindowTransition(context);
	}

	@Override
	public boolean isActive(FacesContext context, String definingDocument, String id) {
		return wrapped.isActive(context, definingDocument, id);
	}

	/** Вход в поток с бинами его области. */
	static final class FlowEntry implements Serializable {
		private final String flowId;
		/**
		 * Each value holds the instance at index 0 and its CreationalContext at index 1; the
		 * destroy methods need both of them.
		 */
		private final transient Map<Contextual<?>, Object[]> beans = new HashMap<>();

		FlowEntry(String flowId) {
			this.flowId = flowId;
		}

		@SuppressWarnings("unchecked")
		<T> T get(Contextual<T> contextual) {
			Object[] bean = beans.get(contextual);
			// Null means this entry has no instance of the bean, which lets callers go on to
			// search outer entries.
			return bean == null ? null : (T) bean[0];
		}

		<T> void put(Contextual<T> contextual, T instance, CreationalContext<T> creationalContext) {
			beans.put(contextual, new Object[] {instance, creationalContext});
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		void destroy(Contextual<?> contextual) {
			// The entry is removed before the bean is destroyed, so a second destroy call for the
			// same bean does nothing.
			Object[] bean = beans.remove(contextual);
			if (bean != null) {
				((Contextual) contextual).destroy(bean[0], (CreationalContext) bean[1]);
			}
		}

		void destroy() {
			// Iterates over a copy of the map because destroy(contextual) removes keys; iterating
			// the live key set while removing would throw ConcurrentModificationException.
			new HashMap<>(beans).keySet().forEach(this::destroy);
		}
	}
}
