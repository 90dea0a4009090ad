/*
 * CDI bean that supplies the runtime Flyway configuration object stored in the static
 * Config.FlywayRuntimeConfig field rather than building one. Its only type is that configuration
 * class. get calls create and then registers the result as a dependent in the caller's creational
 * context. Creation fails while the field is null, and equality rests on the bean identifier
 * alone.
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
 * Synthetic CDI bean exposing the generated FlywayRuntimeConfig root.
 */
public class FlywayRuntimeConfig_b0036f510c628cd9cc0fa1ff6be8f287c96fb101_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public FlywayRuntimeConfig_b0036f510c628cd9cc0fa1ff6be8f287c96fb101_Synthetic_Bean() {
        // If the class cannot be loaded or initialized, the error propagates from the constructor
        // unwrapped.
        try {
            ClassLoader classLoader = Thread.currentThread()
                    .getContextClassLoader();
            HashSet typeClosure = new HashSet();
            typeClosure.add(Class.forName("io.quarkus.flyway.runtime.FlywayRuntimeConfig", true, classLoader));
            this.types = Collections.unmodifiableSet(typeClosure);
            this.params = Collections.emptyMap();
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "b0036f510c628cd9cc0fa1ff6be8f287c96fb101";
    }

    public Object get() {
        return this;
    }

    @Override
    public FlywayRuntimeConfig create(CreationalContext creationalContext) {
        try {
            // Obtain the actual object from Quarkus generated code
            FlywayRuntimeConfig instance = Config.FlywayRuntimeConfig;
            // The field is null until the RUN_TIME configuration root has been set up, so a create
            // before then throws a CreationException that names the root and its phase.
            if (instance != null) {
                return instance;
            } else {
                throw new CreationException(
                        "Config root [io.quarkus.flyway.runtime.FlywayRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
            }
        } catch (Throwable $e) {
            throw rethrow($e);
        }
    }

    @Override
    public FlywayRuntimeConfig get(CreationalContext creationalContext) {
        FlywayRuntimeConfig instance = create(creationalContext);
        // Recording the instance lets the parent creational context track it along with its other
        // dependents.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return FlywayRuntimeConfig.class;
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
        // Any InjectableBean carrying the same identifier string counts as equal, whatever its
        // class.
        if (obj instanceof InjectableBean) {
            return "b0036f510c628cd9cc0fa1ff6be8f287c96fb101".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1256879282;
    }

    /**
     * The unchecked cast to T is erased, so the given Throwable is thrown as is and never wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
