/*
 * Reads the formatted stack trace from the PrimeFaces exception handler through EL and turns each
 * tab into four non-breaking spaces; with no trace it returns an empty string.
 */
package ru.welvatec.backing;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Named;

import ru.welvatec.jsf.JSFUtils;

@Named
@RequestScoped
public class ErrorMB {

	public String getStackTrace() {
		String stackTrace = (String) JSFUtils.getELValue("#{pfExceptionHandler.formattedStackTrace}");

		if (stackTrace != null) {
			return stackTrace.replaceAll("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
		} else {

			return "";
		}

	}

}
