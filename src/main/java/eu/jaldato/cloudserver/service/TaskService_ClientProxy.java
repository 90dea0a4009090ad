/*
 * Stands in for TaskService wherever it is injected. As a TaskService subclass it fits any
 * TaskService slot, but each overridden method asks the bean's application context for the real
 * instance and forwards the call with the same arguments. The context is looked up once, in the
 * constructor, while the instance is fetched anew through delegate() on every call, so no instance
 * is cached here. Each method runs the inherited TaskService code instead only while bean is still
 * null.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Map;

/**
 * Implements ClientProxy so the container can reach the underlying instance and the bean through
 * the arc_ methods.
 */
public class TaskService_ClientProxy extends TaskService implements ClientProxy
{
    /**
     * This field is final and is assigned only after the TaskService constructor has returned, so
     * it is null during superclass construction; the null checks below rely on that.
     */
    private final TaskService_Bean bean;
    private final InjectableContext context;

    public TaskService_ClientProxy(TaskService_Bean bean) {
        this.bean = bean;
        // The context is taken once, for the bean's scope (application scope for TaskService), and
        // is not looked up again later.
        context = Arc.container().getActiveContext(((InjectableBean)bean).getScope());
    }

    /**
     * Resolves the real TaskService on each call: the context returns its instance for this bean,
     * creating it through the bean when there is none yet.
     */
    private TaskService delegate() {
        InjectableBean currentBean = this.bean;
        return (TaskService)ClientProxies.getApplicationScopedDelegate((InjectableContext)context, (InjectableBean)currentBean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Gives the caller the real instance behind the proxy, not the proxy itself.
        return (Object)this.delegate();
    }

    /**
     * Returns the bean this proxy was built for.
     */
    public InjectableBean arc_bean() {
        return (InjectableBean) bean;
    }

    @Override
    public List<Task> getListByGuids(List<String> guids) {
        // bean is null only while the TaskService superclass constructor is running, so any call
        // made from there runs the inherited code on the proxy itself instead of forwarding.
        if (bean != null) {
            return this.delegate().getListByGuids(guids);
        }
        return super.getListByGuids(guids);
    }

    @Override
    public String toString() {
        if (this.bean != null) {
            // toString is forwarded as well, so printing the proxy shows the real instance's text.
            return this.delegate().toString();
        }
        return super.toString();
    }

    /**
     * throwIfIsFinished has two overloads, with and without a message; each forwards to the same
     * overload on the delegate.
     */
    @Override
    public void throwIfIsFinished(Task task) {
        if (this.bean != null) {
            this.delegate().throwIfIsFinished(task);
            return;
        }
        super.throwIfIsFinished(task);
    }

    /**
     * isFinished has a Task overload and a TaskStateType overload further down; each forwards to
     * the same form.
     */
    @Override
    public boolean isFinished(Task task) {
        if (bean != null) {
            return this.delegate().isFinished(task);
        }
        return super.isFinished(task);
    }

    @Override
    public List<Task> getAllTasks() {
        if (bean != null) {
            return this.delegate().getAllTasks();
        }
        return super.getAllTasks();
    }

    @Override
    public void updateLastReturnedGuidForDeleted(String taskGuid, String lastReturnedGuid) {
        if (bean != null) {
            this.delegate().updateLastReturnedGuidForDeleted(taskGuid, lastReturnedGuid);
            return;
        }
        super.updateLastReturnedGuidForDeleted(taskGuid, lastReturnedGuid);
    }

    @Override
    public Task updateTaskProgress(String taskGuid, ProgressRequest request) {
        if (bean != null) {
            return this.delegate().updateTaskProgress(taskGuid, request);
        }
        return super.updateTaskProgress(taskGuid, request);
    }

    @Override
    public String getContextGuid(Task task) {
        if (bean != null) {
            return this.delegate().getContextGuid(task);
        }
        return super.getContextGuid(task);
    }

    @Override
    public Task getTaskByGuid(String guid) {
        if (bean != null) {
            return this.delegate().getTaskByGuid(guid);
        }
        return super.getTaskByGuid(guid);
    }

    @Override
    public Task addTask(CreateTaskRequest request) {
        if (bean != null) {
            return this.delegate().addTask(request);
        }
        return super.addTask(request);
    }

    /**
     * Two-argument form; the three-argument overload below forwards separately, keeping items and
     * amount in order.
     */
    @Override
    public void incrementItemsAndTransferCounter(Task task, long amount) {
        if (this.bean != null) {
            this.delegate().incrementItemsAndTransferCounter(task, amount);
            return;
        }
        super.incrementItemsAndTransferCounter(task, amount);
    }

    @Override
    public TaskDTO getNextTask(String guid) {
        if (this.bean != null) {
            return this.delegate().getNextTask(guid);
        }
        return super.getNextTask(guid);
    }

    @Override
    public TaskProgressDTO unwrapTaskProgress(Task task) {
        if (bean != null) {
            return this.delegate().unwrapTaskProgress(task);
        }
        return super.unwrapTaskProgress(task);
    }

    @Override
    public List<Task> findByGuestSessionDir(String guestSessionDir) {
        if (bean != null) {
            return this.delegate().findByGuestSessionDir(guestSessionDir);
        }
        return super.findByGuestSessionDir(guestSessionDir);
    }

    @Override
    public TaskStateSummaryDTO unwrapTaskStateSummary(Task task) {
        if (this.bean != null) {
            return this.delegate().unwrapTaskStateSummary(task);
        }
        return super.unwrapTaskStateSummary(task);
    }

    /**
     * Forwards unchanged and catches nothing, so any exception from the real instance reaches the
     * caller as is.
     */
    @Override
    public void removeSyntheticTask(Task task) {
        if (this.bean != null) {
            this.delegate().removeSyntheticTask(task);
            return;
        }
        super.removeSyntheticTask(task);
    }

    @Override
    public void addSyntheticTask(Task task) {
        if (this.bean != null) {
            this.delegate().addSyntheticTask(task);
            return;
        }
        super.addSyntheticTask(task);
    }

    @Override
    public boolean isFinished(TaskStateType type) {
        if (this.bean != null) {
            return this.delegate().isFinished(type);
        }
        return super.isFinished(type);
    }

    @Override
    public void cancelTask(Task task) {
        if (this.bean != null) {
            this.delegate().cancelTask(task);
            return;
        }
        super.cancelTask(task);
    }

    @Override
    public void updateTaskOptionalProperties(String taskGuid, Map<String, String> properties, boolean override) {
        if (bean != null) {
            this.delegate().updateTaskOptionalProperties(taskGuid, properties, override);
            return;
        }
        super.updateTaskOptionalProperties(taskGuid, properties, override);
    }

    @Override
    public void incrementItemsAndTransferCounter(Task task, long items, long amount) {
        if (bean != null) {
            this.delegate().incrementItemsAndTransferCounter(task, items, amount);
            return;
        }
        super.incrementItemsAndTransferCounter(task, items, amount);
    }

    /**
     * The guid list is handed on by reference; nothing here copies or checks it.
     */
    @Override
    public void delete(List<String> guids) {
        if (bean != null) {
            this.delegate().delete(guids);
            return;
        }
        super.delete(guids);
    }

    @Override
    public boolean allFinished() {
        if (this.bean != null) {
            return this.delegate().allFinished();
        }
        return super.allFinished();
    }

    @Override
    public void convertToForceFullBackup(String taskGuid) {
        if (bean != null) {
            this.delegate().convertToForceFullBackup(taskGuid);
            return;
        }
        super.convertToForceFullBackup(taskGuid);
    }

    @Override
    public void throwIfIsFinished(Task task, String message) {
        if (bean != null) {
            this.delegate().throwIfIsFinished(task, message);
            return;
        }
        super.throwIfIsFinished(task, message);
    }

    /**
     * The returned Task comes from the real instance, not from the proxy.
     */
    @Override
    public Task updateTaskState(String taskGuid, TaskStateDTO state) {
        if (bean != null) {
            return this.delegate().updateTaskState(taskGuid, state);
        }
        return super.updateTaskState(taskGuid, state);
    }

    @Override
    public List<TaskStateErrorCodeDTO> unwrapTaskStateErrorCodes(Task task) {
        if (bean != null) {
            return delegate().unwrapTaskStateErrorCodes(task);
        }
        return super.unwrapTaskStateErrorCodes(task);
    }
}
