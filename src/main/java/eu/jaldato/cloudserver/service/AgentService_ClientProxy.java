package eu.jaldato.cloudserver.service;

/**
 * @generated
 */
public class AgentService_ClientProxy extends eu.jaldato.cloudserver.service.AgentService implements io.quarkus.arc.ClientProxy {
    private final eu.jaldato.cloudserver.service.AgentService_Bean bean;
    private final io.quarkus.arc.InjectableContext context;

    /**
     * Creates a client proxy
     */
    public AgentService_ClientProxy(eu.jaldato.cloudserver.service.AgentService_Bean bean) {
        this.bean = bean;
        this.context = io.quarkus.arc.Arc.container().getActiveContext(bean.getScope());
    }

    private eu.jaldato.cloudserver.service.AgentService arc$delegate() {
        eu.jaldato.cloudserver.service.AgentService_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.service.AgentService) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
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

    public void resetAgentState(java.lang.String id) {
        if (bean != null) {
            arc$delegate().resetAgentState(id);
            return;
        }
        super.resetAgentState(id);
    }

    public eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent getAgentByGuid(java.lang.String guid) {
        if (bean != null) {
            return arc$delegate().getAgentByGuid(guid);
        }
        return super.getAgentByGuid(guid);
    }

    public void updateLastSeen(java.lang.String guid) {
        if (bean != null) {
            arc$delegate().updateLastSeen(guid);
            return;
        }
        super.updateLastSeen(guid);
    }

    public void checkVersionCompatibility(java.lang.String version) {
        if (bean != null) {
            arc$delegate().checkVersionCompatibility(version);
            return;
        }
        super.checkVersionCompatibility(version);
    }

    public eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent addAgent(eu.jaldato.cloudserver.dto.AgentRegistrationRequest request) {
        if (bean != null) {
            return arc$delegate().addAgent(request);
        }
        return super.addAgent(request);
    }

    public void updateAgent(java.lang.String guid, eu.jaldato.cloudserver.dto.AgentRegistrationRequest request) {
        if (bean != null) {
            arc$delegate().updateAgent(guid, request);
            return;
        }
        super.updateAgent(guid, request);
    }

    public void deactivateAgent(java.lang.String guid) {
        if (bean != null) {
            arc$delegate().deactivateAgent(guid);
            return;
        }
        super.deactivateAgent(guid);
    }

}
