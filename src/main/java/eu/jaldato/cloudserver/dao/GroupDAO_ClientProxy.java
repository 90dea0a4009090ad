/*
 * Stands in for a GroupDAO wherever one is injected: it subclasses GroupDAO so it fits any
 * GroupDAO-typed slot, and forwards each overridden call to the real instance held by the
 * application-scoped context. The GroupDAO_Bean passed in fixes the scope, and the active context
 * for that scope is captured once at construction. arc$delegate then asks ClientProxies for the
 * current instance on every call. Each forwarding method branches on whether bean is set and falls
 * back to GroupDAO's own code when it is not, which covers calls made while the superclass
 * constructor is still running.
 */
package eu.jaldato.cloudserver.dao;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for {@link GroupDAO}
 */
public class GroupDAO_ClientProxy extends GroupDAO implements ClientProxy {

    /**
     * Non-null once construction finishes, because the constructor reads its scope, so a null here
     * can only be seen while GroupDAO's constructor is still running.
     */
    private final GroupDAO_Bean bean;
    /**
     * Context for the bean's scope, looked up once when the proxy is built and reused for every
     * delegate lookup afterwards.
     */
    private final InjectableContext context;

    /**
     * The implicit super() call runs GroupDAO's no-argument constructor before either field is
     * assigned, so any overridden method it calls sees bean as null and takes the super branch.
     */
    public GroupDAO_ClientProxy(GroupDAO_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the GroupDAO from the captured context on each call instead of keeping a reference,
     * so the proxy itself never holds the instance.
     */
    private GroupDAO arc$delegate() {
        GroupDAO_Bean bean = this.bean;
        return (GroupDAO) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Exposes the resolved instance behind the proxy, so code that holds only the ClientProxy
     * interface can reach the object that does the work.
     */
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    /**
     * Returns the bean this proxy was built for; unlike the other methods it makes no context
     * lookup.
     */
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void insert(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group[] p1) {
        // Same pattern in every method below: with bean set, the call and its arguments go
        // unchanged to the delegate; with bean null, GroupDAO's own implementation runs on this
        // proxy object.
        if (bean != null) {
            arc$delegate().insert(p1);
        } else {
            super.insert(p1);
        }
    }

    @Override
    public <Z> eu.jaldato.cloudserver.generated.mem.tables.pojos.Group fetchOne(org.jooq.Field<Z> p1, Z p2) {
        if (bean != null) {
            return arc$delegate().fetchOne(p1, p2);
        } else {
            return super.fetchOne(p1, p2);
        }
    }

    @Override
    public boolean exists(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group p1) {
        if (bean != null) {
            return arc$delegate().exists(p1);
        } else {
            return super.exists(p1);
        }
    }

    @Override
    public String toString() {
        // Forwarded as well, so printing the proxy shows the delegate's string rather than one for
        // the proxy object.
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public void delete(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group p1) {
        if (bean != null) {
            arc$delegate().delete(p1);
        } else {
            super.delete(p1);
        }
    }

    @Override
    public String getId(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group p1) {
        if (bean != null) {
            return arc$delegate().getId(p1);
        } else {
            return super.getId(p1);
        }
    }

    @Override
    public void update(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group[] p1) {
        // The array, Collection and single-object overloads of insert, update, delete and merge
        // each forward to the overload with the same parameter type, so the delegate sees the same
        // overload the caller chose.
        if (bean != null) {
            arc$delegate().update(p1);
        } else {
            super.update(p1);
        }
    }

    @Override
    public <Z> java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetch(org.jooq.Field<Z> p1, Z[] p2) {
        if (bean != null) {
            return arc$delegate().fetch(p1, p2);
        } else {
            return super.fetch(p1, p2);
        }
    }

    @Override
    public <Z> java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetchRange(org.jooq.Field<Z> p1, Z p2, Z p3) {
        if (bean != null) {
            return arc$delegate().fetchRange(p1, p2, p3);
        } else {
            return super.fetchRange(p1, p2, p3);
        }
    }

    @Override
    public eu.jaldato.cloudserver.generated.mem.tables.pojos.Group findById(java.lang.String p1) {
        if (bean != null) {
            return arc$delegate().findById(p1);
        } else {
            return super.findById(p1);
        }
    }

    @Override
    public void merge(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group p1) {
        if (bean != null) {
            arc$delegate().merge(p1);
        } else {
            super.merge(p1);
        }
    }

    @Override
    public <Z> java.util.Optional<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetchOptional(org.jooq.Field<Z> p1, Z p2) {
        if (bean != null) {
            return arc$delegate().fetchOptional(p1, p2);
        } else {
            return super.fetchOptional(p1, p2);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> findAll() {
        if (bean != null) {
            return arc$delegate().findAll();
        } else {
            return super.findAll();
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetchByExternalSourceId(java.lang.String[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByExternalSourceId(p1);
        } else {
            return super.fetchByExternalSourceId(p1);
        }
    }

    @Override
    public void insert(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group p1) {
        if (bean != null) {
            arc$delegate().insert(p1);
        } else {
            super.insert(p1);
        }
    }

    @Override
    public void insert(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> p1) {
        if (bean != null) {
            arc$delegate().insert(p1);
        } else {
            super.insert(p1);
        }
    }

    @Override
    public void update(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> p1) {
        if (bean != null) {
            arc$delegate().update(p1);
        } else {
            super.update(p1);
        }
    }

    @Override
    public void update(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group p1) {
        if (bean != null) {
            arc$delegate().update(p1);
        } else {
            super.update(p1);
        }
    }

    @Override
    public void deleteById(java.lang.String[] p1) {
        // The array is passed on as the same reference; the proxy itself makes no copy and does no
        // check for null or empty input.
        if (bean != null) {
            arc$delegate().deleteById(p1);
        } else {
            super.deleteById(p1);
        }
    }

    @Override
    public void delete(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group[] p1) {
        if (bean != null) {
            arc$delegate().delete(p1);
        } else {
            super.delete(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetchByGuid(java.lang.String[] p1) {
        if (bean != null) {
            return arc$delegate().fetchByGuid(p1);
        } else {
            return super.fetchByGuid(p1);
        }
    }

    @Override
    public void deleteById(java.util.Collection<java.lang.String> p1) {
        if (bean != null) {
            arc$delegate().deleteById(p1);
        } else {
            super.deleteById(p1);
        }
    }

    @Override
    public eu.jaldato.cloudserver.generated.mem.tables.pojos.Group fetchOneByGuid(java.lang.String p1) {
        if (bean != null) {
            return arc$delegate().fetchOneByGuid(p1);
        } else {
            return super.fetchOneByGuid(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetchRangeOfGuid(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfGuid(p1, p2);
        } else {
            return super.fetchRangeOfGuid(p1, p2);
        }
    }

    @Override
    public void merge(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group[] p1) {
        if (bean != null) {
            arc$delegate().merge(p1);
        } else {
            super.merge(p1);
        }
    }

    @Override
    public void merge(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> p1) {
        if (bean != null) {
            arc$delegate().merge(p1);
        } else {
            super.merge(p1);
        }
    }

    @Override
    public void delete(java.util.Collection<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> p1) {
        if (bean != null) {
            arc$delegate().delete(p1);
        } else {
            super.delete(p1);
        }
    }

    @Override
    public java.util.List<eu.jaldato.cloudserver.generated.mem.tables.pojos.Group> fetchRangeOfExternalSourceId(java.lang.String p1, java.lang.String p2) {
        if (bean != null) {
            return arc$delegate().fetchRangeOfExternalSourceId(p1, p2);
        } else {
            return super.fetchRangeOfExternalSourceId(p1, p2);
        }
    }

    @Override
    public boolean existsById(java.lang.String p1) {
        if (bean != null) {
            return arc$delegate().existsById(p1);
        } else {
            return super.existsById(p1);
        }
    }

    @Override
    public long count() {
        // The delegate's value is returned as is; the super branch is reached only from inside
        // GroupDAO's constructor.
        if (bean != null) {
            return arc$delegate().count();
        } else {
            return super.count();
        }
    }
}
