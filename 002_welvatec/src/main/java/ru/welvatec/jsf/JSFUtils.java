/*
 * Static helpers for page beans that act on the current JSF request: cookies, redirects and
 * logout, PrimeFaces scripts and ajax updates, navigation, messages, EL evaluation and error
 * display. Every method reads FacesContext.getCurrentInstance(), so each must run on a thread that
 * is handling a JSF request. logError chooses between a page message for business errors and
 * replacing the view with the error page for any other error.
 */
package ru.welvatec.jsf;

import jakarta.el.ELContext;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.primefaces.PrimeFaces;
import org.primefaces.application.exceptionhandler.ExceptionInfo;

import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.exception.PbAbstractRuntimeException;

/**
 * Утилиты JSF и PrimeFaces для бинов страниц.
 */
public final class JSFUtils {
	private static final Logger LOG = Logger.getLogger(JSFUtils.class.getName());
	/**
	 * One year in seconds: 60 * 60 * 24 * 365 = 31,536,000.
	 */
	private static final int COOKIE_MAX_AGE = 60 * 60 * 24 * 365;
	public static final String LOGIN_PAGE = "/login.xhtml";
	public static final String ERROR_PAGE = "/secured/error.xhtml";
	/**
	 * Client id that updatePage refreshes; PfPartialViewContext uses the same id.
	 */
	private static final String CONTENT_FORM = "contentForm";

	private JSFUtils() {
	}

	private static ExternalContext external() {
		return FacesContext.getCurrentInstance().getExternalContext();
	}

	public static String getCookieValue(String name) {
		Cookie cookie = (Cookie) external().getRequestCookieMap().get(name);
		// Returns null when the request carries no cookie with that name.
		return cookie == null ? null : cookie.getValue();
	}

	/** Cookie на год для всего приложения. */
	public static void addCookie(String name, String value) {
		Map<String, Object> properties = new HashMap<>();
		properties.put("maxAge", COOKIE_MAX_AGE);
		// The path is the context path plus a trailing slash, for example "/app/" for the context
		// "/app" and "/" for the root context, so the cookie is sent for every page of the
		// application.
		properties.put("path", external().getRequestContextPath() + "/");
		external().addResponseCookie(name, value, properties);
	}

	public static void executeScript(String script) {
		PrimeFaces.current().executeScript(script);
	}

	/** Обновление всей страницы после ajax-запроса. */
	public static void updateFullPage() {
		// A non-ajax request renders the whole page anyway, so no update is queued for it.
		if (FacesContext.getCurrentInstance().getPartialViewContext().isAjaxRequest()) {
			PrimeFaces.current().ajax().update("@all");
		}
	}

	public static void update(UIComponent component) {
		PrimeFaces.current().ajax().update(component.getClientId());
	}

