/*
 * Tells the ArC container how to build the application-scoped GroupService. The constructor keeps
 * the suppliers for the GroupDAO and DAOManager dependencies and builds the type set. create()
 * resolves both in that order and passes them to the GroupService constructor.
 * get(CreationalContext) returns one lazily made client proxy, and equality rests on a fixed
 * identifier with a constant hash code.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.GroupDAO;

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
class GroupService_Bean implements InjectableBean, Supplier {

    private final Set types;

    private volatile GroupService_ClientProxy proxy;

    /**
     * Makes the proxy on first use and stores it; later calls return the stored proxy.
     */
    private GroupService_ClientProxy proxy() {
      GroupService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
        proxy = new GroupService_ClientProxy(this);
        this.proxy = proxy;
      }
      return proxy;
    }

    private final Supplier/*<eu.jaldato.cloudserver.dao.GroupDAO>*/ injectProviderSupplier1;

    private final Supplier/*<eu.jaldato.cloudserver.dao.DAOManager>*/ injectProviderSupplier2;

    public GroupService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            // Classes are loaded through the thread's context class loader; any failure, checked
            // or not, leaves through rethrow unchanged.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.service.GroupService", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            // Unmodifiable, so the set returned by getTypes() cannot be altered by callers.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "5eefaf3fe6aa54d771283d03ddad8055a48f2dc5";
    }

    /**
     * Supplies this bean itself.
     */
    public Object get() {
        return this;
    }

    public GroupService create(CreationalContext creationalContext) {

            // Each dependency gets a child creational context under the caller's. The first
            // supplier must yield a GroupDAO and the second a DAOManager, or the casts below throw
            // ClassCastException.
            Object injectedReference1 = injectProviderSupplier1.get();
            CreationalContextImpl creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference1, creationalContext);
            Object instance2 = ((InjectableReferenceProvider) injectedReference1).get(creationalContext2);

            Object injectedReference3 = injectProviderSupplier2.get();
            CreationalContextImpl creationalContext4 = CreationalContextImpl.child((InjectableReferenceProvider) injectedReference3, creationalContext);
            Object instance4 = ((InjectableReferenceProvider) injectedReference3).get(creationalContext4);

        GroupService instance = new GroupService((GroupDAO) instance2, (DAOManager) instance4);
        return instance;
    }

    /**
     * Returns the client proxy, creating it if necessary.
     */
    public GroupService get(CreationalContext creationalContext) {
        // Hands out the shared proxy, not the object from create(); the parameter is not used.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return GroupService.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
            return "5eefaf3fe6aa54d771283d03ddad8055a48f2dc5".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1287445216;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
