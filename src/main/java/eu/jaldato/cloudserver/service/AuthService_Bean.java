/*
 * Tells the Quarkus ArC container how to build the application-scoped AuthService and how to hand
 * it out. The constructor keeps one supplier per dependency and builds the bean's type set.
 * create() resolves AgentService, AgentConfigService and Mapper in that order, passes them to the
 * AuthService constructor, and only then injects the secret String field, so that field is still
 * unset while the AuthService constructor runs. get(CreationalContext) returns a single lazily
 * made client proxy rather than the instance, and equality rests on a fixed identifier string.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.helper.Mapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * This class represents a CDI bean.
 */
public
class AuthService_Bean implements InjectableBean, Supplier {

    /**
     * Bean types, AuthService and Object, used for lookup; wrapped as unmodifiable in the
     * constructor so callers of getTypes() cannot change it.
     */
    private final Set types;

    /**
     * Filled on first use by proxy(); volatile so a proxy stored by one thread is visible to the
     * others.
     */
    private volatile AuthService_ClientProxy proxy;

    /**
     * Reads the field once into a local, makes a proxy only when none is stored yet, and returns
     * it, so later calls get the stored proxy.
     */
    private AuthService_ClientProxy proxy() {
      AuthService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
        proxy = new AuthService_ClientProxy(this);
        this.proxy = proxy;
      }
      return proxy;
    }

    /**
     * After construction this holds an injection-point provider for the secret field, not the raw
     * supplier passed as the first argument.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier/*<eu.jaldato.cloudserver.service.AgentService>*/ injectProviderSupplier2;

    private final Supplier/*<eu.jaldato.cloudserver.service.AgentConfigService>*/ injectProviderSupplier3;

    private final Supplier/*<eu.jaldato.cloudserver.helper.Mapper>*/ injectProviderSupplier4;

    public AuthService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            // qualifiers of the injection point
            Set qualifiers1 = new HashSet();
            // The qualifier names the config property to read; an equal literal also goes into the
            // field's annotation set below, next to the Inject literal.
            qualifiers1.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.jwt.secret"));
            // annotations declared on the injected field
            Set annotations1 = new HashSet();
            annotations1.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.jwt.secret"));
            annotations1.add(InjectLiteral.INSTANCE);

            // The Field and its String type let the provider describe the exact injection point; a
            // missing field or class fails construction through rethrow below.
            Field secretField = Reflections.findField(AuthService.class, "secret");
            Class stringClass = Class.forName("java.lang.String", true, cl);
            CurrentInjectionPointProvider injectionPointProvider1 = new CurrentInjectionPointProvider(this, injectProviderSupplier1, (Type) stringClass, qualifiers1, annotations1, (Member) secretField, -1);
            // FixedValueSupplier returns the same provider on each get(), so every create() reuses
            // this one injection-point description.
            this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider1);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.injectProviderSupplier4 = injectProviderSupplier4;
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("eu.jaldato.cloudserver.service.AuthService", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Any Throwable, including the checked ClassNotFoundException that Class.forName can
            // throw, leaves unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Compared by equals(); two bean objects reporting this identifier are treated as the same
     * bean.
     */
    public String getIdentifier() {
        return "861a43884150f1cee0a8610df14180dab76fdacd";
    }

    /**
     * Supplies this bean itself.
     */
    public Object get() {
        return this;
    }

    public AuthService create(CreationalContext creationalContext) {

            // Each dependency takes the same three steps: get the provider from its supplier, open
            // a child creational context under the caller's, and ask the provider for the object,
            // so what it creates belongs to this creation.
            Object injectedReference1 = injectProviderSupplier2.get();
            CreationalContextImpl creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference1, creationalContext);
            Object instance2 = ((InjectableReferenceProvider) injectedReference1).get(creationalContext2);

            Object injectedReference3 = injectProviderSupplier3.get();
            CreationalContextImpl creationalContext4 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference3, creationalContext);
            Object instance4 = ((InjectableReferenceProvider) injectedReference3).get(creationalContext4);

            Object injectedReference5 = injectProviderSupplier4.get();
            CreationalContextImpl creationalContext6 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference5, creationalContext);
            Object instance6 = ((InjectableReferenceProvider) injectedReference5).get(creationalContext6);

        // Suppliers 2, 3 and 4 must yield AgentService, AgentConfigService and Mapper in that
        // order, or these casts throw ClassCastException.
        AuthService instance = new AuthService((AgentService) instance2, (AgentConfigService) instance4, (Mapper) instance6);
        // Field injection
            try {
                // Field injection runs after the constructor has returned, so nothing in the
                // AuthService constructor can see the secret value.
                Object injectedReference7 = injectProviderSupplier1.get();
                CreationalContextImpl creationalContext8 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference7, creationalContext);
                instance.secret = (String) ((InjectableReferenceProvider) injectedReference7).get(creationalContext8);
            } catch (RuntimeException e) {
                // Only a RuntimeException is wrapped, with a message naming the field; errors pass
                // through unwrapped.
                throw new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.service.AuthService.secret", e);
            }

        return instance;
    }

    /**
     * Returns the client proxy, creating it if necessary.
     */
    public AuthService get(CreationalContext creationalContext) {
        // Callers receive the proxy, never the object built by create(); the proxy finds the
        // instance on each call, and the parameter is not used.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return AuthService.class;
    }

    /**
     * Identity first, then null, then an identifier comparison with any InjectableBean; objects of
     * any other type are never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "861a43884150f1cee0a8610df14180dab76fdacd".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A constant that depends on no state, so two objects of this class always hash alike.
        return -637185021;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
