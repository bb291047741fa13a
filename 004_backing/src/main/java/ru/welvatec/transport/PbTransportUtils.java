package ru.welvatec.transport;

import jakarta.faces.context.FacesContext;

/**
 * Данные, передаваемые компонентам страницы через карту представления (ключ - класс компонента).
 */
public final class PbTransportUtils {

	private PbTransportUtils() {
	}

	/** Сбрасывает данные, переданные компоненту этого класса. */
	public static void clear(Class<?> componentClass) {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null && context.getViewRoot() != null) {
			context.getViewRoot().getViewMap().remove(componentClass.getName());
		}
	}
}
