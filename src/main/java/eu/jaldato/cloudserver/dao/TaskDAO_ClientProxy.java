/*
 * Stands in for a TaskDAO wherever one is injected: each public DAO call is forwarded to the
 * instance that the Quarkus ArC container holds for this bean, so callers share that instance
 * while holding only the proxy object. The constructor records the bean descriptor and the active
 * context for the bean's scope, and the private delegate method asks that context for the instance
 * on every call instead of keeping it in a field. Every override follows one pattern: with a bean
 * present it calls the same method with the same arguments on the delegate and returns its result;
 * with no bean it runs the inherited TaskDAO code on the proxy itself. That fallback matters while
 * the TaskDAO constructor runs, because the proxy's own fields are still null at that point.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Field;

/**
 * Extending TaskDAO lets the proxy be assigned wherever a TaskDAO is expected, and implementing
 * ClientProxy lets the container recognise it and ask it for its bean descriptor and the instance
 * behind it.
 */
public class TaskDAO_ClientProxy extends eu.jaldato.cloudserver.dao.TaskDAO implements ClientProxy {

    /**
     * Context for the bean's scope, looked up once in the constructor and reused by every later
     * delegate lookup; nothing in this class refreshes it afterwards.
     */
    private final io.quarkus.arc.InjectableContext context;
    /**
     * Bean descriptor; the null check on it in each forwarding method picks between delegation and
     * the inherited code, and it reads as null while the superclass constructor is running or when
     * null was passed in.
     */
    private final eu.jaldato.cloudserver.dao.TaskDAO_Bean bean;

    /**
     * The implicit TaskDAO constructor runs before either field is assigned, so any overridable
     * method it calls lands here with bean still null and takes the super branch instead of
     * failing in delegate().
     */
    public TaskDAO_ClientProxy(eu.jaldato.cloudserver.dao.TaskDAO_Bean bean) {
        this.bean = bean;
        // The context is resolved once, from the scope reported by the descriptor, so the proxy
        // keeps using the context that was active when it was built.
        context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the target on each call through ClientProxies.getApplicationScopedDelegate with the
     * stored context and descriptor; no instance is cached in the proxy, so every forwarded call
     * repeats this lookup, and the cast assumes the context's instance is a TaskDAO.
     */
    private eu.jaldato.cloudserver.dao.TaskDAO delegate() {
        eu.jaldato.cloudserver.dao.TaskDAO_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.dao.TaskDAO) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the resolved target, not the proxy, so code that unwraps the proxy reaches the
        // same object that receives the forwarded calls.
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        // Hands back the descriptor given to the constructor; unlike the DAO methods it has no
        // null check and no fallback.
        return bean;
    }

