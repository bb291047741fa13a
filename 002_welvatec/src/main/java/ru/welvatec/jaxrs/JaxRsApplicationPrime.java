/*
 * Registers a JAX-RS application under the "rest" path and declares form login that sends
 * unauthenticated users to /login.xhtml, which also serves as the error page.
 */
package ru.welvatec.jaxrs;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.security.enterprise.authentication.mechanism.http.CustomFormAuthenticationMechanismDefinition;
import jakarta.security.enterprise.authentication.mechanism.http.LoginToContinue;
import jakarta.ws.rs.ApplicationPath;
import jakarta.ws.rs.core.Application;

import java.util.Collections;
import java.util.Set;

@ApplicationScoped
@ApplicationPath("rest")
@CustomFormAuthenticationMechanismDefinition(loginToContinue = @LoginToContinue(loginPage = "/login.xhtml", errorPage = "/login.xhtml"))
public class JaxRsApplicationPrime extends Application {
	/**
	 * Returning an empty set, with getSingletons not overridden, leaves it to the container to
	 * find root resources by scanning, as the JAX-RS Application contract allows.
	 */
	@Override
	public Set<Class<?>> getClasses() {
		return Collections.emptySet();
	}
}
