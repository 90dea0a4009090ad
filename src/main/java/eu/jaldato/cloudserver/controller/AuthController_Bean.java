/*
 * Registers AuthController with ArC as a singleton JAX-RS resource that takes an AuthService in
 * its constructor. The AuthService supplier is stored by the constructor and resolved only in
 * create. There it yields a reference provider, whose instance is obtained under a child
 * creational context of ctx and handed to the AuthController constructor. get routes through the
 * Singleton context, so create runs once and the result is reused.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.AuthService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AuthController_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Set stereotypes;

    /**
     * Resolved lazily; holding the supplier lets the container wire this bean before the
     * AuthService bean is ready.
     */
    private final Supplier authServiceSupplier;

    public AuthController_Bean(Supplier authServiceSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.authServiceSupplier = authServiceSupplier;
            Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.controller.AuthController", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);

            Set stereotypes = new HashSet();
            // The javax.ws.rs.Path stereotype is the only one reported by getStereotypes.
            stereotypes.add(javax.ws.rs.Path.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }
    public String getIdentifier() {
        return "f0cf6e023085d305e7256bf6c352c57f3559edde";
    }

    public Object get() {
        return this;
    }

    @Override
    public AuthController create(CreationalContext ctx) {
        // The supplier returns a provider rather than the service; the child context links the
        // service's creation to ctx so dependent instances are destroyed along with the
        // controller.
        InjectableReferenceProvider rp = (InjectableReferenceProvider) this.authServiceSupplier.get();
        return new AuthController((AuthService) rp.get(CreationalContextImpl.child
                (rp, ctx)));
    }

    @Override
    public AuthController get(CreationalContext ctx) {
        // The Singleton context stores the controller built by create, and subsequent calls get
        // that same instance.
        return (AuthController) Arc.container().getActiveContext(Singleton.class).get(this,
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
        return AuthController.class;
    }

    /**
     * Equality is by identifier string: identical references are equal, null is not, and any
     * InjectableBean with a matching identifier is.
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
     * Constant, so it agrees with identifier-based equality.
     */
    public int hashCode() {
        return -77634319;
    }

    /**
     * Rethrows the caught Throwable unchanged; E is inferred as RuntimeException, so no checked
     * exception needs declaring.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws E {
        throw (E) e;
    }
}
