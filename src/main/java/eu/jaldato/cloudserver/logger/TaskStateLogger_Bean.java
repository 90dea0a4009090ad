package eu.jaldato.cloudserver.logger;

import io.quarkus.arc.InjectableBean;

import java.util.HashSet;
import java.util.function.Supplier;

/**
 * @generated
 */
public class TaskStateLogger_Bean implements InjectableBean, Supplier {
    private final java.util.Set types;

    private volatile eu.jaldato.cloudserver.logger.TaskStateLogger_ClientProxy proxy;
    private final java.util.function.Supplier injectProviderSupplier2;
    private final java.util.function.Supplier injectProviderSupplier1;

    private eu.jaldato.cloudserver.logger.TaskStateLogger_ClientProxy proxy() {
        eu.jaldato.cloudserver.logger.TaskStateLogger_ClientProxy v = proxy;
        if (v == null) {
            v = new eu.jaldato.cloudserver.logger.TaskStateLogger_ClientProxy(this);
            proxy = v;
        }
        return v;
    }

    public TaskStateLogger_Bean(java.util.function.Supplier declaringProviderSupplier, java.util.function.Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            java.util.Set requiredQualifiers1 = new HashSet();
            requiredQualifiers1.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.spp"));
            java.util.Set qualifiers3 = new HashSet();
            qualifiers3.add(new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.spp"));
            qualifiers3.add(javax.enterprise.inject.literal.InjectLiteral.INSTANCE);
            java.lang.reflect.Field injectionPointField2 = io.quarkus.arc.impl.Reflections.findField(eu.jaldato.cloudserver.logger.TaskStateLogger.class, "isSPP");
            java.lang.reflect.Type requiredType4 = Class.forName("java.lang.Boolean", true, cl);
            this.injectProviderSupplier1 = new io.quarkus.arc.impl.FixedValueSupplier<>(new io.quarkus.arc.impl.CurrentInjectionPointProvider(this, declaringProviderSupplier, requiredType4, requiredQualifiers1, qualifiers3, injectionPointField2, -1));
            this.injectProviderSupplier2 = injectProviderSupplier2;
            java.util.Set types0 = new HashSet();
            types0.add(Class.forName("eu.jaldato.cloudserver.logger.TaskStateLogger", true, cl));
            types0.add(Class.forName("java.lang.Object", true, cl));
            this.types = java.util.Collections.unmodifiableSet(types0);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public java.lang.String getIdentifier() {
        return "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01";
    }

    public Object get() {
        return this;
    }

    public eu.jaldato.cloudserver.logger.TaskStateLogger create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        java.util.function.Supplier v2 = injectProviderSupplier2;
        io.quarkus.arc.InjectableReferenceProvider v1 = (io.quarkus.arc.InjectableReferenceProvider) v2.get();
        io.quarkus.arc.impl.CreationalContextImpl v3 = io.quarkus.arc.impl.CreationalContextImpl.child(v1, creationalContext);
        Object v0 = v1.get(v3);
        eu.jaldato.cloudserver.logger.TaskStateLogger instance = new eu.jaldato.cloudserver.logger.TaskStateLogger((eu.jaldato.cloudserver.service.TaskService) v0);
        try {
            v2 = this.injectProviderSupplier1;
            v1 = (io.quarkus.arc.InjectableReferenceProvider) v2.get();
            v3 = io.quarkus.arc.impl.CreationalContextImpl.child(v1, creationalContext);
            v0 = (java.lang.Boolean) v1.get(v3);
            instance.isSPP = (java.lang.Boolean) v0;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.logger.TaskStateLogger.isSPP", e);
        }
        return instance;
    }

    public eu.jaldato.cloudserver.logger.TaskStateLogger get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return eu.jaldato.cloudserver.logger.TaskStateLogger.class;
    }

    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o instanceof io.quarkus.arc.InjectableBean) {
                return "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01".equals(((io.quarkus.arc.InjectableBean)o).getIdentifier());
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return -950130966;
    }

    // Rethrows any throwable unchecked, preserving its original type
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
