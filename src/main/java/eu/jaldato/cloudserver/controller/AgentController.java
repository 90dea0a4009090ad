/*
 * Serves agent records as JSON under /agents. Registration, lookup, update, deactivation and state
 * reset pass straight to the agent service. The two config reads first record that the agent was
 * seen, so an agent polling its configuration also keeps its last-seen time current.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentRegistrationRequest;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.service.AgentConfigService;
import eu.jaldato.cloudserver.service.AgentService;
import lombok.RequiredArgsConstructor;

import javax.inject.Singleton;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/agents")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class AgentController {

    private final AgentService agentService;
    private final AgentConfigService agentConfigService;

    @POST
    public Agent register(AgentRegistrationRequest request) {
        return agentService.addAgent(request);
    }

    @GET
    @Path("/{guid}")
    public Agent get(@PathParam("guid") String guid) {
        return agentService.getAgentByGuid(guid);
    }

    @PUT
    @Path("/{guid}")
    public void update(@PathParam("guid") String guid, AgentRegistrationRequest request) {
        agentService.updateAgent(guid, request);
    }

    @DELETE
    @Path("/{guid}")
    public void deactivate(@PathParam("guid") String guid) {
        agentService.deactivateAgent(guid);
    }

    @POST
    @Path("/{guid}/reset")
    public void reset(@PathParam("guid") String guid) {
        // TaskController calls the same service method when a reported task state counts as
        // finished.
        agentService.resetAgentState(guid);
    }

    @GET
    @Path("/{guid}/config")
    public AgentConfigDTO getConfig(@PathParam("guid") String guid) {
        // This runs before the config lookup, so each config poll marks the agent as seen.
        agentService.updateLastSeen(guid);
        return agentConfigService.getForAgent(guid);
    }

    @GET
    @Path("/{guid}/config/last-update")
    public long getConfigLastUpdate(@PathParam("guid") String guid) {
        agentService.updateLastSeen(guid);
        // The Instant is sent as a bare epoch-millisecond number, e.g. one second after the epoch
        // becomes 1000.
        return agentConfigService.getLastUpdateTimeForAgent(guid).toEpochMilli();
    }
}
