package ru.welvatec.system;

import jakarta.servlet.DispatcherType;
import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.annotation.WebFilter;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;

/**
 * Ссылка на документ ведет на главную страницу с параметрами (pbId, pbReadOnly, userCode,
 * showHistoryButtons): строка запроса сохраняется в сессии, в том числе когда до входа вместо
 * главной страницы показывается страница входа.
 */
@WebFilter(urlPatterns = {"/secured/main.xhtml", "/login.xhtml"}, dispatcherTypes = {DispatcherType.REQUEST, DispatcherType.FORWARD})
public class LinkParamsFilter implements Filter {
	public static final String ATTR_LINK_PARAMS = "LoanAppViewerUrlParams";

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String query = httpRequest.getDispatcherType() == DispatcherType.FORWARD
				? (String) httpRequest.getAttribute(RequestDispatcher.FORWARD_QUERY_STRING)
				: httpRequest.getQueryString();
		if (query != null && query.matches("(.*&)?pbId=.*")) {
			httpRequest.getSession().setAttribute(ATTR_LINK_PARAMS, query);
		}
		chain.doFilter(request, response);
	}
}
