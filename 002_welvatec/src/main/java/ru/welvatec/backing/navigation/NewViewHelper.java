/*
 * Keeps a queue of NewViewTarget objects in an attribute of the HTTP session. Each NewViewHelper
 * is a short-lived wrapper around one session and holds no state of its own. Helpers made on
 * different requests of the same session therefore see one queue. Targets are added at the tail,
 * peeked at the tail and taken from the head.
 */
package ru.welvatec.backing.navigation;

import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.HttpSession;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Очередь представлений к открытию, хранимая в HTTP-сессии.
 */
public class NewViewHelper {
	private static final String ATTR = "pb.newViewTargets";

	private final HttpSession session;

	private NewViewHelper(HttpSession session) {
		this.session = session;
	}

	public static NewViewHelper getInstance(HttpSession session) {
		return new NewViewHelper(session);
	}

	public static NewViewHelper getInstance() {
		// Creates the HTTP session if none exists, so this form needs a current FacesContext.
		return getInstance((HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true));
	}

	@SuppressWarnings("unchecked")
	private Deque<NewViewTarget> targets() {
		// Looking up or creating the deque under a lock on the session object keeps two callers
		// holding that object from each storing their own deque.
		synchronized (session) {
			Deque<NewViewTarget> targets = (Deque<NewViewTarget>) session.getAttribute(ATTR);
			if (targets == null) {
				targets = new ArrayDeque<>();
				session.setAttribute(ATTR, targets);
			}
			return targets;
		}
	}

	public void putTarget(NewViewTarget target) {
		targets().addLast(target);
	}

	/** Последнее поставленное в очередь представление без удаления или null. */
	public NewViewTarget obtainLastTarget() {
		return targets().peekLast();
	}

	/** Первое представление из очереди (с удалением) или null. */
	public NewViewTarget pollTarget() {
		return targets().pollFirst();
	}
}
