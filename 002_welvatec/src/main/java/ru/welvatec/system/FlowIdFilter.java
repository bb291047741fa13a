/*
 * Servlet filter applied to every URL. It answers a login or logout request with a redirect and
 * passes every other request down the chain unchanged.
 */
package ru.welvatec.system;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.annotation.WebFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebFilter(urlPatterns = {"/*"})
public class FlowIdFilter implements Filter {
	public static final String PAR_LOGIN = "pb-login";
	public static final String PAR_LOGOUT = "pb-logout";
	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws ServletException, IOException {
		// запросы на login и logout перенаправляются на тот же адрес без параметров
		if (Boolean.parseBoolean(request.getParameter(PAR_LOGIN)) || Boolean.parseBoolean(request.getParameter(PAR_LOGOUT))) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			HttpServletResponse httpResponse = (HttpServletResponse) response;
			// getRequestURI excludes the query string, so the redirect drops every parameter, and
			// the chain is not continued for this request.
			httpResponse.sendRedirect(httpRequest.getRequestURI());
		}
		else {
			chain.doFilter(request, response);
		}
	}
}