	/** Перенаправление на страницу приложения, например "/passwordChange.xhtml". */
	public static void redirectToPage(String page) {
		try {
			// page must start with a slash because it is appended directly to the context path; an
			// IOException is rethrown as an unchecked exception.
			external().redirect(external().getRequestContextPath() + page);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Выход пользователя и переход на страницу входа. */
	public static void logout() {
		HttpServletRequest request = (HttpServletRequest) external().getRequest();
		try {
			// A failed container logout is only logged, so the session is still invalidated and
			// the redirect still happens.
			request.logout();
		} catch (ServletException e) {
			LOG.log(Level.WARNING, "Logout error", e);
		}
		// getSession(false) avoids creating a new session only to invalidate it.
		HttpSession session = request.getSession(false);
		if (session != null) {
			session.invalidate();
		}
		redirectToPage(LOGIN_PAGE);
	}

	/** Показывает ошибку как logError(exception); заданный summary показывается сообщением вместо нее. */
	public static void logError(String summary, String detail, Throwable exception) {
		// With a null summary the exception decides how the error is shown; otherwise only summary
		// and detail become a message, and the exception itself is neither shown nor logged.
		if (summary == null) {
			logError(exception);
		} else {
			addMessage(FacesMessage.SEVERITY_ERROR, summary, detail);
		}
	}

	/**
	 * Показывает ошибку: ошибка бизнес-логики - сообщением на текущей странице, любая другая -
	 * страницей ошибки со стеком вызовов (#{pfExceptionHandler.formattedStackTrace}).
	 */
	public static void logError(Throwable exception) {
		// Walks the cause chain and stops on an exception that is its own cause; the first
		// BusinessLogicException anywhere in the chain wins, so a wrapper around one still shows
		// only the business message.
		for (Throwable cause = exception; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
			if (cause instanceof BusinessLogicException) {
				addMessage(FacesMessage.SEVERITY_ERROR, cause.getMessage(), null);
				return;
			}
		}
		FacesContext context = FacesContext.getCurrentInstance();
		StringWriter trace = new StringWriter();
		// Full text of the outer exception's stack trace, causes included.
		exception.printStackTrace(new PrintWriter(trace));
		ExceptionInfo info = new ExceptionInfo();
		info.setException(exception);
		info.setType(exception.getClass().getName());
		info.setMessage(PbAbstractRuntimeException.obtainCause(exception).getMessage());
		info.setStackTrace(exception.getStackTrace());
		info.setTimestamp(new Date());
		// Escapes "<" so the trace shows as text, and turns each LF or CRLF line ending into
		// "<br/>" for display in HTML.
		info.setFormattedStackTrace(trace.toString().replace("<", "&lt;").replaceAll("\\r?\\n", "<br/>"));
		// Stored under the attribute name that PrimeFaces' ExceptionInfo defines, so the error
		// page can read it.
		context.getAttributes().put(ExceptionInfo.ATTRIBUTE_NAME, info);
		// Replaces the current view with a new error page view; renderResponse below skips the
		// remaining phases and renders that view.
		context.setViewRoot(context.getApplication().getViewHandler().createView(context, ERROR_PAGE));
		// An ajax response would otherwise render only the requested ids; if the context is a
		// PfPartialViewContext with renderFormInsteadOfWholePage set, renderAll becomes an update
		// of the content form instead.
		if (context.getPartialViewContext().isAjaxRequest()) {
			context.getPartialViewContext().setRenderAll(true);
		}
		context.renderResponse();
	}

	public static void addMessage(FacesMessage.Severity severity, String summary) {
		addMessage(severity, summary, null);
	}

	/** Открывает диалог PrimeFaces по его widgetVar. */
	public static void showDialog(String widgetVar) {
		executeScript("PF('" + widgetVar + "').show()");
	}

	/** Перерисовка содержимого страницы после ajax-запроса. */
	public static void updatePage() {
		if (FacesContext.getCurrentInstance().getPartialViewContext().isAjaxRequest()) {
			PrimeFaces.current().ajax().update(CONTENT_FORM);
		}
	}

	/** Переход по результату навигации (узел потока, идентификатор потока или представления). */
	public static void handleNavigation(String outcome) {
		FacesContext context = FacesContext.getCurrentInstance();
		// An empty fromAction leaves the navigation handler to resolve the outcome by itself.
		context.getApplication().getNavigationHandler().handleNavigation(context, "", outcome);
	}

	public static void addMessage(FacesMessage message) {
		// A null client id makes the message global rather than tied to a component.
		FacesContext.getCurrentInstance().addMessage(null, message);
	}

	public static void addMessage(FacesMessage.Severity severity, String summary, String detail) {
		addMessage(new FacesMessage(severity, summary, detail));
	}

	public static Object getELValue(String expression) {
		FacesContext context = FacesContext.getCurrentInstance();
		ELContext elContext = context.getELContext();
		// The expression must use the full #{...} syntax; it is evaluated as Object, with no
		// conversion.
		return context.getApplication().getExpressionFactory()
				.createValueExpression(elContext, expression, Object.class).getValue(elContext);
	}
}
