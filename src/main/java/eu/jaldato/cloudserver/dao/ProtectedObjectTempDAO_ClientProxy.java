/*
 * Stands in for a ProtectedObjectTempDAO wherever one is injected, forwarding each overridden call
 * to the real instance that the application-scoped context holds. The proxy is built by
 * ProtectedObjectTempDAO_Bean, which passes itself in; the constructor captures the active context
 * for that bean's scope. Every forwarding method calls arc$delegate, which resolves the instance
 * anew through ClientProxies, and calls the same method with the same arguments. When bean is
 * still null, as during the superclass constructor, the inherited implementation runs on the proxy
 * instead.
 */
package eu.jaldato.cloudserver.dao;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for {@link ProtectedObjectTempDAO}
 */
public class ProtectedObjectTempDAO_ClientProxy extends ProtectedObjectTempDAO implements ClientProxy {

    /**
     * Set once in the constructor; its getScope result chooses which context is captured.
     */
    private final ProtectedObjectTempDAO_Bean bean;
    /**
     * Captured after bean is set, since the lookup needs the bean's scope.
     */
    private final InjectableContext context;

    /**
     * The implicit super() runs ProtectedObjectTempDAO's no-argument constructor first, while both
     * fields are still null.
     */
    public ProtectedObjectTempDAO_ClientProxy(ProtectedObjectTempDAO_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks the instance up each time from context and bean; nothing about the instance is kept in
     * the proxy.
     */
    private ProtectedObjectTempDAO arc$delegate() {
        ProtectedObjectTempDAO_Bean bean = this.bean;
        return (ProtectedObjectTempDAO) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Gives callers that see only the ClientProxy interface the object behind it.
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        // Plain field read, with no context lookup.
        return bean;
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfDisplayName(java.lang.String p1, java.lang.String p2) {
        // Both bounds go to the delegate in the order given; the proxy does not compare or swap
        // them.
        if (bean != null) {
            return arc$delegate().fetchRangeOfDisplayName(p1, p2);
        } else {
            return super.fetchRangeOfDisplayName(p1, p2);
        }
    }

    @Override
    public eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp fetchOneByGuid(java.lang.String p1) {
        // A null return from the delegate comes back as null; the proxy adds no check.
        if (bean != null) {
            return arc$delegate().fetchOneByGuid(p1);
        } else {
            return super.fetchOneByGuid(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByName(java.lang.String[] p1) {
        // The array reference reaches the delegate as is, so an empty or null array is handled
        // only there.
        if (bean != null) {
            return arc$delegate().fetchByName(p1);
        } else {
            return super.fetchByName(p1);
        }
    }

    @Override
    public long count() {
        // Returns the delegate's value unchanged; the super branch is reached only from inside the
        // superclass constructor.
        if (bean != null) {
            return arc$delegate().count();
        } else {
            return super.count();
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByModificationTime(java.sql.Timestamp[] p1) {
        // The Timestamp objects are passed as the same references, so changes the caller makes to
        // them later are visible to anything that keeps them.
        if (bean != null) {
            return arc$delegate().fetchByModificationTime(p1);
        } else {
            return super.fetchByModificationTime(p1);
        }
    }

    @Override
    public String toString() {
        // Forwarded, so the string describes the delegate, not the proxy object.
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public <Z> java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetch(org.jooq.Field<Z> p1, Z[] p2) {
        // Z binds the field type to the element type of p2, so values of a different type fail at
        // compile time, not in the delegate.
        if (bean != null) {
            return arc$delegate().fetch(p1, p2);
        } else {
            return super.fetch(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfType(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfType(p1, p2);
        } else {
            return super.fetchRangeOfType(p1, p2);
        }
    }

    @Override
    public void merge(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp[] p1) {
        // Void methods forward with no try block, so any exception the delegate throws reaches the
        // caller unchanged.
        if (bean != null) {
            arc$delegate().merge(p1);
        } else {
            super.merge(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByBackupTime(java.sql.Timestamp[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByBackupTime(p1);
        } else {
            return super.fetchByBackupTime(p1);
        }
    }

    @Override
    public <Z> java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRange(org.jooq.Field<Z> p1, Z p2, Z p3) {
        // Three arguments in order: the field and then its two bound values, each passed through
        // untouched.
        if (bean != null) {
            return arc$delegate().fetchRange(p1, p2, p3);
        } else {
            return super.fetchRange(p1, p2, p3);
        }
    }

    @Override
    public boolean exists(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp p1) {
        // The boolean comes straight from the delegate; when the delegate cannot be resolved,
        // whatever ClientProxies throws propagates from here.
        if (bean != null) {
            return arc$delegate().exists(p1);
        } else {
            return super.exists(p1);
        }
    }

    @Override
    public void delete(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp p1) {
        if (bean != null) {
            arc$delegate().delete(p1);
        } else {
            super.delete(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByFileSize(java.lang.Long[] p1) {
        // Boxed Long values, so null elements pass through the proxy without an unboxing exception
        // here.
        if (bean != null) {
            return arc$delegate().fetchByFileSize(p1);
        } else {
            return super.fetchByFileSize(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfFileSize(java.lang.Long p1, java.lang.Long p2) {
        // Bounds stay boxed all the way to the delegate; a null bound is not unboxed in the proxy.
        if (bean != null) {
            return arc$delegate().fetchRangeOfFileSize(p1, p2);
        } else {
            return super.fetchRangeOfFileSize(p1, p2);
        }
    }

    @Override
    public <Z> java.util.Optional<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchOptional(org.jooq.Field<Z> p1, Z p2) {
        // The Optional is the delegate's own object; the proxy does not wrap or unwrap it.
        if (bean != null) {
            return arc$delegate().fetchOptional(p1, p2);
        } else {
            return super.fetchOptional(p1, p2);
        }
    }

    @Override
    public void insert(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp[] p1) {
        if (bean != null) {
            arc$delegate().insert(p1);
        } else {
            super.insert(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfBackupTime(java.sql.Timestamp p1, java.sql.Timestamp p2) {
        // Timestamp bounds reach the delegate as the same objects, in the order given.
        if (bean != null) {
            return arc$delegate().fetchRangeOfBackupTime(p1, p2);
        } else {
            return super.fetchRangeOfBackupTime(p1, p2);
        }
    }

    @Override
    public void update(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp p1) {
        // The single-object, array and Collection update overloads each forward to their own
        // counterpart, so the delegate sees the overload the caller picked.
        if (bean != null) {
            arc$delegate().update(p1);
        } else {
            super.update(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfModificationTime(java.sql.Timestamp p1, java.sql.Timestamp p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfModificationTime(p1, p2);
        } else {
            return super.fetchRangeOfModificationTime(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByParentGuid(java.lang.String[] p1) {
        // As with the other fetchBy methods, the list returned is the delegate's list, not a copy.
        if (bean != null) {
            return arc$delegate().fetchByParentGuid(p1);
        } else {
            return super.fetchByParentGuid(p1);
        }
    }

    @Override
    public void delete(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp[] p1) {
        if (bean != null) {
            arc$delegate().delete(p1);
        } else {
            super.delete(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> findAll() {
        // Takes no arguments; the only work here is resolving the delegate before the call.
        if (bean != null) {
            return arc$delegate().findAll();
        } else {
            return super.findAll();
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfParentGuid(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfParentGuid(p1, p2);
        } else {
            return super.fetchRangeOfParentGuid(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByExternalSourceId(java.lang.String[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByExternalSourceId(p1);
        } else {
            return super.fetchByExternalSourceId(p1);
        }
    }

    @Override
    public eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp findById(java.lang.String p1) {
        // The key string is forwarded unchanged; the proxy does no trimming or null check.
        if (bean != null) {
            return arc$delegate().findById(p1);
        } else {
            return super.findById(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfQuickXorHash(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfQuickXorHash(p1, p2);
        } else {
            return super.fetchRangeOfQuickXorHash(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByType(java.lang.String[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByType(p1);
        } else {
            return super.fetchByType(p1);
        }
    }

    @Override
    public void update(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp[] p1) {
        // The array counterpart of update above, forwarded as the same reference.
        if (bean != null) {
            arc$delegate().update(p1);
        } else {
            super.update(p1);
        }
    }

    @Override
    public void insert(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> p1) {
        // The Collection reaches the delegate as the same object, so its iteration order is the
        // delegate's to use.
        if (bean != null) {
            arc$delegate().insert(p1);
        } else {
            super.insert(p1);
        }
    }

    @Override
    public void insert(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp p1) {
        // Overload for one object; the array and Collection forms of insert forward the same way.
        if (bean != null) {
            arc$delegate().insert(p1);
        } else {
            super.insert(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfName(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfName(p1, p2);
        } else {
            return super.fetchRangeOfName(p1, p2);
        }
    }

    @Override
    public void merge(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp p1) {
        // Single-object merge; the array and Collection forms of merge forward to their own
        // overloads.
        if (bean != null) {
            arc$delegate().merge(p1);
        } else {
            super.merge(p1);
        }
    }

    @Override
    public void update(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> p1) {
        if (bean != null) {
            arc$delegate().update(p1);
        } else {
            super.update(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByMetadata(byte[][] p1) {
        // Each inner byte array is one value to match, and the outer array reaches the delegate as
        // the same reference.
        if (bean != null) {
            return arc$delegate().fetchByMetadata(p1);
        } else {
            return super.fetchByMetadata(p1);
        }
    }

    @Override
    public String getId(eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp p1) {
        // The key comes from the delegate's own getId, not from any state in the proxy.
        if (bean != null) {
            return arc$delegate().getId(p1);
        } else {
            return super.getId(p1);
        }
    }

    @Override
    public void deleteById(java.lang.String[] p1) {
        // Array form; the Collection overload of deleteById below forwards the same way.
        if (bean != null) {
            arc$delegate().deleteById(p1);
        } else {
            super.deleteById(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByGuid(java.lang.String[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByGuid(p1);
        } else {
            return super.fetchByGuid(p1);
        }
    }

    @Override
    public void deleteById(java.util.Collection<java.lang.String> p1) {
        // Kept separate from the array form so the call lands on the Collection overload of the
        // delegate.
        if (bean != null) {
            arc$delegate().deleteById(p1);
        } else {
            super.deleteById(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByQuickXorHash(java.lang.String[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByQuickXorHash(p1);
        } else {
            return super.fetchByQuickXorHash(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfGuid(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfGuid(p1, p2);
        } else {
            return super.fetchRangeOfGuid(p1, p2);
        }
    }

    @Override
    public <Z> eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp fetchOne(org.jooq.Field<Z> p1, Z p2) {
        if (bean != null) {
            // Z keeps the field and its value in one type; the delegate's result, null included,
            // is returned as is.
            return arc$delegate().fetchOne(p1, p2);
        } else {
            return super.fetchOne(p1, p2);
        }
    }

    @Override
    public void merge(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> p1) {
        if (bean != null) {
            arc$delegate().merge(p1);
        } else {
            super.merge(p1);
        }
    }

    @Override
    public void delete(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> p1) {
        if (bean != null) {
            arc$delegate().delete(p1);
        } else {
            super.delete(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfMetadata(byte[] p1, byte[] p2) {
        if (bean != null) {
            // The two byte-array bounds reach the delegate as the same arrays, in the order given.
            return arc$delegate().fetchRangeOfMetadata(p1, p2);
        } else {
            return super.fetchRangeOfMetadata(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchRangeOfExternalSourceId(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfExternalSourceId(p1, p2);
        } else {
            return super.fetchRangeOfExternalSourceId(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp> fetchByDisplayName(java.lang.String[] p1) {
        // Names are passed through exactly as given; any matching rule is the delegate's.
        if (bean != null) {
            return arc$delegate().fetchByDisplayName(p1);
        } else {
            return super.fetchByDisplayName(p1);
        }
    }

    @Override
    public boolean existsById(java.lang.String p1) {
        // Forwards the key and returns the delegate's boolean; it takes the super branch only
        // during superclass construction.
        if (bean != null) {
            return arc$delegate().existsById(p1);
        } else {
            return super.existsById(p1);
        }
    }
}
