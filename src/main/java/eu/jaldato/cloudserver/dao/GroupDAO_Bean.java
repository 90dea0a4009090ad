package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;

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
 * Describes the application-scoped GroupDAO to the container and builds it from a DBMem. get()
 * returns this bean for use as a Supplier.
 */
public class GroupDAO_Bean implements InjectableBean, Supplier {

    private final Set types;

    private volatile GroupDAO_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    /**
     * Unsynchronized lazy init: a race may build two proxies, and both reach the same instance
     * through the context.
     */
    private GroupDAO_ClientProxy proxy() {
        GroupDAO_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new GroupDAO_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public GroupDAO_Bean(Supplier injectProviderSupplier1) {
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // bean types: Object and the DAO class itself
            Set<Class<?>> typeClosure = new HashSet<Class<?>>();
            Class<?> componentType = Class.forName("java.lang.Object", true, cl);
            typeClosure.add(componentType);
            Class<?> cls = Class.forName("eu.jaldato.cloudserver.dao.GroupDAO", true, cl);
            typeClosure.add(cls);
            // Read-only, so getTypes() callers cannot alter the bean types.
            this.types = Collections.unmodifiableSet(typeClosure);
        }
        catch (Throwable e) {
            // Checked errors such as ClassNotFoundException leave unwrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "35da9ebf3b10ac5bdea5a9441741161730d34821";
    }

    public Object get() {
        return this;
    }

    /**
     * DBMem is obtained under a child of arc_ctx, so it is recorded with this GroupDAO's creation.
     */
    public GroupDAO create(CreationalContext arc_ctx) {
        Supplier supplier = injectProviderSupplier1;
        InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
        CreationalContextImpl childCtx1 = CreationalContextImpl.child(provider, arc_ctx);
        DBMem param1 = (DBMem) provider.get(childCtx1);
        GroupDAO bean = new GroupDAO(param1);
        return bean;
    }

    /**
     * Always the shared proxy. create() runs only when the context first needs the instance.
     */
    public GroupDAO get(CreationalContext arc_ctx) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return GroupDAO.class;
    }

    /**
     * Equality depends only on the identifier reported by the other InjectableBean.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof InjectableBean) {
            return ("35da9ebf3b10ac5bdea5a9441741161730d34821").equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    /**
     * Constant, so all instances of this class hash alike.
     */
    public int hashCode() {
        return -852312874;
    }

    /**
     * T is inferred as RuntimeException, so a checked exception escapes without being declared or
     * wrapped.
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable t)
        throws T
    {
        throw (T)t;
    }
}
