/*
 * Describes the Main class to the ArC container as a singleton bean. The constructor fixes the
 * bean types and the QuarkusMain stereotype once, and create builds a plain instance with no
 * dependencies. get routes through the active Singleton context, so the container hands out one
 * shared Main. Equality rests on the identifier string, and any class-loading failure in the
 * constructor escapes unchanged through sneakyThrow.
 */
package eu.jaldato.cloudserver;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.annotations.QuarkusMain;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class Main_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Set stereotypes;

    public Main_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Loads and initializes the class through the thread's context class loader; a
            // ClassNotFoundException here lands in the catch below.
            types.add(Class.forName("eu.jaldato.cloudserver.Main", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);

            Set stereotypes = new HashSet();
            stereotypes.add(QuarkusMain.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }
    public String getIdentifier() {
        return "af9973ba54e14fc685759d43cecf1ea54e33299e";
    }

    /**
     * The Supplier view returns this bean descriptor itself, not a Main instance.
     */
    public Object get() {
        return this;
    }

    @Override
    public Main create(CreationalContext ctx) {
        Main instance = new Main();
        return instance;
    }

    @Override
    public Main get(CreationalContext ctx) {
        // The Singleton context calls create only when it holds no instance yet and returns the
        // stored one afterwards; the new CreationalContextImpl belongs to this bean.
        return (Main) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl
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
        return Main.class;
    }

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
     * A fixed constant, so every instance hashes alike, which agrees with equals comparing only
     * identifiers.
     */
    public int hashCode() {
        return 1804958758;
    }

    /**
     * Rethrows e as it is; E is inferred as RuntimeException at the call site, so checked
     * exceptions leave the constructor undeclared and unwrapped, and the return type only lets
     * callers write throw.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws E {
        throw (E) e;
    }
}
