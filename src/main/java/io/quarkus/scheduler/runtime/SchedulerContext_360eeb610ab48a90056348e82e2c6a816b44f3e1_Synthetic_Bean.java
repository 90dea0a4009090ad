/*
 * Exposes SchedulerContext to the ArC container as a synthetic bean whose instance is not built
 * here. create looks up a supplier in ArcRecorder.supplierMap under a fixed key, which must
 * already hold an entry by the first lookup, and get passes the result to the caller's creational
 * context as a dependency. Bean identity rests on a fixed identifier string that equals compares
 * against any other InjectableBean.
 */
package io.quarkus.scheduler.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

public class SchedulerContext_360eeb610ab48a90056348e82e2c6a816b44f3e1_Synthetic_Bean implements InjectableBean<io.quarkus.scheduler.runtime.SchedulerContext>, java.util.function.Supplier<Object> {

    private final Set<java.lang.reflect.Type> types;
    private final Map<String, Object> params;

    public SchedulerContext_360eeb610ab48a90056348e82e2c6a816b44f3e1_Synthetic_Bean() {
        try {
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The type set holds only SchedulerContext, loaded and initialized through the
            // thread's context class loader; a load failure is rethrown unchecked from the
            // constructor.
            this.types = java.util.Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList(Class.forName("io.quarkus.scheduler.runtime.SchedulerContext", true, cl))));
            this.params = java.util.Collections.emptyMap();
        } catch (Throwable t) {
            throw uncheckException(t);
        }

    }

    public String getIdentifier() {
        return "360eeb610ab48a90056348e82e2c6a816b44f3e1";
    }

    /**
     * The Supplier view hands out this bean object itself, not a SchedulerContext instance.
     */
    public Object get() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public io.quarkus.scheduler.runtime.SchedulerContext create(CreationalContext<io.quarkus.scheduler.runtime.SchedulerContext> creationalContext) {
        try {
            // The key must equal the one the supplier was stored under; a null result means that
            // entry has not been put into the map yet, and the CreationException below is thrown
            // instead.
            java.util.function.Supplier<io.quarkus.scheduler.runtime.SchedulerContext> supplier = (java.util.function.Supplier<io.quarkus.scheduler.runtime.SchedulerContext>) ArcRecorder.supplierMap.get("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c");
            if (supplier != null) {
                return supplier.get();
            } else {
                throw new javax.enterprise.inject.CreationException("Synthetic bean instance for io.quarkus.scheduler.runtime.SchedulerContext not initialized yet: io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
            }
        } catch (Throwable t) {
            // Any failure, the CreationException above or one from supplier.get, is rethrown as
            // the same object, not wrapped.
            throw uncheckException(t);
        }
    }

    public io.quarkus.scheduler.runtime.SchedulerContext get(CreationalContext<io.quarkus.scheduler.runtime.SchedulerContext> creationalContext) {
        io.quarkus.scheduler.runtime.SchedulerContext instance = create(creationalContext);
        // This bean keeps no instance of its own, so every get call runs create again; any reuse
        // depends on the stored supplier.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    public Class<?> getBeanClass() {
        return io.quarkus.scheduler.runtime.SchedulerContext.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * A constant hash stays consistent with equals, which compares identifiers only.
     */
    public int hashCode() {
        return -1525143207;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Equality rests on the identifier alone, so any InjectableBean reporting the same
        // identifier counts as equal whatever its class.
        return o instanceof InjectableBean ? "360eeb610ab48a90056348e82e2c6a816b44f3e1".equals(InjectableBean.class.cast(o).getIdentifier()) : false;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is erased and
     * does nothing at run time, and the RuntimeException return type lets callers write throw
     * uncheckException(t) so the compiler treats the branch as ending.
     */
    private static <T extends java.lang.Throwable> RuntimeException uncheckException(java.lang.Throwable e) throws T {
        throw (T)e;
    }

}
