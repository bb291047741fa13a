/*
 * Wraps a JAX-RS response so that reading the entity as a JAXB-mapped class works for XML bodies.
 * All readEntity overloads and getEntity funnel into one private method, which chooses between the
 * raw stream, JAXB unmarshalling of the body text, and the wrapped response's own reader. Every
 * other member delegates to the wrapped response unchanged.
 */
package ru.welvatec.rc.impl;

import jakarta.ws.rs.core.EntityTag;
import jakarta.ws.rs.core.GenericType;
import jakarta.ws.rs.core.Link;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.NewCookie;
import jakarta.ws.rs.core.Response;
import jakarta.xml.bind.JAXB;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import ru.welvatec.rc.PbRestUtils;

/**
 * Фасад к JAX-RS {@link jakarta.ws.rs.core.Response}, с реализацией нужных методов.
 */
public class PbRestResponse extends Response {

    /**
     * Owns the HTTP body; reading or closing through this wrapper acts on it.
     */
    private final Response wrapped;

    public PbRestResponse(Response wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getStatus() {
        return wrapped.getStatus();
    }

    @Override
    public StatusType getStatusInfo() {
        return wrapped.getStatusInfo();
    }

    @Override
    public Object getEntity() {
        // Passes Object.class, which the InputStream check in the private readEntity catches, so
        // getEntity reads straight from the wrapped response without buffering or JAXB.
        return readEntity(Object.class);
    }

    @Override
    public <T> T readEntity(Class<T> entityType) {
        return readEntity(entityType, response -> response.readEntity(entityType));
    }

    @Override
    public <T> T readEntity(GenericType<T> entityType) {
        // Only the raw type steers the XML branch: a collection, such as GenericType<List<Foo>>,
        // is left to the client's JAXB collection reader, which reads the element list.
        return readEntity(entityType.getRawType(), response -> response.readEntity(entityType));
    }

    @Override
    public <T> T readEntity(Class<T> entityType, Annotation[] annotations) {
        // The annotations reach only the wrapped reader; the JAXB branch ignores them.
        return readEntity(entityType, response -> response.readEntity(entityType, annotations));
    }

    @Override
    public <T> T readEntity(GenericType<T> entityType, Annotation[] annotations) {
        return readEntity(entityType.getRawType(), response -> response.readEntity(entityType, annotations));
    }

    private <T> T readEntity(Class<?> entityRawType, Function<Response, T> readFunction) {
        // True for InputStream and for any supertype such as Object. These types skip buffering,
        // so the body is not loaded into memory and the caller gets the unbuffered stream.
        if (entityRawType.isAssignableFrom(InputStream.class)) {
            return readFunction.apply(wrapped);
        }
        // Buffering keeps the body in memory, so it can be read again after this call, for example
        // as text after a JAXB parse fails.
        wrapped.bufferEntity();
        // Types assignable from String, such as String, CharSequence or Object, get the XML text
        // as is instead of a JAXB object. A collection is no JAXB root element: it is read by
        // readFunction, whose generic type names the elements.
        if (PbRestUtils.isXml(wrapped.getMediaType()) && !entityRawType.isAssignableFrom(String.class)
                && !Collection.class.isAssignableFrom(entityRawType)) {
            // For example, an application/xml body read as Foo.class is taken as a String and
            // handed to JAXB.unmarshal for Foo. The cast to T is unchecked, so the raw type must
            // match T.
            try (StringReader reader = new StringReader(wrapped.readEntity(String.class))) {
                return (T) JAXB.unmarshal(reader, entityRawType);
            }
        }
        // Reached for non-XML media types, String-compatible types and collections; here the
        // wrapped response applies its own readers with the full generic type.
        return readFunction.apply(wrapped);
    }

    @Override
    public boolean hasEntity() {
        return wrapped.hasEntity();
    }

    @Override
    public boolean bufferEntity() {
        return wrapped.bufferEntity();
    }

    @Override
    public MediaType getMediaType() {
        return wrapped.getMediaType();
    }

    @Override
    public Locale getLanguage() {
        return wrapped.getLanguage();
    }

    @Override
    public int getLength() {
        return wrapped.getLength();
    }

    @Override
    public Set<String> getAllowedMethods() {
        return wrapped.getAllowedMethods();
    }

    @Override
    public Map<String, NewCookie> getCookies() {
        return wrapped.getCookies();
    }

    @Override
    public EntityTag getEntityTag() {
        return wrapped.getEntityTag();
    }

    @Override
    public Date getDate() {
        return wrapped.getDate();
    }

    @Override
    public Date getLastModified() {
        return wrapped.getLastModified();
    }

    @Override
    public URI getLocation() {
        return wrapped.getLocation();
    }

    @Override
    public Set<Link> getLinks() {
        return wrapped.getLinks();
    }

    @Override
    public boolean hasLink(String relation) {
        return wrapped.hasLink(relation);
    }

    @Override
    public Link getLink(String relation) {
        return wrapped.getLink(relation);
    }

    @Override
    public Link.Builder getLinkBuilder(String relation) {
        return wrapped.getLinkBuilder(relation);
    }

    @Override
    public MultivaluedMap<String, Object> getMetadata() {
        return wrapped.getMetadata();
    }

    @Override
    public MultivaluedMap<String, String> getStringHeaders() {
        return wrapped.getStringHeaders();
    }

    @Override
    public String getHeaderString(String name) {
        return wrapped.getHeaderString(name);
    }

    /**
     * Releases the wrapped response; the typed invoke methods of PbRestInvocationBuilder call this
     * through try-with-resources once the entity is read.
     */
    @Override
    public void close() {
        wrapped.close();
    }

}
