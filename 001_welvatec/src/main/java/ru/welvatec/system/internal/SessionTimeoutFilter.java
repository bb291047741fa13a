/*
 * Servlet filter run on every request that ends a session which has been idle longer than a
 * configured timeout, then continues the chain. The timeout is read through the CDI bean
 * ActiveUserCounter. It is cached in one static VersionedCache, stamped with
 * FrontCaches.dictionaryCacheVersion, and reloaded only when that version moves past the cached
 * one.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.inject.spi.CDI;
import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.annotation.WebFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;

import ru.welvatec.data.FrontCaches;
import ru.welvatec.system.PbSession;

@WebFilter("/*")
public class SessionTimeoutFilter implements Filter {
	
	
	/**
	 * Shared by all filter instances and all request threads. It is replaced as a whole, never
	 * modified in place.
	 */
	private static VersionedCache cache;
	
	
	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		refreshCache();
		
		HttpServletRequest httpServletRequest = (HttpServletRequest) request;
		// getSession() creates a session when none exists. That session's last accessed time is
		// its creation time, so it is never judged expired.
		HttpSession session = httpServletRequest.getSession();
		
		// Zero or a negative value turns the idle check off.
		long timeoutMillis = cache.getValue();
		
		if (timeoutMillis > 0) {
			
			// Example: with a timeout of 1,800,000 ms, a session last accessed 1,860,000 ms ago
			// exceeds it and is a candidate for invalidation.
			long sessionAge = System.currentTimeMillis() - session.getLastAccessedTime();
			
			if (sessionAge > timeoutMillis) {
				
				PbSession instance = PbSession.getCurrentInstance(session);
				
				// Only sessions that hold a PbSession are invalidated. Idle sessions without one
				// are left alone.
				if (instance != null) {
					session.invalidate();
				}
				
			}
			
		}
		
		// The request still continues after invalidation. Later getSession() calls in the chain
		// get a new session.
		chain.doFilter(request, response);
	}
	
	
	// Reloads the timeout whenever the dictionary cache version has moved on
	private void refreshCache() {
		
		if (cache == null || cache.version < FrontCaches.dictionaryCacheVersion) {
			// The bean lookup happens outside the lock so waiting threads do not hold it during
			// the CDI lookup.
			ActiveUserCounter counterBean = CDI.current().select(ActiveUserCounter.class).get();
			
			synchronized(VersionedCache.class) {
				
				// Checked again under the lock so that, of the threads that passed the first
				// check, only the first rebuilds the cache.
				if (cache == null || cache.version < FrontCaches.dictionaryCacheVersion) {
					// The version is captured before the timeout is read. If the version rises
					// during the read, the stored older version makes the next request reload.
					long version = FrontCaches.dictionaryCacheVersion;
					long timeout = counterBean.getSessionTimeout();
					cache = new VersionedCache(timeout, version);
				}
				
			}
			
		}
		
	}

}
