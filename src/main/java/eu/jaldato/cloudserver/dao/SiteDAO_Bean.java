/*
 * Registers SiteDAO with the Quarkus ArC container as an application-scoped bean. The constructor
 * fixes the type set once. create wraps a DBMem from the injected provider in a new SiteDAO. get
 * returns one lazily built client proxy, through which each call reaches the real instance in the
 * application context.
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
 * Generated bean for eu.jaldato.cloudserver.dao.SiteDAO
 */
public class SiteDAO_Bean implements InjectableBean<SiteDAO>, Supplier<InjectableBean<SiteDAO>>
{
    private final Supplier<InjectableReferenceProvider<DBMem>> injectProviderSupplier;
    /**
     * Volatile so a proxy written by one thread is visible to others; proxy() does not lock, so
     * concurrent first calls may each build one and the last stored wins.
     */
    private volatile SiteDAO_ClientProxy proxy;
    private final Set<Type> types;

    public SiteDAO_Bean(Supplier<InjectableReferenceProvider<DBMem>> supplier) {
        try {

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = supplier;
            Set<Type> typeCollection = new HashSet<>();
            Class<?> clazz = Class.forName("java.lang.Object", true, classLoader);
            typeCollection.add(clazz);

            clazz = Class.forName("eu.jaldato.cloudserver.dao.SiteDAO", true, classLoader);
            typeCollection.add(clazz);

            // Insertion order is irrelevant in a HashSet; the read-only set holds Object and
            // SiteDAO.
            types = Collections.unmodifiableSet(typeCollection);

        } catch(Throwable throwable) {
            // Throwing here ends the catch abruptly, so the compiler sees the final fields as
            // assigned on every normal path.
            throw rethrow(throwable);
        }

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the original Throwable, checked or not, propagates
        // without a wrapper.
        throw (T)throwable;
    }

    private SiteDAO_ClientProxy proxy() {
        SiteDAO_ClientProxy val = proxy;
        if(val == null) {
            val = new SiteDAO_ClientProxy(this);
            proxy = val;
        }
        return val;
    }

    @Override
    public String getIdentifier() {
        return "9c6ad727954bbd01ef40328e3be024af74ea38b7";
    }

    @Override
    public InjectableBean<SiteDAO> get() {
        return this;
    }

    public SiteDAO create(CreationalContext creationalContext) {
        InjectableReferenceProvider target =  injectProviderSupplier.get();
        // The DBMem is created under a child of the given creational context, binding that
        // dependent to this SiteDAO.
        return new SiteDAO((DBMem)target.get(CreationalContextImpl.child(target, creationalContext)));
    }

    public SiteDAO get(CreationalContext creationalContext) {
        // The creational context is not used; all lookups share one proxy.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return SiteDAO.class;
    }

    public boolean equals(final Object other) {
        // Any InjectableBean whose identifier equals this string is treated as the same bean.
        return this == other ||
            (other != null &&
             (other instanceof InjectableBean) &&
             "9c6ad727954bbd01ef40328e3be024af74ea38b7".equals(((InjectableBean)other).getIdentifier()));
    }

    public int hashCode() {
        return -1994673193;
    }
}
