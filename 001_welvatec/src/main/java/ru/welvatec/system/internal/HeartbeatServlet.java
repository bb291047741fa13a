/*
 * Answers GET /heartbeat with an empty body and the container's default status, so monitors can
 * see that the application responds; no state is read or changed.
 */
package ru.welvatec.system.internal;

import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

@WebServlet("/heartbeat")
public class HeartbeatServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) {
        // оставляем пустым
    }
}
