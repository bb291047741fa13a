package ru.welvatec.transport;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;

import java.util.Map;

/**
 * Данные, передаваемые компонентам страницы через карту представления (ключ - префикс и класс
 * компонента).
 */
public final class PbTransportUtils {
	private static final String KEY_PREFIX = "pbTransport:";

	private PbTransportUtils() {
	}

	/** Сбрасывает данные, переданные компоненту этого класса. */
	public static void clear(Class<?> componentClass) {
		Map<String, Object> viewMap = obtainViewMap();
		if (viewMap != null) {
			viewMap.remove(KEY_PREFIX + componentClass.getName());
		}
	}

	/** Сбрасывает данные, переданные всем компонентам страницы. */
	public static void clear() {
		Map<String, Object> viewMap = obtainViewMap();
		if (viewMap != null) {
			viewMap.keySet().removeIf(key -> key.startsWith(KEY_PREFIX));
		}
	}

	/** Сбрасывает данные, переданные компонентам внутри этого (по их классам). */
	public static void clearChildTransports(UIComponent parent) {
		if (parent != null) {
			for (UIComponent child : parent.getChildren()) {
				clear(child.getClass());
				clearChildTransports(child);
			}
		}
	}

	private static Map<String, Object> obtainViewMap() {
		FacesContext context = FacesContext.getCurrentInstance();
		return context == null || context.getViewRoot() == null ? null : context.getViewRoot().getViewMap();
	}
}
