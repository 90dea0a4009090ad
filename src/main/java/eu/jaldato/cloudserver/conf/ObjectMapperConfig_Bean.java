/*
 * Registers ObjectMapperConfig with ArC as a singleton bean. Its types include
 * ObjectMapperCustomizer and Comparable parameterized by it, so a lookup by either interface
 * resolves to this bean. The types are built once in the constructor, and create calls the
 * no-argument constructor. get goes through the Singleton context, which caches the one instance.
 * Unlike the controller beans here, it declares no stereotypes.
 */
package eu.jaldato.cloudserver.conf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class ObjectMapperConfig_Bean implements InjectableBean, Supplier {

    private final Set types;

    public ObjectMapperConfig_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // The ParameterizedTypeImpl stands for Comparable<ObjectMapperCustomizer> as one type,
            // so injection points asking for that parameterization match through this entry rather
            // than through raw Comparable.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, cl), Class.forName
                    ("io.quarkus.jackson.ObjectMapperCustomizer", true, cl)));
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("eu.jaldato.cloudserver.conf.ObjectMapperConfig", true, cl));
            types.add(Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl));
            // The unmodifiable wrapper keeps callers of getTypes from altering the set the
            // container matches against.
            this.types = Collections.unmodifiableSet(types);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }
    public String getIdentifier() {
        return "b21dc972364d878e7c4f797d8cea36feef57aab3";
    }

    public Object get() {
        return this;
    }

    @Override
    public ObjectMapperConfig create(CreationalContext ctx) {
        ObjectMapperConfig instance = new ObjectMapperConfig();
        return instance;
    }

    @Override
    public ObjectMapperConfig get(CreationalContext ctx) {
        // The Singleton context invokes create on first use only; later calls return the cached
        // ObjectMapperConfig.
        return (ObjectMapperConfig) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl
                <>(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ObjectMapperConfig.class;
    }

    /**
     * Two beans are equal when their identifier strings match, whatever their classes; null and
     * any object that is not an InjectableBean are unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean) other).getIdentifier());
        }
        return false;

    }

    /**
     * A constant hash, consistent with identifier-based equals because it ignores instance state.
     */
    public int hashCode() {
        return 410520189;
    }

    /**
     * Lets the constructor rethrow checked exceptions such as ClassNotFoundException without
     * declaring or wrapping them.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws E {
        throw (E) e;
    }
}
