/*
 * Opens a JSF task flow, either from a menu item's page address or from a flow id, after leaving
 * every flow that is currently active. A menu item's address is split into a page and query
 * parameters, and externally supplied parameters are merged over them. With no parameters, the
 * flow id is used directly as the navigation outcome. With parameters, the target and its
 * parameters are placed in a router buffer and the router flow is entered instead. During this
 * navigation the partial view context renders the form rather than the whole page.
 */
package ru.welvatec.navigation;

import jakarta.enterprise.inject.spi.CDI;
import jakarta.faces.application.Application;
import jakarta.faces.application.NavigationHandler;
import jakarta.faces.context.FacesContext;
import jakarta.faces.flow.FlowHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.backing.menu.MainMenuItem;
import ru.welvatec.flow.RouterFlowBuffer;
import ru.welvatec.flow.RouterFlowTarget;
import ru.welvatec.internal.PfPartialViewContext;
import ru.welvatec.internal.jsf.flow.PbFlowHandler;

public class PbNavigationUtils {
	/**
	 * Page used when the menu item has a blank or null page address.
	 */
	private static final String PAGE_SERVICE = "pbSystem/service";
	
	private PbNavigationUtils() {
		//nothing
	}
	
	public static void openTaskFlow(MainMenuItem menuItem) {
		openTaskFlow(menuItem, Collections.emptyMap());
	}
	
	public static void openTaskFlow(MainMenuItem menuItem, Map<String, Object> externalParameters) {
		String pageUrl = menuItem.getPageAddress();
		String page = PAGE_SERVICE;

		// выделяем параметры из url и из внешнего параметра в начальную карту параметров
		Map<String, Object> parameters = new HashMap<>();
		if (StringUtils.isNotBlank(pageUrl)) {
			// The address is split at the first "?" only, so "orders/list?id=5&mode=edit" gives
			// the page "orders/list" and the parameter string "id=5&mode=edit".
			String[] parts = pageUrl.split("\\?", 2);
			page = parts[0];
			if (parts.length > 1) {
				parameters = parseParameters(parts[1]);//может быть несколько параметров, разделенных &
			}
		}
		// External values are put last, so they overwrite URL parameters that have the same name.
		parameters.putAll(externalParameters);

		openTaskFlow(
				PbFlowHandler.obtainTaskFlowId(
						page
				),
				parameters
		);
	}

	/**
	 * Values are kept as raw strings with no URL decoding. A name without "=" maps to null, and a
	 * repeated name keeps its last value: "a=1&b&a=2" gives a=2 and b=null.
	 */
	private static Map<String, Object> parseParameters(String paramsString) {
		Map<String, Object> ret = new HashMap<>();
		for (String param : paramsString.split("&")) {
			String[] parts = param.split("=", 2);
			String name = parts[0];
			String value = parts.length > 1 ? parts[1] : null;
			ret.put(name, value);
		}
		return ret;
	}

	public static void openTaskFlow(String taskFlowId, Map<String, Object> parameters) {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		Application application = facesContext.getApplication();
		NavigationHandler navigationHandler = application.getNavigationHandler();
		FlowHandler flowHandler = application.getFlowHandler();
		// The flag is reset in finally, so a navigation that throws does not leave form-only
		// rendering switched on for the rest of the request.
		PfPartialViewContext partialViewContext = (PfPartialViewContext) facesContext.getPartialViewContext();
		partialViewContext.setRenderFormInsteadOfWholePage(true);
		try {
			// выходим из текущего потока
			while (flowHandler.getCurrentFlow() != null) {
				navigationHandler.handleNavigation(facesContext, "", "pb-internal-flow-exit");
			}
			if (parameters == null || parameters.isEmpty()) {
				navigationHandler.handleNavigation(facesContext, "", taskFlowId);
			}
			else {
				// целевой поток с параметрами открывается через поток-маршрутизатор
				RouterFlowBuffer buffer = CDI.current().select(RouterFlowBuffer.class).get();
				buffer.setTarget(new RouterFlowTarget(taskFlowId, parameters));
				navigationHandler.handleNavigation(facesContext, "", "pb-internal-router-flow");
			}
		}
		finally {
			partialViewContext.setRenderFormInsteadOfWholePage(false);
		}
	}
}
