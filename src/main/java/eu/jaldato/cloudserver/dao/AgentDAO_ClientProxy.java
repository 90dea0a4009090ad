package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Field;

/**
 * Stands in for AgentDAO wherever it is injected and forwards each call to the one
 * application-scoped instance the container holds.
 */
public class AgentDAO_ClientProxy
    extends AgentDAO
    implements ClientProxy
{

    private final AgentDAO_Bean bean;
    private final InjectableContext context;

    /**
     * The active context for the bean's scope is looked up once, when the proxy is built, and
     * reused for every forwarded call.
     */
    public AgentDAO_ClientProxy(AgentDAO_Bean bean) {
        this.bean = bean;
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        this.context = context;
    }

    /**
     * Returns the instance stored in the context; the bean's create() builds it the first time it
     * is needed.
     */
    private AgentDAO arc$delegate() {
        AgentDAO_Bean bean = this.bean;
        return ((AgentDAO) ClientProxies.getApplicationScopedDelegate(this.context, bean));
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * bean is still null while the AgentDAO constructor runs, before this field is set. Calls made
     * then fall through to super and act on the proxy object itself, not on the shared instance.
     */
    public void insert(Agent[] records) {
        if (this.bean != null) {
            this.arc$delegate().insert(records);
            return;
        }
        super.insert(records);
    }

    public List<Agent> fetchByName(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByName(values);
        }
        return super.fetchByName(values);
    }

    public long count() {
        if (this.bean != null) {
            return this.arc$delegate().count();
        }
        return super.count();
    }

    /**
     * toString is forwarded as well, so printing the proxy shows the shared instance.
     */
    public String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * The same Z binds the field and the values, so the delegate receives exactly the typed
     * arguments given here.
     */
    public <Z> List<Agent> fetch(Field<Z> field, Z[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetch(field, values);
        }
        return super.fetch(field, values);
    }

    public void update(Agent object) {
        if (this.bean != null) {
            this.arc$delegate().update(object);
            return;
        }
        super.update(object);
    }

    public List<Agent> fetchRangeOfPath(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfPath(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfPath(lowerInclusive, upperInclusive);
    }

    public void update(Agent[] objects) {
        if (this.bean != null) {
            this.arc$delegate().update(objects);
            return;
        }
        super.update(objects);
    }

    public <Z> List<Agent> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRange(field, lowerInclusive, upperInclusive);
        }
        return super.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public Agent findById(String id) {
        if (this.bean != null) {
            return this.arc$delegate().findById(id);
        }
        return super.findById(id);
    }

    public <Z> Optional<Agent> fetchOptional(Field<Z> field, Z value) {
        if (this.bean != null) {
            return this.arc$delegate().fetchOptional(field, value);
        }
        return super.fetchOptional(field, value);
    }

    public List<Agent> fetchRangeOfVersion(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfVersion(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfVersion(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchRangeOfState(AgentState lowerInclusive, AgentState upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfState(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfState(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchRangeOfLastSeen(Timestamp lowerInclusive, Timestamp upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfLastSeen(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfLastSeen(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchRangeOfOs(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfOs(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfOs(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByVersion(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByVersion(values);
        }
        return super.fetchByVersion(values);
    }

    public List<Agent> fetchByLastSeen(Timestamp[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByLastSeen(values);
        }
        return super.fetchByLastSeen(values);
    }

    public List<Agent> fetchRangeOfPassword(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfPassword(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfPassword(lowerInclusive, upperInclusive);
    }

    public String getId(Agent object) {
        if (this.bean != null) {
            return this.arc$delegate().getId(object);
        }
        return super.getId(object);
    }

    public List<Agent> findAll() {
        if (this.bean != null) {
            return this.arc$delegate().findAll();
        }
        return super.findAll();
    }

    public <Z> Agent fetchOne(Field<Z> field, Z value) {
        if (this.bean != null) {
            return this.arc$delegate().fetchOne(field, value);
        }
        return super.fetchOne(field, value);
    }

    public List<Agent> fetchRangeOfIp(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfIp(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfIp(lowerInclusive, upperInclusive);
    }

    public void delete(Agent[] objects) {
        if (this.bean != null) {
            this.arc$delegate().delete(objects);
            return;
        }
        super.delete(objects);
    }

    /**
     * Array, collection and single-record overloads each forward to their own counterpart, so no
     * form is turned into another on the way.
     */
    public void insert(Collection<Agent> objects) {
        if (this.bean != null) {
            this.arc$delegate().insert(objects);
            return;
        }
        super.insert(objects);
    }

    public List<Agent> fetchRangeOfMacAddress(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfMacAddress(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfMacAddress(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfName(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfName(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByIp(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByIp(values);
        }
        return super.fetchByIp(values);
    }

    public void update(Collection<Agent> objects) {
        if (this.bean != null) {
            this.arc$delegate().update(objects);
            return;
        }
        super.update(objects);
    }

    public List<Agent> fetchByPath(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByPath(values);
        }
        return super.fetchByPath(values);
    }

    /**
     * Deletions by id go to the shared instance like every other call; the proxy holds no records
     * of its own.
     */
    public void deleteById(String[] ids) {
        if (this.bean != null) {
            this.arc$delegate().deleteById(ids);
            return;
        }
        super.deleteById(ids);
    }

    public List<Agent> fetchByGuid(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByGuid(values);
        }
        return super.fetchByGuid(values);
    }

    public void deleteById(Collection<String> ids) {
        if (this.bean != null) {
            this.arc$delegate().deleteById(ids);
            return;
        }
        super.deleteById(ids);
    }

    public Agent fetchOneByGuid(String value) {
        if (this.bean != null) {
            return this.arc$delegate().fetchOneByGuid(value);
        }
        return super.fetchOneByGuid(value);
    }

    public void insert(Agent object) {
        if (this.bean != null) {
            this.arc$delegate().insert(object);
            return;
        }
        super.insert(object);
    }

    public List<Agent> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfGuid(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByState(AgentState[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByState(values);
        }
        return super.fetchByState(values);
    }

    public List<Agent> fetchByPassword(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByPassword(values);
        }
        return super.fetchByPassword(values);
    }

    public void merge(Agent[] objects) {
        if (this.bean != null) {
            this.arc$delegate().merge(objects);
            return;
        }
        super.merge(objects);
    }

    public void delete(Agent object) {
        if (this.bean != null) {
            this.arc$delegate().delete(object);
            return;
        }
        super.delete(object);
    }

    public List<Agent> fetchRangeOfActive(Boolean lowerInclusive, Boolean upperInclusive) {
        if (this.bean != null) {
            return this.arc$delegate().fetchRangeOfActive(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfActive(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByOs(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByOs(values);
        }
        return super.fetchByOs(values);
    }

    public void merge(Collection<Agent> objects) {
        if (this.bean != null) {
            this.arc$delegate().merge(objects);
            return;
        }
        super.merge(objects);
    }

    public void delete(Collection<Agent> objects) {
        if (this.bean != null) {
            this.arc$delegate().delete(objects);
            return;
        }
        super.delete(objects);
    }

    public List<Agent> fetchByMacAddress(String[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByMacAddress(values);
        }
        return super.fetchByMacAddress(values);
    }

    public boolean existsById(String id) {
        if (this.bean != null) {
            return this.arc$delegate().existsById(id);
        }
        return super.existsById(id);
    }

    public List<Agent> fetchByActive(Boolean[] values) {
        if (this.bean != null) {
            return this.arc$delegate().fetchByActive(values);
        }
        return super.fetchByActive(values);
    }

    public boolean exists(Agent object) {
        if (this.bean != null) {
            return this.arc$delegate().exists(object);
        }
        return super.exists(object);
    }

    public void merge(Agent object) {
        if (this.bean != null) {
            this.arc$delegate().merge(object);
            return;
        }
        super.merge(object);
    }
}
