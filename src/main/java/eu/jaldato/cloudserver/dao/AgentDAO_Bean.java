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
 * Describes the application-scoped AgentDAO to the container and builds it. get() returns this
 * bean, so it can serve as the Supplier another bean's constructor takes.
 */
public class AgentDAO_Bean implements InjectableBean, Supplier {

    private final Set types;

    private volatile AgentDAO_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    /**
     * Lazy and unsynchronized: two threads may each build a proxy and the last write wins. Either
     * proxy reaches the same instance through the shared context.
     */
    private AgentDAO_ClientProxy proxy() {
        AgentDAO_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AgentDAO_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public AgentDAO_Bean(Supplier injectProviderSupplier1) {
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // bean types: the DAO class itself and Object
            Set<Class<?>> typeClosure = new HashSet<Class<?>>();
            Class<?> cls = Class.forName("eu.jaldato.cloudserver.dao.AgentDAO", true, cl);
            typeClosure.add(cls);
            Class<?> componentType = Class.forName("java.lang.Object", true, cl);
            typeClosure.add(componentType);
            // Read-only, so callers of getTypes() cannot change the bean types.
            this.types = Collections.unmodifiableSet(typeClosure);
        }
        catch (Throwable e) {
            // Lets checked errors such as ClassNotFoundException leave the constructor unwrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "2a29086b29e12443b8e5a37ad8d685c0a573a555";
    }

    public Object get() {
        return this;
    }

    /**
     * The DBMem comes from a child of arc_ctx, so it is recorded with this instance's creation.
     */
    public AgentDAO create(CreationalContext arc_ctx) {
        Supplier supplier = injectProviderSupplier1;
        InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
        CreationalContextImpl childCtx1 = CreationalContextImpl.child(provider, arc_ctx);
        DBMem param1 = (DBMem) provider.get(childCtx1);
        AgentDAO bean = new AgentDAO(param1);
        return bean;
    }

    /**
     * Always hands out the shared proxy, never a new AgentDAO. create() runs only when the context
     * first needs the instance.
     */
    public AgentDAO get(CreationalContext arc_ctx) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return AgentDAO.class;
    }

    /**
     * Equality rests on the identifier alone: any InjectableBean that reports the same identifier
     * is equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof InjectableBean) {
            return ("2a29086b29e12443b8e5a37ad8d685c0a573a555").equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    /**
     * Fixed value, so every instance of this class hashes alike.
     */
    public int hashCode() {
        return 1868240660;
    }

    /**
     * At the call site T is inferred as RuntimeException, so a checked exception escapes
     * undeclared. The return type exists only so callers can write throw rethrow(e).
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable t)
        throws T
    {
        throw (T)t;
    }
}
