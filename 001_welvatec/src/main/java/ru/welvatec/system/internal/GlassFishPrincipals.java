/*
 * Converts GlassFish security principals into the application's SessionCallerPrincipal and lists
 * the other principals of the current GlassFish subject. PrincipalResolver calls these methods
 * when it detects that container.
 */
package ru.welvatec.system.internal;

import com.sun.enterprise.security.SecurityContext;
import com.sun.enterprise.security.web.integration.WebPrincipal;

import java.security.Principal;
import java.util.Set;
import java.util.stream.Collectors;

public class GlassFishPrincipals {
	
	
	
	private GlassFishPrincipals() {
	}
	
	
	
	public static SessionCallerPrincipal asAppPrincipal(Principal principal) {
		
		if (principal instanceof SessionCallerPrincipal) {
			return (SessionCallerPrincipal) principal;
		}
		
		// Anything that is neither kind of principal fails here with ClassCastException. So does a
		// WebPrincipal whose custom principal is not a SessionCallerPrincipal.
		WebPrincipal webPrincipal = (WebPrincipal) principal;
		return (SessionCallerPrincipal) webPrincipal.getCustomPrincipal();
	}
	
	
	public static Set<Principal> getOtherPrincipals() {
		// Reads the subject bound to the calling thread's security context. It returns a new set
		// holding every principal except the application's own ones.
		return SecurityContext.getCurrent().getSubject().getPrincipals().stream()
				.filter(t -> !(t instanceof SessionCallerPrincipal))
				.collect(Collectors.toSet());
	}
	
	

}