    @Override
    public List<Task> fetchRangeOfType(TaskType lowerInclusive, TaskType upperInclusive) {
        // Pattern shared by every method below: a non-null bean sends the call, with its arguments
        // untouched, to the context's instance and returns that result; a null bean runs the
        // inherited query with this proxy as the receiver, so any TaskDAO state it reads is the
        // proxy's own.
        if (bean != null) {
            return delegate().fetchRangeOfType(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfType(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByClientSecret(String[] values) {
        if (bean != null) {
            return delegate().fetchByClientSecret(values);
        }
        return super.fetchByClientSecret(values);
    }

    @Override
    public boolean exists(Task value) {
        if (bean != null) {
            return delegate().exists(value);
        }
        return super.exists(value);
    }

    @Override
    public long count() {
        if (bean != null) {
            return delegate().count();
        }
        return super.count();
    }

    @Override
    public List<Task> fetchRangeOfProgress(Integer lowerInclusive, Integer upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfProgress(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfProgress(lowerInclusive,upperInclusive);
    }

    @Override
    public <Z> List<Task> fetch(Field<Z> field, Z[] values) {
        if (bean != null) {
            return delegate().fetch(field, values);
        }
        return super.fetch(field, values);
    }

    @Override
    public List<Task> fetchRangeOfServiceFeature(ServiceFeature lowerInclusive, ServiceFeature upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfServiceFeature(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfServiceFeature(lowerInclusive,upperInclusive);
    }

    @Override
    public void update(Task[] values) {
        if (bean != null) {
            delegate().update(values);
        } else {
            super.update(values);
        }
    }

    @Override
    public <Z> List<Task> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        if (bean != null) {
            return delegate().fetchRange(field, lowerInclusive, upperInclusive);
        }
        return super.fetchRange(field, lowerInclusive, upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfStartTime(Long lowerInclusive, Long upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfStartTime(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfStartTime(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByTransferSize(Long[] values) {
        if (bean != null) {
            return delegate().fetchByTransferSize(values);
        }
        return super.fetchByTransferSize(values);
    }

    @Override
    public List<Task> fetchByStartTime(Long[] values) {
        if (bean != null) {
            return delegate().fetchByStartTime(values);
        }
        return super.fetchByStartTime(values);
    }

    @Override
    public List<Task> fetchByClientId(String[] values) {
        if (bean != null) {
            return delegate().fetchByClientId(values);
        }
        return super.fetchByClientId(values);
    }

    @Override
    public List<Task> fetchRangeOfAgentGuid(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfAgentGuid(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfAgentGuid(lowerInclusive,upperInclusive);
    }

    @Override
    public void merge(Task value) {
        if (bean != null) {
            delegate().merge(value);
        } else {
            super.merge(value);
        }
    }

    @Override
    public List<Task> fetchRangeOfTaskStateErrorCodes(byte[] lowerInclusive, byte[] upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTaskStateErrorCodes(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTaskStateErrorCodes(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByForceFullBackup(Boolean[] values) {
        if (bean != null) {
            return delegate().fetchByForceFullBackup(values);
        }
        return super.fetchByForceFullBackup(values);
    }

    @Override
    public List<Task> fetchByDatabasePrimaryKey(String[] values) {
        if (bean != null) {
            return delegate().fetchByDatabasePrimaryKey(values);
        }
        return super.fetchByDatabasePrimaryKey(values);
    }

    @Override
    public Task fetchOneByGuid(String value) {
        if (bean != null) {
            return delegate().fetchOneByGuid(value);
        }
        return super.fetchOneByGuid(value);
    }

    @Override
    public List<Task> fetchByTaskProgress(byte[][] values) {
        if (bean != null) {
            return delegate().fetchByTaskProgress(values);
        }
        return super.fetchByTaskProgress(values);
    }

    @Override
    public List<Task> fetchRangeOfProtectedEntityType(ProtectedEntityType lowerInclusive, ProtectedEntityType upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfProtectedEntityType(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfProtectedEntityType(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByDatabaseName(String[] values) {
        if (bean != null) {
            return delegate().fetchByDatabaseName(values);
        }
        return super.fetchByDatabaseName(values);
    }

    @Override
    public void insert(Collection<Task> values) {
        if (bean != null) {
            delegate().insert(values);
        } else {
            super.insert(values);
        }
    }

    @Override
    public List<Task> fetchByProtectedEntityGuid(String[] values) {
        if (bean != null) {
            return delegate().fetchByProtectedEntityGuid(values);
        }
        return super.fetchByProtectedEntityGuid(values);
    }

    @Override
    public List<Task> fetchByTaskStateType(TaskStateType[] values) {
        if (bean != null) {
            return delegate().fetchByTaskStateType(values);
        }
        return super.fetchByTaskStateType(values);
    }

    @Override
    public List<Task> fetchByTaskStage(TaskStage[] values) {
        if (bean != null) {
            return delegate().fetchByTaskStage(values);
        }
        return super.fetchByTaskStage(values);
    }

    @Override
    public List<Task> fetchByGuestSessionDir(String[] values) {
        if (bean != null) {
            return delegate().fetchByGuestSessionDir(values);
        }
        return super.fetchByGuestSessionDir(values);
    }

    @Override
    public List<Task> fetchRangeOfForceFullBackup(Boolean lowerInclusive, Boolean upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfForceFullBackup(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfForceFullBackup(lowerInclusive,upperInclusive);
    }

    @Override
    public void update(Collection<Task> values) {
        if (bean != null) {
            delegate().update(values);
        } else {
            super.update(values);
        }
    }

    @Override
    public void incrementItemsAndTransferCounter(String guid, long newItemsToAdd, long newTransferToAdd) {
        if (bean != null) {
            delegate().incrementItemsAndTransferCounter(guid, newItemsToAdd, newTransferToAdd);
        } else {
            super.incrementItemsAndTransferCounter(guid, newItemsToAdd, newTransferToAdd);
        }
    }

    @Override
    public List<Task> fetchByGroupGuid(String[] values) {
        if (bean != null) {
            return delegate().fetchByGroupGuid(values);
        }
        return super.fetchByGroupGuid(values);
    }

    @Override
    public void deleteById(String[] values) {
        if (bean != null) {
            delegate().deleteById(values);
        } else {
            super.deleteById(values);
        }
    }

    @Override
    public List<Task> fetchBySubtype(TaskSubType[] values) {
        if (bean != null) {
            return delegate().fetchBySubtype(values);
        }
        return super.fetchBySubtype(values);
    }

    @Override
    public void deleteById(Collection<String> values) {
        if (bean != null) {
            delegate().deleteById(values);
        } else {
            super.deleteById(values);
        }
    }

    @Override
    public List<Task> fetchRangeOfContainer(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfContainer(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfContainer(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByTaskStateErrorCodes(byte[][] values) {
        if (bean != null) {
            return delegate().fetchByTaskStateErrorCodes(values);
        }
        return super.fetchByTaskStateErrorCodes(values);
    }

    @Override
    public List<Task> fetchByTaskStateSummary(byte[][] values) {
        if (bean != null) {
            return delegate().fetchByTaskStateSummary(values);
        }
        return super.fetchByTaskStateSummary(values);
    }

    @Override
    public String getId(Task object) {
        if (bean != null) {
            return delegate().getId(object);
        }
        return super.getId(object);
    }

    @Override
    public void delete(Collection<Task> values) {
        if (bean != null) {
            delegate().delete(values);
        } else {
            super.delete(values);
        }
    }

    @Override
    public List<Task> fetchByEndTime(Long[] values) {
        if (bean != null) {
            return delegate().fetchByEndTime(values);
        }
        return super.fetchByEndTime(values);
    }

    @Override
    public List<Task> fetchRangeOfSubtype(TaskSubType lowerInclusive, TaskSubType upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfSubtype(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfSubtype(lowerInclusive,upperInclusive);
    }

    @Override
    public void merge(Task[] values) {
        if (bean != null) {
            delegate().merge(values);
        } else {
            super.merge(values);
        }
    }

    @Override
    public Task findById(String id) {
        if (bean != null) {
            return delegate().findById(id);
        }
        return super.findById(id);
    }

    @Override
    public boolean existsById(String id) {
        if (bean != null) {
            return delegate().existsById(id);
        }
        return super.existsById(id);
    }

    @Override
    public List<Task> fetchByServiceFeature(ServiceFeature[] values) {
        if (bean != null) {
            return delegate().fetchByServiceFeature(values);
        }
        return super.fetchByServiceFeature(values);
    }

    @Override
    public List<Task> fetchRangeOfImportSites(Boolean lowerInclusive, Boolean upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfImportSites(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfImportSites(lowerInclusive,upperInclusive);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public List<Task> fetchRangeOfItemsCounter(Long lowerInclusive, Long upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfItemsCounter(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfItemsCounter(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByImportGroups(Boolean[] values) {
        if (bean != null) {
            return delegate().fetchByImportGroups(values);
        }
        return super.fetchByImportGroups(values);
    }

    @Override
    public List<Task> fetchRangeOfTaskStateSummary(byte[] lowerInclusive, byte[] upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTaskStateSummary(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTaskStateSummary(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfPath(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfPath(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfPath(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfGroupGuid(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfGroupGuid(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfGroupGuid(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfClientId(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfClientId(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfClientId(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfTaskStateType(TaskStateType lowerInclusive, TaskStateType upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTaskStateType(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTaskStateType(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfClientSecret(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfClientSecret(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfClientSecret(lowerInclusive,upperInclusive);
    }

    @Override
    public <Z> Optional<Task> fetchOptional(Field<Z> field, Z values) {
        if (bean != null) {
            return delegate().fetchOptional(field, values);
        }
        return super.fetchOptional(field, values);
    }

    @Override
    public List<Task> fetchRangeOfGuestSessionDir(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfGuestSessionDir(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfGuestSessionDir(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfEndTime(Long lowerInclusive, Long upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfEndTime(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfEndTime(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfTenantId(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTenantId(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTenantId(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByProgress(Integer[] values) {
        if (bean != null) {
            return delegate().fetchByProgress(values);
        }
        return super.fetchByProgress(values);
    }

    @Override
    public List<Task> fetchRangeOfImportUsers(Boolean lowerInclusive, Boolean upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfImportUsers(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfImportUsers(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByType(TaskType[] values) {
        if (bean != null) {
            return delegate().fetchByType(values);
        }
        return super.fetchByType(values);
    }

    @Override
    public List<Task> fetchByProtectedEntityType(ProtectedEntityType[] values) {
        if (bean != null) {
            return delegate().fetchByProtectedEntityType(values);
        }
        return super.fetchByProtectedEntityType(values);
    }

    @Override
    public List<Task> fetchRangeOfImportGroups(Boolean lowerInclusive, Boolean upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfImportGroups(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfImportGroups(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfTaskStage(TaskStage lowerInclusive, TaskStage upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTaskStage(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTaskStage(lowerInclusive,upperInclusive);
    }

    @Override
    public void delete(Task value) {
        if (bean != null) {
            delegate().delete(value);
        } else {
            super.delete(value);
        }
    }

    @Override
    public List<Task> fetchRangeOfIncludeInRestore(byte[] lowerInclusive, byte[] upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfIncludeInRestore(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfIncludeInRestore(lowerInclusive,upperInclusive);
    }

    @Override
    public void insert(Task value) {
        if (bean != null) {
            delegate().insert(value);
        } else {
            super.insert(value);
        }
    }

    @Override
    public void update(Task value) {
        if (bean != null) {
            delegate().update(value);
        } else {
            super.update(value);
        }
    }

    @Override
    public List<Task> findAll() {
        if (bean != null) {
            return delegate().findAll();
        }
        return super.findAll();
    }

    @Override
    public List<Task> fetchRangeOfDatabasePrimaryKey(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfDatabasePrimaryKey(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfDatabasePrimaryKey(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchByContainer(String[] values) {
        if (bean != null) {
            return delegate().fetchByContainer(values);
        }
        return super.fetchByContainer(values);
    }

    @Override
    public List<Task> fetchByItemsCounter(Long[] values) {
        if (bean != null) {
            return delegate().fetchByItemsCounter(values);
        }
        return super.fetchByItemsCounter(values);
    }

    @Override
    public List<Task> fetchByImportUsers(Boolean[] values) {
        if (bean != null) {
            return delegate().fetchByImportUsers(values);
        }
        return super.fetchByImportUsers(values);
    }

    @Override
    public List<Task> fetchByAgentGuid(String[] values) {
        if (bean != null) {
            return delegate().fetchByAgentGuid(values);
        }
        return super.fetchByAgentGuid(values);
    }

    @Override
    public List<Task> fetchByPath(String[] values) {
        if (bean != null) {
            return delegate().fetchByPath(values);
        }
        return super.fetchByPath(values);
    }

    @Override
    public List<Task> fetchRangeOfTransferSize(Long lowerInclusive, Long upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTransferSize(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTransferSize(lowerInclusive,upperInclusive);
    }

    @Override
    public <Z> Task fetchOne(Field<Z> field, Z values) {
        if (bean != null) {
            return delegate().fetchOne(field, values);
        }
        return super.fetchOne(field, values);
    }

    @Override
    public List<Task> fetchByGuid(String[] values) {
        if (bean != null) {
            return delegate().fetchByGuid(values);
        }
        return super.fetchByGuid(values);
    }

    @Override
    public void insert(Task[] values) {
        if (bean != null) {
            delegate().insert(values);
        } else {
            super.insert(values);
        }
    }

    @Override
    public void delete(Task[] values) {
        if (bean != null) {
            delegate().delete(values);
        } else {
            super.delete(values);
        }
    }

    @Override
    public List<Task> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfGuid(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfGuid(lowerInclusive,upperInclusive);
    }

    @Override
    public boolean allFinished() {
        if (bean != null) {
            return delegate().allFinished();
        }
        return super.allFinished();
    }

    @Override
    public List<Task> fetchRangeOfProtectedEntityGuid(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfProtectedEntityGuid(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfProtectedEntityGuid(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfDatabaseName(String lowerInclusive, String upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfDatabaseName(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfDatabaseName(lowerInclusive,upperInclusive);
    }

    @Override
    public List<Task> fetchRangeOfTaskProgress(byte[] lowerInclusive, byte[] upperInclusive) {
        if (bean != null) {
            return delegate().fetchRangeOfTaskProgress(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfTaskProgress(lowerInclusive,upperInclusive);
    }

    @Override
    public void merge(Collection<Task> values) {
        if (bean != null) {
            delegate().merge(values);
        } else {
            super.merge(values);
        }
    }

    @Override
    public List<Task> fetchByIncludeInRestore(byte[][] values) {
        if (bean != null) {
            return delegate().fetchByIncludeInRestore(values);
        }
        return super.fetchByIncludeInRestore(values);
    }

    @Override
    public List<Task> fetchByImportSites(Boolean[] values) {
        if (bean != null) {
            return delegate().fetchByImportSites(values);
        }
        return super.fetchByImportSites(values);
    }

    @Override
    public List<Task> fetchByTenantId(String[] values) {
        // Last of the forwarding methods; like the others, adding a method to TaskDAO needs a
        // matching override of this shape, or that call runs the inherited code on the proxy
        // instead of reaching the context's instance.
        if (bean != null) {
            return delegate().fetchByTenantId(values);
        }
        return super.fetchByTenantId(values);
    }
}
