package eu.jaldato.cloudserver.service;

import io.quarkus.arc.InjectableBean;

import java.util.HashSet;
import java.util.function.Supplier;

/**
 * @generated
 */
public class AgentConfigService_Bean implements InjectableBean, Supplier {
    private final java.util.Set types;

    private volatile eu.jaldato.cloudserver.service.AgentConfigService_ClientProxy proxy;
    private final java.util.function.Supplier injectProviderSupplier1;

    private eu.jaldato.cloudserver.service.AgentConfigService_ClientProxy proxy() {
        eu.jaldato.cloudserver.service.AgentConfigService_ClientProxy v = proxy;
        if (v == null) {
            v = new eu.jaldato.cloudserver.service.AgentConfigService_ClientProxy(this);
            proxy = v;
        }
        return v;
    }

    public AgentConfigService_Bean(java.util.function.Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            java.util.Set requiredQualifiers6 = new HashSet();
            requiredQualifiers6.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.cloudagent.log.level"));
            java.util.Set qualifiers7 = new HashSet();
            qualifiers7.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.cloudagent.log.level"));
            qualifiers7.add(javax.enterprise.inject.literal.InjectLiteral.INSTANCE);
            java.lang.reflect.Field injectionPointField8 = io.quarkus.arc.impl.Reflections.findField(eu.jaldato.cloudserver.service.AgentConfigService.class, "agentLogLevel");
            java.lang.reflect.Type requiredType10 = Class.forName("java.lang.String", true, cl);
            this.injectProviderSupplier1 = new io.quarkus.arc.impl.FixedValueSupplier<>(new io.quarkus.arc.impl.CurrentInjectionPointProvider(this, declaringProviderSupplier, requiredType10, requiredQualifiers6, qualifiers7, injectionPointField8, -1));
            java.util.Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("eu.jaldato.cloudserver.service.AgentConfigService", true, cl));
            this.types = java.util.Collections.unmodifiableSet(types);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public java.lang.String getIdentifier() {
        return "471c64cec1d31e90d4935e7e795ded7cd7104595";
    }

    public Object get() {
        return this;
    }

    public eu.jaldato.cloudserver.service.AgentConfigService create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        eu.jaldato.cloudserver.service.AgentConfigService instance = new eu.jaldato.cloudserver.service.AgentConfigService();
        try {
            java.util.function.Supplier v2 = injectProviderSupplier1;
            io.quarkus.arc.InjectableReferenceProvider v1 = (io.quarkus.arc.InjectableReferenceProvider) v2.get();
            io.quarkus.arc.impl.CreationalContextImpl v3 = io.quarkus.arc.impl.CreationalContextImpl.child(v1, creationalContext);
            Object v0 = v1.get(v3);
            instance.agentLogLevel = (java.lang.String) v0;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.service.AgentConfigService.agentLogLevel", e);
        }
        return instance;
    }

    public eu.jaldato.cloudserver.service.AgentConfigService get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return eu.jaldato.cloudserver.service.AgentConfigService.class;
    }

    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o instanceof io.quarkus.arc.InjectableBean) {
                return "471c64cec1d31e90d4935e7e795ded7cd7104595".equals(((io.quarkus.arc.InjectableBean)o).getIdentifier());
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return -1299694832;
    }

    // Rethrows any throwable unchecked, preserving its original type
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
