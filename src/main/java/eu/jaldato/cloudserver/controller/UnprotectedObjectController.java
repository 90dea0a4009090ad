/*
 * Adds, lists and deletes a task's unprotected entries. Each endpoint resolves the task named in
 * the path through task() and hands it to the unprotected-object service with the request data.
 * Entries can be deleted one at a time by guid in the path, or in bulk from a list in the request
 * body.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.UnprotectedObjectService;
import lombok.RequiredArgsConstructor;

import javax.inject.Singleton;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import java.util.List;

/** The items a task's backup could not protect; every call notes that the task's agent was seen. */
@Path("/tasks/{taskGuid}/unprotected-objects")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class UnprotectedObjectController {

    private final TaskService taskService;
    private final UnprotectedObjectService unprotectedObjectService;
    private final AgentService agentService;

    /**
     * The task is looked up before the agent update because the agent guid is read from the task
     * record.
     */
    private Task task(String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        agentService.updateLastSeen(task.getAgentGuid());
        return task;
    }

    @POST
    public void add(@PathParam("taskGuid") String taskGuid, List<UnprotectedObject> objects) {
        unprotectedObjectService.add(task(taskGuid), objects);
    }

    /** The entries of the types asked (all when none), from offset, at most limit of them (all when 0). */
    @GET
    public List<UnprotectedObject> list(@PathParam("taskGuid") String taskGuid, @QueryParam("type") List<String> types,
                                        @QueryParam("offset") int offset, @QueryParam("limit") int limit) {
        // With no type query value, JAX-RS supplies an empty list, which becomes an empty array.
        // offset and limit bind to 0 when absent.
        return unprotectedObjectService.getByTypes(task(taskGuid), types.toArray(new String[0]), offset, limit);
    }

    @DELETE
    @Path("/{guid}")
    public void delete(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        unprotectedObjectService.delete(task(taskGuid), guid);
    }

    @DELETE
    public void delete(@PathParam("taskGuid") String taskGuid, List<UnprotectedObject> objects) {
        unprotectedObjectService.delete(task(taskGuid), objects);
    }
}
