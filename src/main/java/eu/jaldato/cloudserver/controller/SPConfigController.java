/*
 * Serves SpConfig records as JSON. A PUT hands the whole list to the service to reload its cache.
 * The reads look a config up by guid, either in full within a task or as its name alone.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;
import lombok.RequiredArgsConstructor;

import javax.inject.Singleton;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import java.util.List;

@Path("/spconfigs")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class SPConfigController {

    private final SPConfigService spConfigService;
    private final TaskService taskService;

    @PUT
    public void reload(List<SpConfig> configs) {
        // The list is passed whole to reloadCache, which receives the complete set in a single
        // call.
        spConfigService.reloadCache(configs);
    }

    @GET
    @Path("/{guid}")
    public SpConfig get(@PathParam("guid") String guid, @QueryParam("taskGuid") String taskGuid) {
        // The task is loaded from the taskGuid query value first, and the service receives it
        // together with the config guid.
        return spConfigService.getByGuid(taskService.getTaskByGuid(taskGuid), guid);
    }

    @GET
    @Path("/{guid}/name")
    @Produces(MediaType.TEXT_PLAIN)
    public String getName(@PathParam("guid") String guid) {
        // No task is needed here, and the name is returned as plain text.
        return spConfigService.getNameByGuid(guid);
    }
}
