/*
 * Describes UnprotectedObjectService to the container as an application-scoped bean with a single
 * DAOManager dependency. The constructor stores the provider and records the bean types. create
 * resolves the DAOManager through a child creational context and passes it to the
 * UnprotectedObjectService constructor, while get returns one lazily built client proxy. Equality
 * rests on a fixed identifier string, and the hash code is a constant.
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

public class UnprotectedObjectService_Bean implements InjectableBean,Supplier
{
    private final Set types;
    private volatile UnprotectedObjectService_ClientProxy proxy;
    /**
     * Supplies an InjectableReferenceProvider for DAOManager, resolved only inside create.
     */
    private final Supplier daoManagerProvider;

    /**
     * Built on first request without a lock; racing threads may each create a proxy, and the later
     * write wins.
     */
    private UnprotectedObjectService_ClientProxy proxy() {
        UnprotectedObjectService_ClientProxy clientProxy = proxy;
        if (clientProxy == null) {
            clientProxy = new UnprotectedObjectService_ClientProxy(this);
            proxy = clientProxy;
        }
        return clientProxy;
    }

    /**
     * The single argument is the DAOManager provider and is stored as is.
     */
    public UnprotectedObjectService_Bean(Supplier supply) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            daoManagerProvider = supply;
            Set typeClosure = new HashSet();
            Class resolvedType = Class.forName("eu.jaldato.cloudserver.service.UnprotectedObjectService", true, loader);
            typeClosure.add(resolvedType);
            resolvedType = Class.forName("java.lang.Object", true, loader);
            typeClosure.add(resolvedType);
            // Only UnprotectedObjectService and Object are recorded, so no other supertype matches
            // this bean.
            types = Collections.unmodifiableSet(typeClosure);
        } catch (Throwable undeclared) {
            // Passes on ClassNotFoundException from Class.forName unchanged; throw marks the path
            // as ending, so the final fields count as assigned.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "6d2af846ab2b127e0f465a4576228e9a31a0dc67";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public UnprotectedObjectService create(CreationalContext creationalContext) {
        Object daoManagerRef = this.daoManagerProvider.get();
        // The child context ties any dependent objects made for DAOManager to the new service
        // instance.
        CreationalContextImpl daoManagerContext = CreationalContextImpl.child((InjectableReferenceProvider) daoManagerRef, creationalContext);
        DAOManager daoManager = (DAOManager) ((InjectableReferenceProvider) daoManagerRef).get(daoManagerContext);
        UnprotectedObjectService service = new UnprotectedObjectService(daoManager);
        return service;
    }

    @Override
    public UnprotectedObjectService get(CreationalContext creationalContext) {
        // The context argument is unused; callers always receive the shared proxy.
        return this.proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return UnprotectedObjectService.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other != null) {
            if (!(other instanceof InjectableBean)) return false;
            // Any InjectableBean reporting the same identifier counts as equal.
            return "6d2af846ab2b127e0f465a4576228e9a31a0dc67".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1774979351;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown with its real type.
        throw (T) thrown;
    }
}
