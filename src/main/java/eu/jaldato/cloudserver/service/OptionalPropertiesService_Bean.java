/*
 * Tells the ArC container how to build the application-scoped OptionalPropertiesService from its
 * one DAOManager dependency. The constructor stores the supplier and builds the type set. create()
 * resolves the DAOManager under a child creational context and passes it to the constructor.
 * get(CreationalContext) returns a single lazily made client proxy, and equality rests on a fixed
 * identifier with a constant hash code.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * This class represents a CDI bean.
 */
public
class OptionalPropertiesService_Bean implements InjectableBean, Supplier {

    private final Set types;

    private volatile OptionalPropertiesService_ClientProxy proxy;

    /**
     * Makes the proxy on first call and stores it; later calls return the stored proxy.
     */
    private OptionalPropertiesService_ClientProxy proxy() {
      OptionalPropertiesService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
        proxy = new OptionalPropertiesService_ClientProxy(this);
        this.proxy = proxy;
      }
      return proxy;
    }

    private final Supplier/*<eu.jaldato.cloudserver.dao.DAOManager>*/ injectProviderSupplier1;

    public OptionalPropertiesService_Bean(Supplier injectProviderSupplier1) {
        try {
            // Classes are loaded through the thread's context class loader; any failure leaves
            // through rethrow unchanged.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("eu.jaldato.cloudserver.service.OptionalPropertiesService", true, cl));
            // Unmodifiable, so the set from getTypes() cannot be changed by callers.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "f54d1ea79a328c2e17aa813864825ea24671eef8";
    }

    /**
     * Supplies this bean itself.
     */
    public Object get() {
        return this;
    }

    public OptionalPropertiesService create(CreationalContext creationalContext) {

            // The child creational context ties the DAOManager created for this bean to the
            // caller's context; a supplier yielding any other type makes the cast below throw
            // ClassCastException.
            Object injectedReference1 = injectProviderSupplier1.get();
            CreationalContextImpl creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference1, creationalContext);
            Object instance2 = ((InjectableReferenceProvider) injectedReference1).get(creationalContext2);

        OptionalPropertiesService instance = new OptionalPropertiesService((DAOManager) instance2);
        return instance;
    }

    /**
     * Returns the client proxy, creating it if necessary.
     */
    public OptionalPropertiesService get(CreationalContext creationalContext) {
        // Returns the shared proxy, not the object from create(); the parameter is not used.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return OptionalPropertiesService.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        if (obj instanceof InjectableBean) {
            return "f54d1ea79a328c2e17aa813864825ea24671eef8".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1367425479;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
