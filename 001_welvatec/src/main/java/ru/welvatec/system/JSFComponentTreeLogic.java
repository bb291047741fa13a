/*
 * Contract for code that takes a JSF context and a root component and fills a caller-supplied map
 * of components keyed by string.
 */
package ru.welvatec.system;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;

import java.util.Map;

public interface JSFComponentTreeLogic {
	void fill(FacesContext context, UIComponent root, Map<String, UIComponent> result);
}
