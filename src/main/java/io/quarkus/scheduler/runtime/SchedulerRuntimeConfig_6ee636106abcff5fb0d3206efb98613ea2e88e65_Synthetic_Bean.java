/*
 * Exposes SchedulerRuntimeConfig to the ArC container as a synthetic bean backed by a static field
 * of the Config class. create returns that field's object and fails while it is still null; get
 * passes the result to the caller's creational context. Bean identity rests on a fixed identifier
 * string.
 */
package io.quarkus.scheduler.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

public class SchedulerRuntimeConfig_6ee636106abcff5fb0d3206efb98613ea2e88e65_Synthetic_Bean implements InjectableBean<io.quarkus.scheduler.runtime.SchedulerRuntimeConfig>, java.util.function.Supplier<Object> {

    private final Set<java.lang.reflect.Type> types;
    private final Map<String, Object> params;

    public SchedulerRuntimeConfig_6ee636106abcff5fb0d3206efb98613ea2e88e65_Synthetic_Bean() {
        try {
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The type set holds only SchedulerRuntimeConfig, loaded and initialized through the
            // thread's context class loader.
            this.types = java.util.Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList(Class.forName("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig", true, cl))));
            this.params = java.util.Collections.emptyMap();
        } catch (Throwable t) {
            throw uncheckException(t);
        }

    }

    public String getIdentifier() {
        return "6ee636106abcff5fb0d3206efb98613ea2e88e65";
    }

    public Object get() {
        return this;
    }

    public io.quarkus.scheduler.runtime.SchedulerRuntimeConfig create(CreationalContext<io.quarkus.scheduler.runtime.SchedulerRuntimeConfig> creationalContext) {
        try {
            // The field is read on every call, so the object returned is whatever the field holds
            // at that moment; a null field means the runtime config root has not been filled yet.
            java.lang.Object result = io.quarkus.runtime.generated.Config.SchedulerRuntimeConfig; if (result != null) return ((io.quarkus.scheduler.runtime.SchedulerRuntimeConfig) result);
            throw new javax.enterprise.inject.CreationException("Config root [io.quarkus.scheduler.runtime.SchedulerRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
        } catch (Throwable t) {
            // Failures, including the CreationException above or a ClassCastException from the
            // cast, propagate unwrapped.
            throw uncheckException(t);
        }
    }

    public io.quarkus.scheduler.runtime.SchedulerRuntimeConfig get(CreationalContext<io.quarkus.scheduler.runtime.SchedulerRuntimeConfig> creationalContext) {
        io.quarkus.scheduler.runtime.SchedulerRuntimeConfig instance = create(creationalContext);
        // Nothing is cached here; each get calls create and reads the field again.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    public Class<?> getBeanClass() {
        return io.quarkus.scheduler.runtime.SchedulerRuntimeConfig.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public int hashCode() {
        // Constant hash matching equals, which compares identifiers only.
        return 109827361;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Any InjectableBean with the same identifier is equal, whatever its class.
        return o instanceof InjectableBean ? "6ee636106abcff5fb0d3206efb98613ea2e88e65".equals(InjectableBean.class.cast(o).getIdentifier()) : false;
    }

    /**
     * Rethrows the given Throwable unchanged; the erased cast to T lets checked exceptions escape
     * without a throws clause.
     */
    private static <T extends java.lang.Throwable> RuntimeException uncheckException(java.lang.Throwable e) throws T {
        throw (T)e;
    }

}
