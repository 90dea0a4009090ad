package eu.jaldato.cloudserver.service;

import io.quarkus.arc.InjectableBean;

import java.util.HashSet;
import java.util.function.Supplier;

/**
 * @generated
 */
public class AgentService_Bean implements InjectableBean, Supplier {
    private final java.util.Set types;

    private volatile eu.jaldato.cloudserver.service.AgentService_ClientProxy proxy;
    private final java.util.function.Supplier injectProviderSupplier1;

    private eu.jaldato.cloudserver.service.AgentService_ClientProxy proxy() {
        eu.jaldato.cloudserver.service.AgentService_ClientProxy v = proxy;
        if (v == null) {
            v = new eu.jaldato.cloudserver.service.AgentService_ClientProxy(this);
            proxy = v;
        }
        return v;
    }

    public AgentService_Bean(java.util.function.Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                this.injectProviderSupplier1 = injectProviderSupplier1;
            }
            java.util.Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.service.AgentService", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = java.util.Collections.unmodifiableSet(types);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public java.lang.String getIdentifier() {
        return "39b981cf2399bdf8cad04fd78bfb8e8971dc5c24";
    }

    public Object get() {
        return this;
    }

    public eu.jaldato.cloudserver.service.AgentService create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        java.util.function.Supplier v2 = injectProviderSupplier1;
        io.quarkus.arc.InjectableReferenceProvider v1 = (io.quarkus.arc.InjectableReferenceProvider) v2.get();
        io.quarkus.arc.impl.CreationalContextImpl v3 = io.quarkus.arc.impl.CreationalContextImpl.child(v1, creationalContext);
        Object v0 = v1.get(v3);
        return new eu.jaldato.cloudserver.service.AgentService((eu.jaldato.cloudserver.dao.AgentDAO) v0);
    }

    public eu.jaldato.cloudserver.service.AgentService get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return eu.jaldato.cloudserver.service.AgentService.class;
    }

    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o instanceof io.quarkus.arc.InjectableBean) {
                return "39b981cf2399bdf8cad04fd78bfb8e8971dc5c24".equals(((io.quarkus.arc.InjectableBean)o).getIdentifier());
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return -1650597510;
    }

    // Rethrows any throwable unchecked, preserving its original type
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
