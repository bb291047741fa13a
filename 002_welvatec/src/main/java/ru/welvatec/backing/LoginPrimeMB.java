/*
 * Request-scoped JSF bean behind the login page and logout action. The constructor looks up the
 * EJBs it needs and, when the session holds link parameters, prefills the username from them.
 * doLogin runs the browser check, then the empty-field check, then reallyDoLogin. reallyDoLogin
 * refuses logins while the application is blocked or in technological mode, authenticates through
 * the application context, records the attempt in the security log, and copies link parameters and
 * the last navigation target into the session in place after login. Every refusal goes through
 * cancelLogin, which clears the password and adds a global error message. The logo, favicon and
 * alt-text getters each read their option lazily and keep it for the rest of the request.
 */
package ru.welvatec.backing;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbSystem.PbSystemData;
import ru.welvatec.PbSystemUtils;
import ru.welvatec.PbTechnologicalMode;
import ru.welvatec.SchemeConfig;
import ru.welvatec.backing.navigation.NewViewHelper;
import ru.welvatec.backing.navigation.NewViewTarget;
import ru.welvatec.entity.Glossary;
import ru.welvatec.exception.PbAbstractRuntimeException;
import ru.welvatec.log.security.SecurityLogController;
import ru.welvatec.log.security.SecurityLogSessionParameters;
import ru.welvatec.log.security.SecurityLogUserStatus;
import ru.welvatec.mail.MailSender;
import ru.welvatec.mail.UrlParams;
import ru.welvatec.security.PbUserController;
import ru.welvatec.servlet.LogoServlet;
import ru.welvatec.system.LinkParamsFilter;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.PbPublicAuthException;
import ru.welvatec.system.PbSessionContext;
import ru.welvatec.system01.PbMainSingleton;

@Named
@RequestScoped
public class LoginPrimeMB {

    protected static final Logger logger = Logger.getLogger(LoginPrimeMB.class.getName());
    /**
     * Looked up in the constructor; because the bean is request-scoped, every request gets a new
     * set of references.
     */
    private final PbUserController ejbUserContr;
    private final PbMainSingleton ejbPbMainSingleton;
    private final SecurityLogController ejbSecurityLog;
    private final MailSender ejbMailSender;
    private final PbApplicationContext appContext;

    /**
     * Read only by calcLogoUrl, to pick dark-theme or light-theme logo settings.
     */
    @Inject
    private PbSessionContext sessionContext;

    private String username;
    private String password;
    private String webSiteUrl;
    private String logoUrl;
    private String logoMainPageUrl;
    private String logoAlt;
    private String faviconUrl;

