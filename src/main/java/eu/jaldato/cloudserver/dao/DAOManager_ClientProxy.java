package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Forwards DAOManager calls to the single application-scoped instance. It falls back to super only
 * while bean is unset during construction.
 */
public class DAOManager_ClientProxy
    extends DAOManager
    implements ClientProxy
{

    private final DAOManager_Bean bean;
    private final InjectableContext context;

    public DAOManager_ClientProxy(DAOManager_Bean bean) {
        this.bean = bean;
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        this.context = context;
    }

    private DAOManager arc$delegate() {
        DAOManager_Bean bean = this.bean;
        return ((DAOManager) ClientProxies.getApplicationScopedDelegate(this.context, bean));
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Forwards the same Class<T>, so the caller gets whatever DAO the shared manager holds for
     * that task.
     */
    public <T extends DAOPerTask> T getDAO(Task task, Class<T> daoClass) {
        if (this.bean != null) {
            return this.arc$delegate().getDAO(task, daoClass);
        }
        return super.getDAO(task, daoClass);
    }

    public String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * Removal acts on the shared manager, so every holder of this proxy sees it.
     */
    public void remove(Task task) {
        if (this.bean != null) {
            this.arc$delegate().remove(task);
            return;
        }
        super.remove(task);
    }
}
