/*
 * Exposes AsyncController to ArC as a singleton JAX-RS resource bean with no injected
 * dependencies. The constructor loads its bean types once and records the javax.ws.rs.Path
 * stereotype. create calls the no-argument constructor, and get defers to the Singleton context so
 * one instance is shared. Identity for equals is the identifier string, and hashCode is a
 * per-class constant.
 */
package eu.jaldato.cloudserver.controller;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AsyncController_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Set stereotypes;

    public AsyncController_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Uses initialize=true with the context class loader; if the class cannot be loaded,
            // the catch rethrows the original exception.
            types.add(Class.forName("eu.jaldato.cloudserver.controller.AsyncController", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);

            Set stereotypes = new HashSet();
            stereotypes.add(javax.ws.rs.Path.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }
    public String getIdentifier() {
        return "e9baf99ca91abb27b0727a9858b111dd6819ccbb";
    }

    /**
     * Returns this descriptor for Supplier callers; the controller itself comes from
     * get(CreationalContext).
     */
    public Object get() {
        return this;
    }

    @Override
    public AsyncController create(CreationalContext ctx) {
        AsyncController instance = new AsyncController();
        return instance;
    }

    @Override
    public AsyncController get(CreationalContext ctx) {
        // The first call triggers create through the Singleton context; every later call receives
        // the same AsyncController.
        return (AsyncController) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl
                <>(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getStereotypes() {
        return stereotypes;
    }

    public Class getBeanClass() {
        return AsyncController.class;
    }

    /**
     * Beans compare equal by identifier alone, so two descriptors for the same bean match even as
     * distinct objects.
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
     * Constant hash, agreeing with identifier-based equals.
     */
    public int hashCode() {
        return -1239084725;
    }

    /**
     * Rethrows any Throwable without wrapping it; the unchecked cast to E lets checked exceptions
     * pass undeclared.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws E {
        throw (E) e;
    }
}
