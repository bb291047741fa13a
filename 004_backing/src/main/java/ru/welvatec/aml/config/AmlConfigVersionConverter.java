/*
 * Converts AML settings versions for JSF selection lists into their document ID strings and back.
 * The back conversion matches the submitted ID against a freshly built version list.
 */
package ru.welvatec.aml.config;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

import ru.welvatec.PbBeanUtils;

/**
 * Версия настроек AML в списке выбора: значение - ИД версии.
 */
@FacesConverter(forClass = AmlConfigVersion.class)
public class AmlConfigVersionConverter implements Converter<AmlConfigVersion> {

	@Override
	public AmlConfigVersion getAsObject(FacesContext context, UIComponent component, String value) {
		// A blank or unknown ID gives null. Each call re-queries every version, so the result has
		// current state but no rules until fetchConfig runs.
		return value == null || value.isBlank() ? null : PbBeanUtils.lookupEjb(AmlConfigService.class).findAllVersions().stream()
				.filter(version -> value.equals(String.valueOf(version.getId()))).findFirst().orElse(null);
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, AmlConfigVersion value) {
		// Null becomes an empty string, which getAsObject turns back into null.
		return value == null ? "" : String.valueOf(value.getId());
	}
}
