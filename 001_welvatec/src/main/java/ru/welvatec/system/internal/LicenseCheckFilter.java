/*
 * Servlet filter on every request that keeps a static, periodically refreshed result of the
 * license check and uses it to end older sessions. Each request first asks for a refresh. The
 * refresh is handed to AsyncTaskSubmitter when no result exists or the last one is older than
 * CHECK_INTERVAL_MS, and the task runs LicenseService.verify and checkLimits, then stores pass or
 * fail. While the stored result is a fail, sessions older than SESSION_TIMEOUT_MS are invalidated
 * before the request continues down the chain. LicenseService clears the result through
 * resetLicenseCheck whenever it reloads the license.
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
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@WebFilter("/*")
public class LicenseCheckFilter implements Filter {

    /**
     * 599,993 ms; sessions created within this span survive a failed check.
     */
    private static final long SESSION_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(10) - 7;
    /**
     * 299,990 ms between checks.
     */
    private static final long CHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5) - 10;

    // Последний результат проверки лицензии
    private static LicenseCheckResult lastCheck;

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;

        // Асинхронно проверяем лицензию, если нужно
        refreshLicenseAsync();

        // Если последний результат — невалидная лицензия, убиваем старую сессию
        if (lastCheck != null && !lastCheck.isValid()) {
            // getSession() creates a session if none exists; a new session is close to zero age
            // and is not invalidated.
            HttpSession session = req.getSession();
            if ((System.currentTimeMillis() - session.getCreationTime()) > SESSION_TIMEOUT_MS) {
                session.invalidate();
            }
        }

        // The request always continues; invalidating the session does not stop it here.
        chain.doFilter(request, response);
    }

    /**
     * Запускает асинхронную проверку лицензии, если прошло > CHECK_INTERVAL_MS или она вообще не проверялась.
     */
    public static void refreshLicenseAsync() {
        LicenseCheckResult current = lastCheck;
        // Only the age is tested here. Several requests may submit tasks at once, and checkLicense
        // repeats the test under its lock so that only the first task does the work.
        if (current == null || (System.currentTimeMillis() - current.getCheckedAt()) > CHECK_INTERVAL_MS) {
            try {
                ((AsyncTaskSubmitter) CDI.current().select(AsyncTaskSubmitter.class).get())
                        .submit(LicenseCheckFilter::checkLicense);
            } catch (Exception ignore) {
                // Если что-то пошло не так, просто не обновляем результат.
            }
        }
    }

    private synchronized static void checkLicense() {
        LicenseCheckResult current = lastCheck;
        if (current == null || (System.currentTimeMillis() - current.getCheckedAt()) > CHECK_INTERVAL_MS) {
            LicenseService licenseService = CDI.current().select(LicenseService.class).get();
            LicenseCheckResult newCheck;

            try {
                // verify runs before checkLimits, and the first exception from either one marks
                // the result invalid.
                licenseService.verify();
                licenseService.checkLimits();
                newCheck = new LicenseCheckResult(true);
            } catch (Exception e) {
                // Лицензия недействительна или ошибка
                newCheck = new LicenseCheckResult(false);
            }

            lastCheck = newCheck;
        }
    }

    /**
     * Сбросить кэш результата проверки лицензии.
     */
    public static void resetLicenseCheck() {
        // Null makes the next request submit a fresh check; until that check finishes, no session
        // is invalidated.
        lastCheck = null;
    }
}
