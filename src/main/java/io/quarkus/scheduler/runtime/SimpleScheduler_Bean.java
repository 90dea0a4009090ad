/*
 * Builds and tears down the singleton SimpleScheduler for the ArC container. The constructor wraps
 * the providers for SchedulerContext and SchedulerRuntimeConfig so each knows its
 * constructor-parameter injection point, and builds an Event<SkippedExecution> provider itself.
 * create resolves the three values in order and calls the three-argument SimpleScheduler
 * constructor. get asks the active Singleton context for the instance, and destroy stops the
 * scheduler before releasing its creational context.
 */
package io.quarkus.scheduler.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

public class SimpleScheduler_Bean implements InjectableBean<io.quarkus.scheduler.runtime.SimpleScheduler>, java.util.function.Supplier<Object> {

    private final Set<java.lang.reflect.Type> types;
    private final java.util.function.Supplier injectProviderSupplier1;
    private final java.util.function.Supplier injectProviderSupplier2;
    private final java.util.function.Supplier injectProviderSupplier3;

    /**
     * Only two suppliers come in; the third dependency, the event, is built inside the
     * constructor.
     */
    public SimpleScheduler_Bean(java.util.function.Supplier injectProviderSupplier1,java.util.function.Supplier injectProviderSupplier2) {
        try {
            java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The bean types are Object and Scheduler, not SimpleScheduler, so injection points
            // resolve to this bean by asking for Scheduler.
            this.types = java.util.Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList(Class.forName("java.lang.Object", true, cl),Class.forName("io.quarkus.scheduler.Scheduler", true, cl))));
            // Index 0 must match the SchedulerContext position in the constructor found here, so
            // the provider reports that parameter as the current injection point with default
            // qualifiers.
            this.injectProviderSupplier1 = new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("io.quarkus.scheduler.runtime.SchedulerContext", true, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet<>(), Reflections.findConstructor(SimpleScheduler.class, io.quarkus.scheduler.runtime.SchedulerContext.class,io.quarkus.scheduler.runtime.SchedulerRuntimeConfig.class,javax.enterprise.event.Event.class), 0));
            // Same wrapping for SchedulerRuntimeConfig at parameter index 1 of the same
            // constructor.
            this.injectProviderSupplier2 = new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.CurrentInjectionPointProvider(this, injectProviderSupplier2, Class.forName("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig", true, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet<>(), Reflections.findConstructor(SimpleScheduler.class, io.quarkus.scheduler.runtime.SchedulerContext.class,io.quarkus.scheduler.runtime.SchedulerRuntimeConfig.class,javax.enterprise.event.Event.class), 1));
            // Event type is Event<SkippedExecution> with the @Default qualifier, matching the
            // constructor's third parameter.
            this.injectProviderSupplier3 = new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.EventProvider(new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()),Class.forName("io.quarkus.scheduler.SkippedExecution", true, Thread.currentThread().getContextClassLoader())), new java.util.HashSet<>(java.util.Arrays.asList(javax.enterprise.inject.Default.Literal.INSTANCE))));
        } catch (Throwable t) {
            throw uncheckException(t);
        }

    }

    public String getIdentifier() {
        return "e74ebe2267eb4c2da4070ff10cff9af7c30954b9";
    }

    public Object get() {
        return this;
    }

    /**
     * stop runs before release, while the dependencies recorded in the creational context are
     * still held.
     */
    public void destroy(io.quarkus.scheduler.runtime.SimpleScheduler instance, CreationalContext<io.quarkus.scheduler.runtime.SimpleScheduler> creationalContext) {
        instance.stop();
        creationalContext.release();
    }

    public io.quarkus.scheduler.runtime.SimpleScheduler create(CreationalContext<io.quarkus.scheduler.runtime.SimpleScheduler> creationalContext) {
        // Each dependency gets a child of the caller's context so it is tracked under it;
        // resolving 1, 2 and 3 in turn mirrors the constructor's parameter order.
        io.quarkus.arc.InjectableReferenceProvider injectProvider1 = (io.quarkus.arc.InjectableReferenceProvider)injectProviderSupplier1.get();
        io.quarkus.arc.impl.CreationalContextImpl injectCtx1 = io.quarkus.arc.impl.CreationalContextImpl.child(injectProvider1, creationalContext);
        java.lang.Object injectValue1 = injectProvider1.get(injectCtx1);
        io.quarkus.arc.InjectableReferenceProvider injectProvider2 = (io.quarkus.arc.InjectableReferenceProvider)injectProviderSupplier2.get();
        io.quarkus.arc.impl.CreationalContextImpl injectCtx2 = io.quarkus.arc.impl.CreationalContextImpl.child(injectProvider2, creationalContext);
        java.lang.Object injectValue2 = injectProvider2.get(injectCtx2);
        io.quarkus.arc.InjectableReferenceProvider injectProvider3 = (io.quarkus.arc.InjectableReferenceProvider)injectProviderSupplier3.get();
        io.quarkus.arc.impl.CreationalContextImpl injectCtx3 = io.quarkus.arc.impl.CreationalContextImpl.child(injectProvider3, creationalContext);
        java.lang.Object injectValue3 = injectProvider3.get(injectCtx3);
        // The casts assume each provider returns the type its injection point declares; a mismatch
        // throws ClassCastException here.
        io.quarkus.scheduler.runtime.SimpleScheduler instance = new io.quarkus.scheduler.runtime.SimpleScheduler((io.quarkus.scheduler.runtime.SchedulerContext)injectValue1,(io.quarkus.scheduler.runtime.SchedulerRuntimeConfig)injectValue2,(javax.enterprise.event.Event)injectValue3);
        return instance;
    }

    public io.quarkus.scheduler.runtime.SimpleScheduler get(CreationalContext<io.quarkus.scheduler.runtime.SimpleScheduler> creationalContext) {
        // The caller's creationalContext is not used; a fresh CreationalContextImpl for this bean
        // goes to the Singleton context, which decides whether create runs.
        return (io.quarkus.scheduler.runtime.SimpleScheduler)Arc.container().getActiveContext(javax.inject.Singleton.class).get(this, new io.quarkus.arc.impl.CreationalContextImpl<>(this));
    }

    public Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    /**
     * Must agree with the Singleton context used in get.
     */
    public Class<? extends java.lang.annotation.Annotation> getScope() {
        return javax.inject.Singleton.class;
    }

    public Class<?> getBeanClass() {
        return io.quarkus.scheduler.runtime.SimpleScheduler.class;
    }

    public int hashCode() {
        // Constant hash consistent with identifier-based equals.
        return 446258715;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Equality compares identifiers only, so any InjectableBean with this identifier is equal.
        return o instanceof InjectableBean ? "e74ebe2267eb4c2da4070ff10cff9af7c30954b9".equals(InjectableBean.class.cast(o).getIdentifier()) : false;
    }

    /**
     * Rethrows the Throwable unchanged through an erased cast, letting checked exceptions leave
     * the constructor unwrapped.
     */
    private static <T extends java.lang.Throwable> RuntimeException uncheckException(java.lang.Throwable e) throws T {
        throw (T)e;
    }

}
