/*
 * Describes ProtectedObjectTempDAO to the Arc container as an application-scoped bean. It reports
 * the bean's types, scope and identifier, builds a real instance around a DBMem obtained through
 * the supplied provider, and gives callers of get a lazily made ProtectedObjectTempDAO_ClientProxy
 * instead of the instance itself.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * {@link javax.enterprise.inject.spi.Bean} for {@link ProtectedObjectTempDAO}
 */
public class ProtectedObjectTempDAO_Bean implements InjectableBean<ProtectedObjectTempDAO>, Supplier<InjectableBean<?>> {

    @Override
    public String getIdentifier() {
        // Fixed identifier; equals compares beans by this string alone.
        return "7d826fb7c2a2967b0062fa963c8f46468e6bac55";
    }

    @Override
    public InjectableBean<?> get() {
        return this;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public ProtectedObjectTempDAO create(CreationalContext<ProtectedObjectTempDAO> creationalContext) {
        // Resolves the DBMem bean only when an instance is created, then gets its instance under a
        // child of the given creational context, so that dependency is recorded with the new DAO's
        // context.
        InjectableBean<DBMem> dbMemProvider = injectProviderSupplier1.get();
        CreationalContextImpl<DBMem> childContext = CreationalContextImpl.child(dbMemProvider, creationalContext);
        DBMem dbMem = dbMemProvider.get(childContext);
        return new ProtectedObjectTempDAO(dbMem);
    }

    @Override
    public ProtectedObjectTempDAO get(CreationalContext<ProtectedObjectTempDAO> creationalContext) {
        // Ignores the creational context and returns the shared client proxy; only create builds a
        // real ProtectedObjectTempDAO.
        return this.proxy();
    }

    @Override
    public Class<?> getBeanClass() {
        return ProtectedObjectTempDAO.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean<?>) {
            InjectableBean<ProtectedObjectTempDAO> bean = (InjectableBean<ProtectedObjectTempDAO>) other;
            return getIdentifier().equals(bean.getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Constant, so it does not depend on any field of this bean.
        return 217988933;
    }

    private final Set<Type> types;
    private volatile ProtectedObjectTempDAO_ClientProxy proxy;
    private final Supplier<InjectableBean<DBMem>> injectProviderSupplier1;

    private ProtectedObjectTempDAO_ClientProxy proxy() {
        // Reads the volatile field once, so the null check and the return use the same value.
        ProtectedObjectTempDAO_ClientProxy v = proxy;
        if (v == null) {
            proxy = v = new ProtectedObjectTempDAO_ClientProxy(this);
        }
        return v;
    }

    public ProtectedObjectTempDAO_Bean(Supplier<InjectableBean<DBMem>> injectProviderSupplier1) {
        try {
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set<Type> types = new HashSet<>();

            // Each type is loaded and initialized through the current thread's context class
            // loader; a failure such as ClassNotFoundException lands in the catch below.
            types.add(Class.forName("eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO", true, Thread.currentThread().getContextClassLoader()));
            types.add(Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            // Made unmodifiable so getTypes can hand out this one set without callers changing it.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable undeclared) {
            // Checked exceptions from the class lookups leave the constructor unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
