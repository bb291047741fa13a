/*
 * Implements the project's REST client on top of one Jersey Client, which is configured once from
 * a PbRestClientConfig. The constructor sets the timeouts, payload logging, an optional Jackson
 * mapper and optional multipart support, and most later Client methods delegate to that client.
 * Targets are wrapped in the inner Target class, which wraps again every WebTarget it derives.
 * Every request builder, whether it comes from a Target or from invocation(Link), becomes a
 * PbRestInvocationBuilder. The property and register methods on both wrappers change the wrapped
 * object but return the wrapper, so fluent chains never fall back to Jersey's own objects.
 */
package ru.welvatec.rc.impl.jersey;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.Invocation;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.Configuration;
import jakarta.ws.rs.core.Link;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.ext.ContextResolver;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.logging.LoggingFeature;
import org.glassfish.jersey.media.multipart.MultiPartFeature;

import ru.welvatec.rc.PbRestClient;
import ru.welvatec.rc.PbRestClientConfig;
import ru.welvatec.rc.impl.PbRestInvocationBuilder;

/**
 * REST-клиент на основе клиента Jersey. Все построители запросов оборачиваются в
 * {@link PbRestInvocationBuilder}, запросы и ответы пишутся в логгер конфигурации на уровне FINE.
 */
public class PbRestClientJersey implements PbRestClient {

    /**
     * The single Jersey client; every target and invocation this wrapper hands out comes from it.
     */
    private final Client client;

    public PbRestClientJersey(PbRestClientConfig config) {
        // Both timeouts are read as milliseconds. PAYLOAD_ANY logs bodies of any media type, and
        // each logged body is cut at loggingEntitySize bytes.
        ClientBuilder builder = ClientBuilder.newBuilder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .register(new LoggingFeature(config.getLogger(), Level.FINE, LoggingFeature.Verbosity.PAYLOAD_ANY,
                        config.getLoggingEntitySize()));
        // A null mapper means nothing Jackson-specific is registered here, and JSON is left to the
        // client's default providers.
        ObjectMapper objectMapper = config.getObjectMapper();
        if (objectMapper != null) {
            // JacksonFeature is registered together with a ContextResolver so that Jackson uses
            // the configured mapper, and its naming strategy, for every type.
            builder.register(JacksonFeature.class)
                    .register(new ContextResolver<ObjectMapper>() {
                        @Override
                        public ObjectMapper getContext(Class<?> type) {
                            // The requested type is ignored; the same mapper serves all classes.
                            return objectMapper;
                        }
                    });
        }
        // Multipart support is registered only when the configuration asks for it.
        if (config.isEnableMultipartSupport()) {
            builder.register(MultiPartFeature.class);
        }
        // The client is built once, and later register and property calls change this same client.
        this.client = builder.build();
    }

    @Override
    public void close() {
        // Closes the Jersey client; under JAX-RS, any later use of a closed client or of targets
        // taken from it fails.
        client.close();
    }

    @Override
    public WebTarget target(String uri) {
        // Each target overload lets Jersey resolve its argument and then wraps the result, so
        // requests built from it get the wrapped builder.
        return new Target(client.target(uri));
    }

    @Override
    public WebTarget target(URI uri) {
        return new Target(client.target(uri));
    }

    @Override
    public WebTarget target(UriBuilder uriBuilder) {
        return new Target(client.target(uriBuilder));
    }

    @Override
    public WebTarget target(Link link) {
        return new Target(client.target(link));
    }

    @Override
    public Invocation.Builder invocation(Link link) {
        // A Link invocation does not go through Target, so its builder is wrapped here directly.
        return new PbRestInvocationBuilder(client.invocation(link));
    }

    @Override
    public SSLContext getSslContext() {
        return client.getSslContext();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return client.getHostnameVerifier();
    }

    @Override
    public Configuration getConfiguration() {
        return client.getConfiguration();
    }

    @Override
    public Client property(String name, Object value) {
        client.property(name, value);
        // This returns the wrapper rather than the inner client's return value, so a chained
        // target(...) call still produces wrapped targets.
        return this;
    }

    @Override
    public Client register(Class<?> componentClass) {
        client.register(componentClass);
        return this;
    }

    @Override
    public Client register(Class<?> componentClass, int priority) {
        client.register(componentClass, priority);
        return this;
    }

    @Override
    public Client register(Class<?> componentClass, Class<?>... contracts) {
        client.register(componentClass, contracts);
        return this;
    }

    @Override
    public Client register(Class<?> componentClass, Map<Class<?>, Integer> contracts) {
        client.register(componentClass, contracts);
        return this;
    }

