/*
 * Wraps a JAX-RS request builder so that every synchronous call returns a PbRestResponse, whose
 * entity reading adds JAXB handling for XML bodies. Put and post bodies of an XML media type are
 * also marshalled with JAXB first. Header, cookie, accept and property setters forward to the
 * wrapped builder and hand back this wrapper, which keeps later invocation calls on the wrapper.
 * The typed overloads call the matching untyped method, read the entity and close the response
 * before returning. Deferred, asynchronous and reactive invocation are not offered.
 */
package ru.welvatec.rc.impl;

import jakarta.ws.rs.client.AsyncInvoker;
import jakarta.ws.rs.client.CompletionStageRxInvoker;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.Invocation;
import jakarta.ws.rs.client.RxInvoker;
import jakarta.ws.rs.core.CacheControl;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.GenericType;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.xml.bind.JAXB;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import ru.welvatec.rc.PbRestUtils;
import ru.welvatec.rc.exception.PbRestException;

/**
 * Фасад к JAX-RS {@link jakarta.ws.rs.client.Invocation.Builder}.
 */
public class PbRestInvocationBuilder implements Invocation.Builder {

    /**
     * Receives all forwarded settings and performs the actual HTTP calls; the wrapper keeps no
     * request state of its own.
     */
    private final Invocation.Builder wrapped;

