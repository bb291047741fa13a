/*
 * Wraps calls to the auto-apply-session authentication mechanism. After the mechanism runs, it
 * copies the authenticated caller principal's groups into the client subject so they sit next to
 * the caller principal.
 */
package ru.welvatec.system.internal;

import jakarta.annotation.Priority;
import jakarta.interceptor.AroundInvoke;
import jakarta.interceptor.Interceptor;
import jakarta.interceptor.InvocationContext;
import jakarta.security.enterprise.authentication.mechanism.http.AutoApplySession;
import jakarta.security.enterprise.authentication.mechanism.http.HttpMessageContext;

import java.security.Principal;
import java.util.Set;

import javax.security.auth.Subject;

@Priority(100)
@Interceptor
@AutoApplySession
public class SessionPrincipalInterceptor {
	
	
	
	
	// Adds the caller principal's groups to the client subject after authentication
	@AroundInvoke
	public Object intercept(InvocationContext ctx) throws Exception {
		// The call proceeds first so the mechanism has already filled the client subject. The
		// result is returned unchanged.
		Object proceed = ctx.proceed();
		
		// The HttpMessageContext is expected as the third argument of the intercepted method.
		// Calls with other signatures pass through untouched.
		if (ctx.getParameters().length >= 3 && ctx.getParameters()[2] instanceof HttpMessageContext) {
			
			HttpMessageContext httpMessageContext = (HttpMessageContext) ctx.getParameters()[2];
			Subject subject = httpMessageContext.getClientSubject();
			
			if (subject != null) {
				Set<Principal> principals = subject.getPrincipals();
				
				// Acts only when the subject holds exactly one principal. Once groups are added
				// the size grows past one, so a later pass over the same subject adds nothing
				// again.
				if (principals != null && principals.size() == 1) {
					
					Principal principal = principals.iterator().next();
					
					if (principal instanceof SessionCallerPrincipal) {
						
						SessionCallerPrincipal callerPrincipal = (SessionCallerPrincipal) principal;
						Set<? extends Principal> groups = callerPrincipal.getGroups();
						
						if (groups != null) {
							// Mutates the subject's own principal set directly instead of a copy.
							principals.addAll(groups);
						}
						
					}
					
				}
				
			}
			
		}
		
		return proceed;
	}
	
	
	
}
