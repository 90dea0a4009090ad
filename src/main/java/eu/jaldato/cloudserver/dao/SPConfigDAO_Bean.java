/*
 * Registers SPConfigDAO with the Quarkus ArC container as an application-scoped bean. The
 * constructor fixes the bean's type set once. create builds a real SPConfigDAO around a DBMem
 * taken from the injected provider. get hands out one lazily built client proxy, so injection
 * points hold the proxy, and each call on it finds the real instance in the application context.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/*
 * Generated bean for eu.jaldato.cloudserver.dao.SPConfigDAO
 */
public class SPConfigDAO_Bean implements InjectableBean<SPConfigDAO>, Supplier<InjectableBean<SPConfigDAO>>
{
    /**
     * The provider is fetched from this supplier inside create, not in the constructor, so it is
     * not needed until the first instance is built.
     */
    private final Supplier<InjectableReferenceProvider<DBMem>> injectProviderSupplier;
    /**
     * Volatile so a proxy stored by one thread is seen by others; the check in proxy() is
     * unlocked, so two first callers may each build one and the last write is kept.
     */
    private volatile SPConfigDAO_ClientProxy proxy;
    private final Set<Type> types;

    public SPConfigDAO_Bean(Supplier<InjectableReferenceProvider<DBMem>> supplier) {
        try {

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = supplier;
            Set<Type> typeCollection = new HashSet<>();
            Class<?> clazz = Class.forName("eu.jaldato.cloudserver.dao.SPConfigDAO", true, classLoader);
            typeCollection.add(clazz);

            clazz = Class.forName("java.lang.Object", true, classLoader);
            typeCollection.add(clazz);

            // Wrapped read-only so callers of getTypes cannot change what the container matches
            // against; the set holds exactly SPConfigDAO and Object.
            types = Collections.unmodifiableSet(typeCollection);

        } catch(Throwable throwable) {
            // Throwing the result makes the catch end abruptly, which lets the compiler accept
            // that the final fields are assigned on every normal path.
            throw rethrow(throwable);
        }

    }

    /**
     * The erased cast lets any Throwable, checked ClassNotFoundException included, escape
     * unwrapped while T is inferred as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    private SPConfigDAO_ClientProxy proxy() {
        SPConfigDAO_ClientProxy val = proxy;
        if(val == null) {
            val = new SPConfigDAO_ClientProxy(this);
            proxy = val;
        }
        return val;
    }

    @Override
    public String getIdentifier() {
        return "bb50c998a502fe599459478acb9b52a5b56ab143";
    }

    @Override
    public InjectableBean<SPConfigDAO> get() {
        return this;
    }

    public SPConfigDAO create(CreationalContext creationalContext) {
        InjectableReferenceProvider target =  injectProviderSupplier.get();
        // The child creational context attaches the dependent DBMem to this DAO's creational
        // context, so its lifecycle follows the DAO's.
        return new SPConfigDAO((DBMem)target.get(CreationalContextImpl.child(target, creationalContext)));
    }

    public SPConfigDAO get(CreationalContext creationalContext) {
        // The argument is ignored and no SPConfigDAO is built here; every lookup receives the same
        // proxy.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return SPConfigDAO.class;
    }

    public boolean equals(final Object other) {
        // Equality goes by identifier alone, so a different InjectableBean object that reports the
        // same string counts as equal.
        return this == other ||
            (other != null &&
             (other instanceof InjectableBean) &&
             "bb50c998a502fe599459478acb9b52a5b56ab143".equals(((InjectableBean)other).getIdentifier()));
    }

    public int hashCode() {
        return -2052183943;
    }
}
