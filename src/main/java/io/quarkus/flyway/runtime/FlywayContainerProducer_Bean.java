/*
 * Singleton CDI bean that builds one FlywayContainerProducer from the runtime and build-time
 * Flyway configuration objects. The constructor wraps each given supplier so that its value is
 * described as parameter 0 or 1 of the producer's two-argument constructor. create asks each
 * wrapped provider for its object under a child creational context and passes both to that
 * constructor. get does not call create directly but goes through the active Singleton context,
 * which keeps the instance it holds.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Implementation of the FlywayContainerProducer as a CDI bean.
 */
public class FlywayContainerProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Supplier runtimeConfigInjectProvider;

    private final Supplier buildTimeConfigInjectProvider;

    public FlywayContainerProducer_Bean(Supplier runtimeConfigInjectProvider,
            Supplier buildTimeConfigInjectProvider) {
        try {
            ClassLoader classLoader = Thread.currentThread()
                    .getContextClassLoader();
            // The final 0 marks the first parameter of the
            // FlywayContainerProducer(FlywayRuntimeConfig, FlywayBuildTimeConfig) constructor
            // found by Reflections.findConstructor.
            this.runtimeConfigInjectProvider = new FixedValueSupplier(
                    new CurrentInjectionPointProvider(this, runtimeConfigInjectProvider,
                            Class.forName("io.quarkus.flyway.runtime.FlywayRuntimeConfig", true, classLoader),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(), Reflections.findConstructor(
                                    FlywayContainerProducer.class, FlywayRuntimeConfig.class, FlywayBuildTimeConfig.class),
                            0));
            // The build-time configuration gets the same wrapping at position 1, which must match
            // that constructor's parameter order.
            this.buildTimeConfigInjectProvider = new FixedValueSupplier(
                    new CurrentInjectionPointProvider(this, buildTimeConfigInjectProvider,
                            Class.forName("io.quarkus.flyway.runtime.FlywayBuildTimeConfig", true, classLoader),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(), Reflections.findConstructor(
                                    FlywayContainerProducer.class, FlywayRuntimeConfig.class, FlywayBuildTimeConfig.class),
                            1));
            // The bean's types are exactly the producer class and Object.
            HashSet typeClosure = new HashSet();
            typeClosure.add(Class.forName("io.quarkus.flyway.runtime.FlywayContainerProducer", true, classLoader));
            typeClosure.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(typeClosure);
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "da254587c07843871de637f795c2ac539e4c18e7";
    }

    public Object get() {
        return this;
    }

    @Override
    public FlywayContainerProducer create(CreationalContext creationalContext) {
        // Each configuration is resolved under its own child of the given creational context, so
        // the objects it produces are tied to this creation.
        InjectableReferenceProvider param1 = (InjectableReferenceProvider) runtimeConfigInjectProvider.get();
        FlywayRuntimeConfig instance1 = (FlywayRuntimeConfig) param1.get(CreationalContextImpl.child(param1, creationalContext));

        InjectableReferenceProvider param2 = (InjectableReferenceProvider) buildTimeConfigInjectProvider.get();
        FlywayBuildTimeConfig instance2 = (FlywayBuildTimeConfig) param2.get(CreationalContextImpl.child(param2, creationalContext));

        // Runtime configuration goes first and build-time second, as the constructor declares
        // them.
        return new FlywayContainerProducer(instance1, instance2);
    }

    @Override
    public FlywayContainerProducer get(CreationalContext creationalContext) {
        // The Singleton context is asked for this bean with a fresh creational context, which it
        // uses only when it holds no instance yet and must call create.
        return ((FlywayContainerProducer) Arc.container()
                .getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this)));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return FlywayContainerProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "da254587c07843871de637f795c2ac539e4c18e7".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 664794020;
    }

    /**
     * Throws any Throwable unchanged, checked ones included, because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
