/*
 * Picks GlassFishPrincipals or StandalonePrincipals according to which runtime ContainerDetector
 * reports. The GlassFish check runs first.
 */
package ru.welvatec.system.internal;

import java.security.Principal;
import java.util.Set;

public class PrincipalResolver {
	
	

	private PrincipalResolver() {
	}
	
	

	public static SessionCallerPrincipal resolvePrincipal(Principal principal) {
		
		if (ContainerDetector.isGlassFish()) {
			return GlassFishPrincipals.asAppPrincipal(principal);
			
		} else if (ContainerDetector.isStandalone()) {
			return StandalonePrincipals.asAppPrincipal(principal);
		}
		
		// Neither runtime was detected, so no conversion applies and a system error is thrown.
		throw ExceptionFactory.systemError2();
	}
	
	
	public static Set<Principal> getOtherPrincipals() {
		
		if (ContainerDetector.isGlassFish()) {
			return GlassFishPrincipals.getOtherPrincipals();
			
		} else if (ContainerDetector.isStandalone()) {
			return StandalonePrincipals.getOtherPrincipals();
		}
		
		throw ExceptionFactory.systemError2();
	}
	
	

}
