package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;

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
 * Describes the application-scoped DAOManager to the container and builds it from a DBObjects and
 * a DBMetadata. get() returns this bean for use as a Supplier.
 */
public class DAOManager_Bean
    implements InjectableBean, Supplier
{

    private final Set types;

    private volatile DAOManager_ClientProxy proxy;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier1;

    /**
     * Unsynchronized lazy init: concurrent callers may each build a proxy, and both forward to the
     * same contextual instance.
     */
    private DAOManager_ClientProxy proxy() {
        DAOManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DAOManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public DAOManager_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // bean types: Object and the manager class itself
            Set<Class<?>> typeClosure = new HashSet<Class<?>>();
            Class<?> componentType = Class.forName("java.lang.Object", true, cl);
            typeClosure.add(componentType);
            Class<?> cls = Class.forName("eu.jaldato.cloudserver.dao.DAOManager", true, cl);
            typeClosure.add(cls);
            // Read-only view. HashSet order is irrelevant, so the order of the add calls does not
            // matter.
            this.types = Collections.unmodifiableSet(typeClosure);
        }
        catch (Throwable e) {
            // Checked errors from Class.forName pass up unwrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "9b268dafd672bf69419d1061a5cba9eadad95430";
    }

    public Object get() {
        return this;
    }

    /**
     * Dependencies are resolved in constructor-parameter order, DBObjects first and then
     * DBMetadata. Each one gets its own child of arc_ctx.
     */
    public DAOManager create(CreationalContext arc_ctx) {
        Supplier supplier = injectProviderSupplier1;
        InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
        CreationalContextImpl childCtx1 = CreationalContextImpl.child(provider, arc_ctx);
        DBObjects param1 = (DBObjects) provider.get(childCtx1);
        supplier = injectProviderSupplier2;
        provider = (InjectableReferenceProvider) supplier.get();
        // The variable is reused, but a new child of arc_ctx is made, so DBMetadata is not
        // recorded under the DBObjects context.
        childCtx1 = CreationalContextImpl.child(provider, arc_ctx);
        DBMetadata param2 = (DBMetadata) provider.get(childCtx1);
        DAOManager bean = new DAOManager(param1, param2);
        return bean;
    }

    /**
     * Returns the shared proxy. The real DAOManager is built by create() only when the context
     * first needs it.
     */
    public DAOManager get(CreationalContext arc_ctx) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DAOManager.class;
    }

    /**
     * Equal to any InjectableBean that reports the same identifier.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof InjectableBean) {
            return ("9b268dafd672bf69419d1061a5cba9eadad95430").equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    /**
     * Constant, so all instances of this class hash alike.
     */
    public int hashCode() {
        return -905867735;
    }

    /**
     * T is inferred as RuntimeException, so checked exceptions escape undeclared.
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable t)
        throws T
    {
        throw (T)t;
    }
}