    @Override
    public Client register(Object component) {
        client.register(component);
        return this;
    }

    @Override
    public Client register(Object component, int priority) {
        client.register(component, priority);
        return this;
    }

    @Override
    public Client register(Object component, Class<?>... contracts) {
        client.register(component, contracts);
        return this;
    }

    @Override
    public Client register(Object component, Map<Class<?>, Integer> contracts) {
        client.register(component, contracts);
        return this;
    }

    /**
     * Цель запроса, у которой каждый построитель запроса обернут в {@link PbRestInvocationBuilder}.
     */
    private static class Target implements WebTarget {

        /**
         * Jersey target that this wrapper delegates to.
         */
        private final WebTarget wrapped;

        /**
         * JAX-RS path, template and parameter methods return new WebTarget instances, so each of
         * them is wrapped again below.
         */
        Target(WebTarget wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public URI getUri() {
            return wrapped.getUri();
        }

        @Override
        public UriBuilder getUriBuilder() {
            return wrapped.getUriBuilder();
        }

        @Override
        public WebTarget path(String path) {
            // Without rewrapping, a chain such as target(base).path("echo").request() would end at
            // Jersey's plain builder.
            return new Target(wrapped.path(path));
        }

        @Override
        public WebTarget resolveTemplate(String name, Object value) {
            return new Target(wrapped.resolveTemplate(name, value));
        }

        @Override
        public WebTarget resolveTemplate(String name, Object value, boolean encodeSlashInPath) {
            return new Target(wrapped.resolveTemplate(name, value, encodeSlashInPath));
        }

        @Override
        public WebTarget resolveTemplateFromEncoded(String name, Object value) {
            return new Target(wrapped.resolveTemplateFromEncoded(name, value));
        }

        @Override
        public WebTarget resolveTemplates(Map<String, Object> templateValues) {
            return new Target(wrapped.resolveTemplates(templateValues));
        }

        @Override
        public WebTarget resolveTemplates(Map<String, Object> templateValues, boolean encodeSlashInPath) {
            return new Target(wrapped.resolveTemplates(templateValues, encodeSlashInPath));
        }

        @Override
        public WebTarget resolveTemplatesFromEncoded(Map<String, Object> templateValues) {
            return new Target(wrapped.resolveTemplatesFromEncoded(templateValues));
        }

        @Override
        public WebTarget matrixParam(String name, Object... values) {
            return new Target(wrapped.matrixParam(name, values));
        }

        @Override
        public WebTarget queryParam(String name, Object... values) {
            return new Target(wrapped.queryParam(name, values));
        }

        @Override
        public Invocation.Builder request() {
            // The three request overloads are the only way from a target to an Invocation.Builder,
            // and each of them wraps its result.
            return new PbRestInvocationBuilder(wrapped.request());
        }

        @Override
        public Invocation.Builder request(String... acceptedResponseTypes) {
            return new PbRestInvocationBuilder(wrapped.request(acceptedResponseTypes));
        }

        @Override
        public Invocation.Builder request(MediaType... acceptedResponseTypes) {
            return new PbRestInvocationBuilder(wrapped.request(acceptedResponseTypes));
        }

        @Override
        public Configuration getConfiguration() {
            return wrapped.getConfiguration();
        }

        @Override
        public WebTarget property(String name, Object value) {
            wrapped.property(name, value);
            // property and register change the wrapped target's configuration in place and return
            // this wrapper to keep chains inside it.
            return this;
        }

        @Override
        public WebTarget register(Class<?> componentClass) {
            wrapped.register(componentClass);
            return this;
        }

        @Override
        public WebTarget register(Class<?> componentClass, int priority) {
            wrapped.register(componentClass, priority);
            return this;
        }

        @Override
        public WebTarget register(Class<?> componentClass, Class<?>... contracts) {
            wrapped.register(componentClass, contracts);
            return this;
        }

        @Override
        public WebTarget register(Class<?> componentClass, Map<Class<?>, Integer> contracts) {
            wrapped.register(componentClass, contracts);
            return this;
        }

        @Override
        public WebTarget register(Object component) {
            wrapped.register(component);
            return this;
        }

        @Override
        public WebTarget register(Object component, int priority) {
            wrapped.register(component, priority);
            return this;
        }

        @Override
        public WebTarget register(Object component, Class<?>... contracts) {
            wrapped.register(component, contracts);
            return this;
        }

        @Override
        public WebTarget register(Object component, Map<Class<?>, Integer> contracts) {
            wrapped.register(component, contracts);
            return this;
        }
    }
}