    public LoginPrimeMB() {
        ejbUserContr = PbBeanUtils.lookupEjb(PbUserController.class);
        ejbPbMainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);
        ejbSecurityLog = PbBeanUtils.lookupEjb(SecurityLogController.class);
        ejbMailSender = PbBeanUtils.lookupEjb(MailSender.class);
        appContext = PbApplicationContext.getCurrent();

        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        // getSession() with no argument creates a session if none exists, so the attribute lookup
        // always has a session to read from.
        String parsStr = (String) request.getSession().getAttribute(LinkParamsFilter.ATTR_LINK_PARAMS);
        if (parsStr != null) {

            MailSender ejbMail = PbBeanUtils.lookupEjb(MailSender.class);
            UrlParams pars = ejbMail.obtainParsFromQueryStr(parsStr);
            // Prefills the login form with the user code carried in the link parameters; the
            // password is left for the user to enter.
            username = pars.getUserCode();
        }
    }

    /**
     * Returns null after a failed check, which makes JSF show the same view again along with the
     * queued messages.
     */
    public String doLogin() {

        if (!checkIE()) {
            return null;
        }

        if (!checkCredentials()) {
            return null;
        }

        return reallyDoLogin();
    }

    protected boolean checkIE() {

        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        String userAgent = request.getHeader("user-agent");
        // Case-sensitive match anywhere in the header; for example "Mozilla/5.0 (Windows NT 10.0;
        // Trident/7.0; rv:11.0)" matches through "Trident".
        if (userAgent.matches("^.*(MSIE|Trident|Edge).*$")) {
            // это Microsoft IE
            FacesContext ctx = FacesContext.getCurrentInstance();
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Internet Explorer не поддерживается",
                    "Internet Explorer не поддерживается");
            ctx.addMessage(null, msg);
            setPassword(null);
            return false;
        } else {
            return true;
        }
    }

    protected boolean checkCredentials() {

        FacesContext ctx = FacesContext.getCurrentInstance();
        // Only null is rejected here; an empty string passes and reaches authentication.
        if (username == null) {
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Ошибка аутентификации: ",
                    "Имя пользователя не заполнено");
            ctx.addMessage(null, msg);
            setPassword(null);
            return false;
        }

        // The password is not cleared in this branch because it is already null.
        if (password == null) {
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Ошибка аутентификации: ",
                    "Пароль не заполнен");
            ctx.addMessage(null, msg);
            return false;
        }
        return true;
    }

    /**
     * Public, so callers can reach it directly and skip the browser and empty-field checks that
     * doLogin performs first.
     */
    public String reallyDoLogin() {

        FacesContext ctx = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) ctx.getExternalContext().getRequest();

        // The session is captured before authentication because the login may replace it; the link
        // parameters and last target are read now so they can be copied into the new session.
        HttpSession sessionBeforeLogin = request.getSession(false);
        String queryString = (String) sessionBeforeLogin.getAttribute(LinkParamsFilter.ATTR_LINK_PARAMS);
        NewViewTarget lastTarget = NewViewHelper.getInstance(sessionBeforeLogin).obtainLastTarget();

        try {
            // Trim username on server side
            String clearUsername = ejbUserContr.clearUserName(username);

            // Checked before any credentials are tested, so no user can log in while the
            // application is blocked.
            if (appContext.isApplicationLoginBlocked()) {
                return cancelLogin(
                        "Приложение заблокировано для пользователей.",
                        appContext.obtainApplicationLoginBlockReason(),
                        ctx);
            }

            // In technological mode only admins may log in; everyone else gets a refusal, and no
            // authentication is attempted.
            if (PbTechnologicalMode.isOn() && !appContext.isAdmin(username)) {
                return cancelLogin(
                        "Вход не возможен.",
                        "Приложение находится в технологическом режиме.",
                        ctx);
            }

            // Authenticates only when the trimmed name differs from the current user code. If that
            // user is already logged in, the password is not checked again, yet the attempt is
            // still recorded as successful below. Any other non-anonymous user is logged out
            // first.
            if (!clearUsername.equals(appContext.obtainCurrentUserCode())) {

                if (!appContext.isCurrentUserAnonymous()) {
                    appContext.logout();
                }

                appContext.login(clearUsername, password);

                ejbPbMainSingleton.registerLogin(request);

                warnAdminOnSessionLimit();

                // A login that must be followed by a password change is not logged as a success
                // here.
                if (!ejbUserContr.isCurrentUserPasswordShouldBeChanged()) {
                    ejbSecurityLog.logLoginSuccess();
                }
            }

            // Recorded on both paths, including the one where the same user was already logged in.
            ejbUserContr.registerLoginAttempt(appContext.obtainCurrentUserId(), true);

            HttpSession sessionAfterLogin = request.getSession(false);
            // Compares by reference: a new session object means authentication replaced the
            // session. A null queryString is still set, which under the servlet API removes the
            // attribute.
            if (sessionAfterLogin != sessionBeforeLogin) {
                // LoanAppViewerUrlParams existed before authentication => it must survive!
                sessionAfterLogin.setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, queryString);
                if (lastTarget != null) {
                    NewViewHelper.getInstance(sessionAfterLogin).putTarget(lastTarget);
                }
            }

            // Redirects to the main page with the pb-login flag after any successful pass through
            // the steps above.
            return "/secured/main.xhtml?faces-redirect=true&pb-login=true";

        } catch (Throwable ex) {
            // Failures to load BackingBeanScopeProviderImpl are rethrown
            if (!(ex instanceof ClassNotFoundException || ex instanceof NoClassDefFoundError)
                    || !ex.getMessage().contains("BackingBeanScopeProviderImpl")) {

                logger.log(Level.WARNING, "Ошибка аутентификации", ex);

                // Trimmed again because the value computed inside try is out of scope here. The
                // log entry gets the username as entered, while the session parameters are built
                // from the trimmed one.
                String clearUsername = ejbUserContr.clearUserName(username);
                String error = PbAbstractRuntimeException.obtainCause(ex).getMessage();
                SecurityLogSessionParameters sessionParameters = buildSessionParametersLoginFailed(request, clearUsername);
                ejbSecurityLog.logLoginFailed(username, sessionParameters, error);

                // A failed attempt is counted only when the name matches a USER glossary record;
                // unknown names are only written to the security log.
                if (sessionParameters.getUserId() != null) {
                    ejbUserContr.registerLoginAttempt(sessionParameters.getUserId(), false);
                }

                String message;
                // Only a PbPublicAuthException has its own message shown to the user; every other
                // failure shows the generic authentication-error text.
                if (ex instanceof PbPublicAuthException) {
                    message = ex.getMessage();
                } else {
                    message = "Ошибка аутентификации";
                }
                return cancelLogin(
                        message,
                        "Обратитесь к администратору.",
                        ctx);
            } else {
                // Wrapped in a RuntimeException so the class-loading failure goes up to the caller
                // instead of becoming a login message.
                throw new RuntimeException("???", ex);
            }
        }
    }

    /**
     * Emails the admin when the session count comes within the configured distance of the limit;
     * for example a distance of 5, a limit of 100 and 95 sessions sends (95 + 5 >= 100), while 94
     * sessions do not. A null distance turns the warning off. Any exception is only logged, so the
     * warning can never fail a login.
     */
    private void warnAdminOnSessionLimit() {
        try {
            Integer maxSessionWarningDistance = obtainMaxSessionWarningDistance();
            long maxSessionsAllowed = appContext.getMaxAllowedSession();
            long sessionsCount = appContext.countSessions();
            if (maxSessionWarningDistance != null && sessionsCount + maxSessionWarningDistance >= maxSessionsAllowed) {
                String subject = "Приближение к лимиту количества рабочих мест ДемоСофт.Клиент";
                String msg = subject +
                        "\r\nДоступно: " + maxSessionsAllowed +
                        "\r\nИспользуется: " + sessionsCount +
                        "\r\n" + PbSystemUtils.formHostNameForNotification();
                ejbMailSender.sendEmailAdminNewTransactionWithCheckLimit(subject, msg, "SessionLimitWarning", null, false);
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Ошибка отправки сообщения администратору", ex);
        }
    }

    /**
     * Returns null for a blank, negative or non-numeric option, for example "-1" or "abc"; "3"
     * gives 3, and "0" warns only once the count reaches the limit.
     */
    private Integer obtainMaxSessionWarningDistance() {
        String maxSessionWarningDistanceOption = GlossaryService.obtainGeneralOptionVal("MAX_SESSION_WARNING_DISTANCE");
        if (StringUtils.isBlank(maxSessionWarningDistanceOption)) {
            return null;
        }
        try {
            int ret = Integer.parseInt(maxSessionWarningDistanceOption);
            return ret < 0 ? null : ret;
        } catch (NumberFormatException e) {
            logger.log(Level.WARNING, "Некорректное значение в настройке MAX_SESSION_WARNING_DISTANCE", e);
            return null;
        }
    }

    /**
     * Always returns null so callers can write return cancelLogin(...) and stay on the login view.
     * The message has no client id, so it is shown as a global message.
     */
    private String cancelLogin(String summary, String detail, FacesContext ctx) {
        setPassword(null);
        FacesMessage msg = new FacesMessage(
                FacesMessage.SEVERITY_ERROR,
                summary,
                detail);
        ctx.addMessage(null, msg);
        return null;
    }

    /**
     * userId is null when there is no USER glossary record for the name. The other values come
     * from the request's remote and local addresses, and the port int is autoboxed.
     */
    private SecurityLogSessionParameters buildSessionParametersLoginFailed(HttpServletRequest request,
                                                                           String username) {
        Long userId = Optional.ofNullable(GlossaryService.findOrNull("USER", username))
                .map(Glossary::getId)
                .orElse(null);
        SecurityLogUserStatus userStatus = SecurityLogSessionParameters.obtainUserStatus(username);

        String userHost = request.getRemoteHost();
        String userIp = request.getRemoteAddr();
        String appHost = request.getLocalName();
        String appIp = request.getLocalAddr();
        Integer appPort = request.getLocalPort();

        return new SecurityLogSessionParameters(userId, userStatus, userHost, userIp, appHost, appIp, appPort);
    }

    /**
     * Checks the user who is already authenticated through ejbPbMainSingleton.isAdmin, unlike
     * reallyDoLogin, which checks by username. For a non-admin it logs out and invalidates the
     * session before adding the message.
     */
    protected boolean checkTechnologicalMode() throws ServletException {
        if (PbTechnologicalMode.isOn() && !ejbPbMainSingleton.isAdmin()) {

            HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
            request.logout();
            request.getSession(false).invalidate();
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Вход не возможен:", "Приложение находится в технологическом режиме");
            FacesContext.getCurrentInstance().addMessage(null, msg);
            setPassword(null);
            return false;
        } else {
            return true;
        }
    }

    public String doLogout() {

        reallyDoLogout();

        // Navigation outcome returned whether or not the logout steps below succeeded.
        return "logoutSuccess";
    }

    protected void reallyDoLogout() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) ctx.getExternalContext().getRequest();
        HttpSession session = (HttpSession) ctx.getExternalContext().getSession(false);

        // Logs the user out first, then invalidates the session. An IllegalStateException, such as
        // one from an already-invalidated session, is only logged; a ServletException is also
        // shown to the user.
        try {
            // logout user from the application
            request.logout();
            // invalidate current http session
            session.invalidate();
        } catch (IllegalStateException e) {
            logger.log(Level.WARNING, "Logout error", e);
        } catch (ServletException e) {
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Не удалось выйти.",
                    "Ошибка: " + e.getMessage());
            ctx.addMessage(null, msg);
            logger.log(Level.WARNING, "Logout error", e);
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Cached for one request only; if the option returns null, each call asks GlossaryService
     * again.
     */
    public String getWebSiteUrl() {
        if (webSiteUrl == null) {
            webSiteUrl = GlossaryService.obtainGeneralOptionVal("LogoWeb");
        }

        return webSiteUrl;
    }

    public String getLogoUrl() {
        if (logoUrl == null) {
            // Both defaults are "logo", so the theme changes only which setting is read, not the
            // built-in fallback file.
            logoUrl = calcLogoUrl("PATH_LOGO", "PATH_LOGO_DARK", "logo", "logo");
        }
        return logoUrl;
    }

    public String getLogoMainPageUrl() {
        if (logoMainPageUrl == null) {
            logoMainPageUrl = calcLogoUrl("PATH_LOGO_MAIN_PAGE", "PATH_LOGO_MAIN_PAGE_DARK", "logo_MainPage", "logo_MainPage");
        }
        return logoMainPageUrl;
    }

    public String getFaviconUrl() {
        if (faviconUrl == null) {
            faviconUrl = LogoServlet.obtainUrlFavicon();
        }
        return faviconUrl;
    }

    public String getLogoAlt() {
        if (logoAlt == null) {
            logoAlt = GlossaryService.obtainGeneralOptionVal("LogoFileAlt");
        }

        return logoAlt;
    }

    /**
     * Delegates entirely to the application context; this bean adds no checks.
     */
    public void tryAutoLogin() {

        appContext.tryAutoLogin();
    }

    /**
     * A configured path for the current theme's setting is turned into a LogoServlet source.
     * Otherwise MFO mode picks logoMfo.png, scheme four picks a PNG under images, and any other
     * case picks an SVG. For example, "logo_MainPage" with neither mode on gives
     * "/resources/svg/logo_MainPage.svg".
     */
    private String calcLogoUrl(String settingLight, String settingDark, String defaultLight, String defaultDark) {

        String setting;
        String defaultLogo;

        if (sessionContext.getIsBlackTheme()) {
            setting = settingDark;
            defaultLogo = defaultDark;
        } else {
            setting = settingLight;
            defaultLogo = defaultLight;
        }

        String logoPath = GlossaryService.obtainGeneralOptionVal(setting);
        if (StringUtils.isNotBlank(logoPath)) {
            return LogoServlet.formSrc(logoPath);
        } else {
            return PbSystemData.getMfoMode() ? "/resources/images/logoMfo.png" :
                    (SchemeConfig.isSchemeFour() ? "/resources/images/" + defaultLogo + ".png" : "/resources/svg/" + defaultLogo + ".svg");
        }
    }

}