    public PbRestInvocationBuilder(Invocation.Builder wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Invocation build(String method) {
        // Building a reusable Invocation is not offered: every build variant throws
        // UnsupportedOperationException, so callers must use the direct invoke methods such as get
        // or post.
        throw new UnsupportedOperationException();
    }

    @Override
    public Invocation build(String method, Entity<?> entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Invocation buildGet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Invocation buildDelete() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Invocation buildPost(Entity<?> entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Invocation buildPut(Entity<?> entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AsyncInvoker async() {
        // The asynchronous and reactive invokers throw as well, so every call made through this
        // wrapper blocks until the response arrives.
        throw new UnsupportedOperationException();
    }

    @Override
    public Invocation.Builder accept(String... mediaTypes) {
        // The value returned by the wrapped builder is not passed on. Returning this keeps the
        // chain on the wrapper, so a following get still yields a PbRestResponse.
        wrapped.accept(mediaTypes);
        return this;
    }

    @Override
    public Invocation.Builder accept(MediaType... mediaTypes) {
        wrapped.accept(mediaTypes);
        return this;
    }

    @Override
    public Invocation.Builder acceptLanguage(Locale... locales) {
        wrapped.acceptLanguage(locales);
        return this;
    }

    @Override
    public Invocation.Builder acceptLanguage(String... locales) {
        wrapped.acceptLanguage(locales);
        return this;
    }

    @Override
    public Invocation.Builder acceptEncoding(String... encodings) {
        wrapped.acceptEncoding(encodings);
        return this;
    }

    @Override
    public Invocation.Builder cookie(Cookie cookie) {
        wrapped.cookie(cookie);
        return this;
    }

    @Override
    public Invocation.Builder cookie(String name, String value) {
        wrapped.cookie(name, value);
        return this;
    }

    @Override
    public Invocation.Builder cacheControl(CacheControl cacheControl) {
        wrapped.cacheControl(cacheControl);
        return this;
    }

    @Override
    public Invocation.Builder header(String name, Object value) {
        wrapped.header(name, value);
        return this;
    }

    @Override
    public Invocation.Builder headers(MultivaluedMap<String, Object> headers) {
        wrapped.headers(headers);
        return this;
    }

    @Override
    public Invocation.Builder property(String name, Object value) {
        wrapped.property(name, value);
        return this;
    }

    @Override
    public CompletionStageRxInvoker rx() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T extends RxInvoker> T rx(Class<T> clazz) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Response get() {
        // Wrapping the result is what routes later readEntity calls through the XML handling of
        // PbRestResponse.
        return new PbRestResponse(wrapped.get());
    }

    @Override
    public <T> T get(Class<T> responseType) {
        // The entity is read before try-with-resources closes the response, so the caller receives
        // the result without having to close anything.
        try (Response response = get()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T get(GenericType<T> responseType) {
        try (Response response = get()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response put(Entity<?> entity) {
        // The body passes through fixEntity before it is sent; a null entity reaches the wrapped
        // put as null.
        return new PbRestResponse(wrapped.put(fixEntity(entity)));
    }

    @Override
    public <T> T put(Entity<?> entity, Class<T> responseType) {
        try (Response response = put(entity)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T put(Entity<?> entity, GenericType<T> responseType) {
        try (Response response = put(entity)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response post(Entity<?> entity) {
        // Takes the same path as put, so fixEntity may replace the entity with its JAXB-marshalled
        // XML text.
        return new PbRestResponse(wrapped.post(fixEntity(entity)));
    }

    @Override
    public <T> T post(Entity<?> entity, Class<T> responseType) {
        try (Response response = post(entity)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T post(Entity<?> entity, GenericType<T> responseType) {
        try (Response response = post(entity)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response delete() {
        return new PbRestResponse(wrapped.delete());
    }

    @Override
    public <T> T delete(Class<T> responseType) {
        try (Response response = delete()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T delete(GenericType<T> responseType) {
        try (Response response = delete()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response head() {
        return new PbRestResponse(wrapped.head());
    }

    @Override
    public Response options() {
        return new PbRestResponse(wrapped.options());
    }

    @Override
    public <T> T options(Class<T> responseType) {
        try (Response response = options()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T options(GenericType<T> responseType) {
        try (Response response = options()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response trace() {
        return new PbRestResponse(wrapped.trace());
    }

    @Override
    public <T> T trace(Class<T> responseType) {
        try (Response response = trace()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T trace(GenericType<T> responseType) {
        try (Response response = trace()) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response method(String name) {
        // Runs any HTTP method by name without a body; the typed overloads below close the
        // response in the same way as the get variants.
        return new PbRestResponse(wrapped.method(name));
    }

    @Override
    public <T> T method(String name, Class<T> responseType) {
        try (Response response = method(name)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T method(String name, GenericType<T> responseType) {
        try (Response response = method(name)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public Response method(String name, Entity<?> entity) {
        // The entity is handed to the wrapped builder unchanged, without the JAXB conversion that
        // put and post apply.
        return new PbRestResponse(wrapped.method(name, entity));
    }

    @Override
    public <T> T method(String name, Entity<?> entity, Class<T> responseType) {
        try (Response response = method(name, entity)) {
            return response.readEntity(responseType);
        }
    }

    @Override
    public <T> T method(String name, Entity<?> entity, GenericType<T> responseType) {
        try (Response response = method(name, entity)) {
            return response.readEntity(responseType);
        }
    }

    /**
     * Converts an XML-typed request body that is not yet text into an XML string; other entities
     * are returned unchanged.
     */
    private Entity<?> fixEntity(Entity<?> entity) {
        if (entity == null) {
            return null;
        }
        // isCompatible ignores media type parameters, so application/xml;charset=UTF-8 and
        // text/xml both count, and so do wildcard types.
        if (PbRestUtils.isXml(entity.getMediaType())) {
            Object requestBody = entity.getEntity();
            // A String body is taken to be XML already and a null body has nothing to marshal, so
            // both are sent as given.
            if (requestBody != null && !(requestBody instanceof String)) {
                try {
                    try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                        JAXB.marshal(requestBody, buffer);
                        // Entity.xml gives the new entity the type application/xml, so a text/xml
                        // request goes out as application/xml. The buffer is decoded with UTF-8,
                        // the charset JAXB.marshal writes by default.
                        return Entity.xml(buffer.toString(StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    // Any failure while marshalling, such as a class JAXB cannot bind, surfaces as
                    // an unchecked PbRestException with the cause attached.
                    throw new PbRestException("Ошибка при формировании xml тела запроса", e);
                }
            }
        }
        return entity;
    }

}
