/*
 * Caller principal that also carries a session id and, once set, the session object and group
 * principals. The id is fixed at construction, either as given or taken from the PbSession's own
 * id. A null session leaves both the id and the session null. Session and groups stay mutable and
 * are null until their setters run.
 */
package ru.welvatec.system.internal;

import jakarta.security.enterprise.CallerPrincipal;

import java.security.Principal;
import java.util.Set;

import ru.welvatec.system.PbSession;

public class SessionCallerPrincipal extends CallerPrincipal {
    private final String sessionId;
    private PbSession session;
    private Set<Principal> groups;

    public SessionCallerPrincipal(String name, String sessionId) {
        super(name);
        this.sessionId = sessionId;
    }

    public SessionCallerPrincipal(String name, PbSession session) {
        super(name);
        if (session != null) {
            this.session = session;
            sessionId = session.getId();
        } else {
            this.session = null;
            sessionId = null;
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public PbSession getSession() {
        return session;
    }

    public void setSession(PbSession session) {
        this.session = session;
    }

    public Set<Principal> getGroups() {
        return groups;
    }

    public void setGroups(Set<Principal> groups) {
    		this.groups = groups;
    }
}
