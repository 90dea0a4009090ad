/*
 * Manages tasks as JSON: creation, listing and deletion by guid, the agent's poll for its next
 * task, progress and state reports, summaries, error lists, cancellation, property changes and
 * forcing a full backup. The next-task poll and the progress and state updates mark the agent as
 * seen, and a state update also resets the agent when the task service reports the task finished.
 * Reads load the task by guid and let the task service or the mapper unpack its stored fields.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.BooleanDTO;
import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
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
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import java.util.List;
import java.util.Map;

@Path("/tasks")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class TaskController {

    private final TaskService taskService;
    private final AgentService agentService;
    private final Mapper mapper;
    private final Messages messages;

    @POST
    public TaskDTO create(CreateTaskRequest request) {
        return mapper.toTaskDTO(taskService.addTask(request));
    }

    @GET
    public List<TaskDTO> list(@QueryParam("guid") List<String> guids) {
        // With no guid query value the list is empty and every task is returned. Otherwise only
        // the named tasks are returned.
        return mapper.toTaskDTOs(guids.isEmpty() ? taskService.getAllTasks() : taskService.getListByGuids(guids));
    }

    @DELETE
    public void delete(@QueryParam("guid") List<String> guids) {
        // The repeated guid query values go to the service as a single list.
        taskService.delete(guids);
    }

    /** The agent's next task, or 204 when none is queued. */
    @GET
    @Path("/next")
    public TaskDTO next(@QueryParam("agentGuid") String agentGuid) {
        // The agent is marked seen before the lookup, so each poll counts as activity whether or
        // not a task comes back.
        agentService.updateLastSeen(agentGuid);
        return taskService.getNextTask(agentGuid);
    }

    @GET
    @Path("/finished")
    public BooleanDTO allFinished() {
        return new BooleanDTO(taskService.allFinished());
    }

    @GET
    @Path("/{guid}")
    public TaskDTO get(@PathParam("guid") String guid) {
        return mapper.toTaskDTO(taskService.getTaskByGuid(guid));
    }

    @PUT
    @Path("/{guid}/progress")
    public TaskProgressDTO updateProgress(@PathParam("guid") String guid, ProgressRequest request) {
        // The agent guid is only available from the updated task, so the update must come first.
        // The progress is then unpacked from that same record.
        Task task = taskService.updateTaskProgress(guid, request);
        agentService.updateLastSeen(task.getAgentGuid());
        return taskService.unwrapTaskProgress(task);
    }

    @GET
    @Path("/{guid}/progress")
    public TaskProgressDTO getProgress(@PathParam("guid") String guid) {
        return taskService.unwrapTaskProgress(taskService.getTaskByGuid(guid));
    }

    /** The state an agent reports; a finished one frees the agent. */
    @PUT
    @Path("/{guid}/state")
    public TaskStateDTO updateState(@PathParam("guid") String guid, TaskStateDTO state) {
        Task task = taskService.updateTaskState(guid, state);
        // A task with no agent skips both the last-seen update and the reset.
        if (task.getAgentGuid() != null) {
            agentService.updateLastSeen(task.getAgentGuid());
            if (taskService.isFinished(task)) {
                // The agent is reset as soon as a state that isFinished accepts is reported.
                agentService.resetAgentState(task.getAgentGuid());
            }
        }
        return mapper.taskToTaskStateDTO(task);
    }

    @GET
    @Path("/{guid}/state")
    public TaskStateDTO getState(@PathParam("guid") String guid) {
        return mapper.taskToTaskStateDTO(taskService.getTaskByGuid(guid));
    }

    @GET
    @Path("/{guid}/summary")
    public TaskStateSummaryDTO getSummary(@PathParam("guid") String guid) {
        return taskService.unwrapTaskStateSummary(taskService.getTaskByGuid(guid));
    }

    /** The task's error codes with their texts. */
    @GET
    @Path("/{guid}/errors")
    public List<TaskStateErrorCodeDTO> getErrors(@PathParam("guid") String guid) {
        List<TaskStateErrorCodeDTO> errors = taskService.unwrapTaskStateErrorCodes(taskService.getTaskByGuid(guid));
        // A task with no stored error codes yields an empty list, so this endpoint never returns
        // null.
        if (errors == null) {
            return List.of();
        }
        // Each DTO gets its text from Messages by error code, filled in place before the list is
        // returned.
        errors.forEach(error -> error.setMessage(messages.getByErrorCode(error.getErrorCode())));
        return errors;
    }

    @POST
    @Path("/{guid}/cancel")
    public void cancel(@PathParam("guid") String guid) {
        // The task is loaded first, and cancelTask receives the record, not the guid.
        taskService.cancelTask(taskService.getTaskByGuid(guid));
    }

    @PUT
    @Path("/{guid}/properties")
    public void updateProperties(@PathParam("guid") String guid, @QueryParam("override") boolean override,
                                 Map<String, String> properties) {
        // override binds to false when absent. The map and the flag go to the service together.
        taskService.updateTaskOptionalProperties(guid, properties, override);
    }

    @POST
    @Path("/{guid}/force-full-backup")
    public void forceFullBackup(@PathParam("guid") String guid) {
        taskService.convertToForceFullBackup(guid);
    }
}
