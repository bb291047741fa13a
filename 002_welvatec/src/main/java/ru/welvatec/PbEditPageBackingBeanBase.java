package ru.welvatec;

import jakarta.faces.context.FacesContext;
import jakarta.faces.flow.Flow;
import jakarta.faces.flow.ViewNode;

import java.io.Serializable;

import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.system01.PbMainSingleton;

/**
 * Основа бина страницы: службы справочников, документов и приложения, заголовок страницы и
 * возврат на страницу, с которой эта открыта.
 */
public abstract class PbEditPageBackingBeanBase implements Serializable {
	private static final String FLOW_EXIT = "pb-internal-flow-exit";

	protected final transient GlossaryController ejbGloss = PbBeanUtils.lookupEjb(GlossaryController.class);
	protected final transient PbDocumentController ejbDoc = PbBeanUtils.lookupEjb(PbDocumentController.class);
	protected final transient PbMainSingleton ejbMainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);

	/** Представление, на котором создан бин: с него открыта страница. */
	private final String fromViewId = obtainCurrentViewId();

	private static String obtainCurrentViewId() {
		FacesContext context = FacesContext.getCurrentInstance();
		return context == null || context.getViewRoot() == null ? null : context.getViewRoot().getViewId();
	}

	public abstract String getPageHeader();

	/** Возврат на страницу, с которой открыта эта (если её нет - выход из потока). */
	public String exit() {
		JSFUtils.handleNavigation(fromViewId != null && !fromViewId.equals(obtainCurrentViewId()) ? obtainFlowNode(fromViewId) : FLOW_EXIT);
		return null;
	}

	/** Узел текущего потока с этим представлением (переход по нему не покидает поток), иначе само представление. */
	private static String obtainFlowNode(String viewId) {
		FacesContext context = FacesContext.getCurrentInstance();
		Flow flow = context.getApplication().getFlowHandler().getCurrentFlow(context);
		return flow == null ? viewId : flow.getViews().stream().filter(view -> viewId.equals(view.getVdlDocumentId()))
				.map(ViewNode::getId).findFirst().orElse(viewId);
	}
}
