package eu.jaldato.cloudserver.logger;

/**
 * @generated
 */
public class TaskStateLogger_ClientProxy extends eu.jaldato.cloudserver.logger.TaskStateLogger implements io.quarkus.arc.ClientProxy {
    private final eu.jaldato.cloudserver.logger.TaskStateLogger_Bean bean;
    private final io.quarkus.arc.InjectableContext context;

    /**
     * Creates a client proxy
     */
    public TaskStateLogger_ClientProxy(eu.jaldato.cloudserver.logger.TaskStateLogger_Bean bean) {
        this.bean = bean;
        this.context = io.quarkus.arc.Arc.container().getActiveContext(bean.getScope());
    }

    private eu.jaldato.cloudserver.logger.TaskStateLogger arc$delegate() {
        eu.jaldato.cloudserver.logger.TaskStateLogger_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.logger.TaskStateLogger) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    public void log(eu.jaldato.cloudserver.enums.TaskStateType taskStateType, eu.jaldato.cloudserver.generated.mem.tables.pojos.Task task) {
        if (bean != null) {
            arc$delegate().log(taskStateType, task);
            return;
        }
        super.log(taskStateType, task);
    }

}
