/*
 * CDI bean that hands out the build-time Flyway configuration object held in the static
 * Config.FlywayBuildTimeConfig field instead of constructing one. The constructor fixes the bean's
 * types to that single class. get asks create for the object and records it as a dependent of the
 * caller's creational context. create fails while the field is still null, and equality depends
 * only on the bean identifier.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

/**
 * Synthetic CDI bean exposing the generated FlywayBuildTimeConfig root.
 */
public class FlywayBuildTimeConfig_c42b0f573e7faeaed099a8367d785c3e78ab4b89_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public FlywayBuildTimeConfig_c42b0f573e7faeaed099a8367d785c3e78ab4b89_Synthetic_Bean() {
        // The class is loaded and initialized through the thread's context class loader, and any
        // failure, checked or not, leaves the constructor unchanged through rethrow.
        try {
            ClassLoader classLoader = Thread.currentThread()
                    .getContextClassLoader();
            HashSet typeClosure = new HashSet();
            typeClosure.add(Class.forName("io.quarkus.flyway.runtime.FlywayBuildTimeConfig", true, classLoader));
            this.types = Collections.unmodifiableSet(typeClosure);
            this.params = Collections.emptyMap();
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "c42b0f573e7faeaed099a8367d785c3e78ab4b89";
    }

    public Object get() {
        return this;
    }

    @Override
    public FlywayBuildTimeConfig create(CreationalContext creationalContext) {
        try {
            // Obtain the actual object from Quarkus generated code
            FlywayBuildTimeConfig instance = Config.FlywayBuildTimeConfig;
            // A null field means this configuration root is not yet set up for its
            // BUILD_AND_RUN_TIME_FIXED phase, so creation throws a CreationException instead of
            // handing out null.
            if (instance != null) {
                return instance;
            } else {
                throw new CreationException(
                        "Config root [io.quarkus.flyway.runtime.FlywayBuildTimeConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
            }
        } catch (Throwable $e) {
            // Anything thrown above, including the CreationException, reaches the caller
            // unwrapped.
            throw rethrow($e);
        }
    }

    @Override
    public FlywayBuildTimeConfig get(CreationalContext creationalContext) {
        FlywayBuildTimeConfig instance = create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return FlywayBuildTimeConfig.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "c42b0f573e7faeaed099a8367d785c3e78ab4b89".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1769305255;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is, even when
     * it is checked. The RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
