/*
 * Handles principals in the standalone runtime, where the principal is already the application's
 * SessionCallerPrincipal.
 */
package ru.welvatec.system.internal;

import java.security.Principal;
import java.util.Collections;
import java.util.Set;

public class StandalonePrincipals {
	
	
	
	private StandalonePrincipals() {
	}
	
	
	
	public static SessionCallerPrincipal asAppPrincipal(Principal principal) {
		// Any other principal type throws ClassCastException.
		return (SessionCallerPrincipal) principal;
	}
	
	
	public static Set<Principal> getOtherPrincipals() {
		// There are never extra principals here. The returned set is immutable.
		return Collections.emptySet();
	}
	
	

}
