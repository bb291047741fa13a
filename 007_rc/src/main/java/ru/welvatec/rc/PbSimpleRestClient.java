/*
 * Sends one GET or POST per call to a target built from collected path segments, query parameters,
 * headers and cookies, and returns the body only for an accepted status. The setters fill state
 * kept on this object, and each get or post replays all of it through newInvocationBuilder. A
 * second call therefore sends the same request again, plus whatever was added since. Each call
 * opens its own PbRestClient with the default configuration and closes it on return.
 */
package ru.welvatec.rc;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.Invocation;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.welvatec.rc.exception.PbRestException;

public class PbSimpleRestClient {

    private final String target;
    /**
     * Passed to WebTarget.request, so it sets the accepted response type; the body type of post
     * comes from its Entity.
     */
    private final MediaType mediaType;
    private final List<String> paths = new ArrayList<>();
    /**
     * Query parameters and headers are keyed by name, so a second call with the same name replaces
     * the first, and HashMap gives no fixed order when they are applied.
     */
    private final Map<String, Object> queryParams = new HashMap<>();
    private final Map<String, Object> headers = new HashMap<>();
    private final List<Cookie> cookies = new ArrayList<>();
    private Set<Integer> successStatusCodes = Set.of(200);

    private PbSimpleRestClient(String target, MediaType mediaType) {
        this.target = target;
        this.mediaType = mediaType;
    }

    public static PbSimpleRestClient newClient(String target, MediaType mediaType) {
        return new PbSimpleRestClient(target, mediaType);
    }

    public PbSimpleRestClient path(String path) {
        this.paths.add(path);
        return this;
    }

    public PbSimpleRestClient queryParam(String name, Object value) {
        this.queryParams.put(name, value);
        return this;
    }

    public PbSimpleRestClient header(String name, Object value) {
        this.headers.put(name, value);
        return this;
    }

    public PbSimpleRestClient cookie(Cookie value) {
        this.cookies.add(value);
        return this;
    }

    /**
     * Replaces the whole set, so successStatusCodes(200, 201) accepts exactly those two; Set.of
     * throws on duplicate or null codes.
     */
    public PbSimpleRestClient successStatusCodes(Integer... statusCodes) {
        this.successStatusCodes = Set.of(statusCodes);
        return this;
    }

    /**
     * Joins the pair with a colon and Base64-encodes it as UTF-8: user and pass give the header
     * value Basic dXNlcjpwYXNz. An earlier Authorization header is overwritten.
     */
    public PbSimpleRestClient basicAuthorization(String username, String password) {
        String userPassword = username + ":" + password;
        String userPasswordEncoded = new String(Base64.getEncoder().encode(userPassword.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        String authorization = "Basic " + userPasswordEncoded;
        return header("Authorization", authorization);
    }

    public <T> T get(Class<T> responseEntityType) {
        // The response is read inside both try blocks, so the entity is read before the response
        // and then the client are closed.
        try (Client httpClient = PbRestClient.newClient()) {
            Invocation.Builder invocationBuilder = newInvocationBuilder(httpClient);
            try (Response httpResponse = invocationBuilder.get()) {
                return readEntity(httpResponse, responseEntityType);
            }
        }
    }

    public <T> T post(Entity<?> entity, Class<T> responseEntityType) {
        try (Client httpClient = PbRestClient.newClient()) {
            Invocation.Builder invocationBuilder = newInvocationBuilder(httpClient);
            try (Response httpResponse = invocationBuilder.post(entity)) {
                return readEntity(httpResponse, responseEntityType);
            }
        }
    }

    private Invocation.Builder newInvocationBuilder(Client httpClient) {
        WebTarget webTarget = httpClient.target(target);
        // Segments are appended in the order path was called: a target ending in /api, with path a
        // and then path b, yields /api/a/b.
        for (String path : paths) {
            webTarget = webTarget.path(path);
        }
        for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
            webTarget = webTarget.queryParam(entry.getKey(), entry.getValue());
        }
        Invocation.Builder invocationBuilder = webTarget.request(mediaType);
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            invocationBuilder = invocationBuilder.header(entry.getKey(), entry.getValue());
        }
        for (Cookie cookie : cookies) {
            invocationBuilder = invocationBuilder.cookie(cookie);
        }
        return invocationBuilder;
    }

    private <T> T readEntity(Response httpResponse, Class<T> responseEntityType) {
        if (successStatusCodes.contains(httpResponse.getStatus())) {
            return httpResponse.readEntity(responseEntityType);
        }
        // On any other status the body is read as text, so it can be quoted in the PbRestException
        // message together with the status code.
        String entity = httpResponse.readEntity(String.class);
        throw new PbRestException("Ошибка при отправке запроса. Статус ответа: " + httpResponse.getStatus() + ". Тело ответа: " + entity);
    }

}
