/*
 * Serves the protected-object tree of one task as JSON, grouped into backup writes, restore and
 * browse reads, data-verification listings, and delete and retention batches. Each endpoint
 * resolves the task named in the path through task(), then passes that task and the remaining
 * parameters to the protected-object service. The mapper converts requests into service records
 * and results back into DTOs. File metadata goes through a staging step: addTemp returns a guid
 * for an entry that is later committed or rolled back. Delete and retention tasks fetch their next
 * batch or session here and post its outcome back.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskProtectedObjectWithVersionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.NameAndGuid;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDetails;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PATCH;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import java.util.List;
import java.util.stream.Collectors;

/** The protected objects of a task's protected entity; every call notes that the task's agent was seen. */
@Path("/tasks/{taskGuid}/protected-objects")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class ProtectedObjectController {

    private final TaskService taskService;
    private final ProtectedObjectService protectedObjectService;
    private final AgentService agentService;
    /**
     * The mapper converts in both directions: requests into service records, and service results
     * into response DTOs.
     */
    private final Mapper mapper;

    /**
     * This value is read in one place only: when a RETENTION task asks for its next delete batch,
     * it selects which of two service methods supplies the batch.
     */
    @Inject
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    /**
     * The task is looked up before the agent update because the agent guid is read from the task
     * record.
     */
    private Task task(String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        agentService.updateLastSeen(task.getAgentGuid());
        return task;
    }

    // ---- backup

    @POST
    public ProtectedObjectDTO addProtectedObject(@Valid ProtectedObjectRequest request, @PathParam("taskGuid") String taskGuid) {
        // The request is bean-validated before this body runs. Its parent and type are used as
        // sent, with no defaulting as in addDirectory.
        return mapper.toProtectedObjectDTO(protectedObjectService.addDirectory(task(taskGuid), mapper.toProtectedObjectFull(request)));
    }

    /** A directory; in the root when the request names no parent. */
    @POST
    @Path("/directories")
    public ProtectedObjectDTO addDirectory(ProtectedObjectRequest request, @PathParam("taskGuid") String taskGuid) {
        Task task = task(taskGuid);
        // When no parent is given, the directory is attached to the root, and the parent reference
        // is built with a null name and the root's guid.
        if (request.getParent() == null) {
            // The root is found using the context guid that the task service derives from the
            // task, passed where getRoot passes its protectorGuid.
            String root = protectedObjectService.getRootDirectory(task, taskService.getContextGuid(task)).getProtectedObject().getGuid();
            request.setParent(new NameAndGuid(null, root));
        }
        // The type is forced after the parent defaulting, so this path only ever submits
        // DIRECTORY, whatever the client sent.
        request.setType(ProtectedObjectService.DIRECTORY);
        return mapper.toProtectedObjectDTO(protectedObjectService.addDirectory(task, mapper.toProtectedObjectFull(request)));
    }

    @POST
    @Path("/containers")
    public ProtectedObjectDTO createContainer(@PathParam("taskGuid") String taskGuid, @QueryParam("externalSourceId") String externalSourceId,
                                              @QueryParam("controller") String controller) {
        // Both query values are optional and reach the service as null when absent.
        return mapper.toProtectedObjectDTO(protectedObjectService.createContainerDirectory(task(taskGuid), externalSourceId, controller));
    }

    @GET
    @Path("/root")
    public ProtectedObjectDTO getRoot(@PathParam("taskGuid") String taskGuid, @QueryParam("protectorGuid") String protectorGuid) {
        // Without a protectorGuid query value, the service receives null.
        return mapper.toProtectedObjectDTO(protectedObjectService.getRootDirectory(task(taskGuid), protectorGuid));
    }

    /** Stages a file's metadata while its data uploads; answers the staging guid. */
    @POST
    @Path("/temp")
    @Produces(MediaType.TEXT_PLAIN)
    public String addTemp(@PathParam("taskGuid") String taskGuid, FileMetadataRequest request) {
        // The returned plain-text guid is the one a client later uses in DELETE /temp/{guid} to
        // drop the staged entry.
        return protectedObjectService.addTemp(task(taskGuid), mapper.toProtectedObjectTemp(request)).getGuid();
    }

    @POST
    @Path("/temp/commit")
    public void commitTemp(@PathParam("taskGuid") String taskGuid, SubmitFileMetadataRequest request) {
        protectedObjectService.commitTemp(task(taskGuid), request);
    }

    @DELETE
    @Path("/temp/{guid}")
    public void rollbackTemp(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        // The task is resolved here only for its side effect of marking the agent as seen; the
        // rollback itself receives just the staging guid, not the task.
        task(taskGuid);
        protectedObjectService.rollbackTemp(guid);
    }

    @PUT
    @Path("/previews")
    @Consumes(MediaType.TEXT_PLAIN)
    public void putPreview(@PathParam("taskGuid") String taskGuid, @QueryParam("externalSourceId") String externalSourceId, String preview) {
        // The body is read as plain text and stored under an external source id rather than an
        // object guid.
        protectedObjectService.putPreviewByExternalSourceId(task(taskGuid), externalSourceId, preview);
    }

    @PATCH
    @Path("/{guid}")
    public ProtectedObjectDTO patch(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid,
                                    ProtectedObjectPatchRequest request) {
        return mapper.toProtectedObjectDTO(protectedObjectService.patch(task(taskGuid), guid, request));
    }

    @PUT
    @Path("/{guid}/move")
    public void move(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid, @QueryParam("path") String path) {
        // The destination arrives as a path string in the query, not as a guid, and the service
        // resolves it.
        protectedObjectService.move(task(taskGuid), guid, path);
    }

    @DELETE
    @Path("/{guid}")
    public void delete(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid,
                       @QueryParam("setRemoteVersionStatusToDeleted") boolean setRemoteVersionStatusToDeleted) {
        // When the flag is missing from the query it binds to false.
        protectedObjectService.delete(task(taskGuid), guid, setRemoteVersionStatusToDeleted);
    }

    @DELETE
    @Path("/by-external-id")
    public void deleteByExternalSourceId(@PathParam("taskGuid") String taskGuid, @QueryParam("externalSourceId") String externalSourceId) {
        protectedObjectService.deleteByExternalSourceId(task(taskGuid), externalSourceId);
    }

    // ---- restore and browse

    @GET
    @Path("/{guid}")
    public ProtectedObjectDTO get(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid, @QueryParam("endDate") Long endDate) {
        // endDate is an optional epoch value that mapTimestamp converts before the lookup. Leaving
        // it out passes whatever mapTimestamp makes of null.
        return mapper.toProtectedObjectDTO(protectedObjectService.getByGuid(task(taskGuid), guid, mapper.mapTimestamp(endDate)));
    }

    /** The objects with that external source id (the one not deleted, when asked), with their directories. */
    @GET
    @Path("/by-external-id")
    public List<ProtectedObjectWithDirectoryDTO> getByExternalSourceId(@PathParam("taskGuid") String taskGuid,
                                                                       @QueryParam("externalSourceId") String externalSourceId,
                                                                       @QueryParam("notDeleted") boolean notDeleted) {
        Task task = task(taskGuid);
        List<ProtectedObjectFull> objects;
        // With notDeleted set, exactly one object is expected, and a null from the service becomes
        // a 404 instead of an empty list.
        if (notDeleted) {
            ProtectedObjectFull object = protectedObjectService.getNotDeletedByExternalSourceId(task, externalSourceId);
            if (object == null) {
                throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
            }
            objects = List.of(object);
        } else {
            // On this branch the service's list is returned as is, so no match produces an empty
            // list and no 404.
            objects = protectedObjectService.getByExternalSourceId(task, externalSourceId);
        }
        // Each object costs one extra service call to fetch its original directory path. For
        // example, three matches mean three path lookups.
        return objects.stream().map(object -> mapper.toProtectedObjectWithDirectoryDTO(object,
                protectedObjectService.getOriginalObjectDirectoryPath(task, object))).collect(Collectors.toList());
    }

    @GET
    @Path("/by-path")
    public ProtectedObjectDTO getByPath(@PathParam("taskGuid") String taskGuid, @QueryParam("path") String path) {
        Task task = task(taskGuid);
        // This takes two steps: the path is resolved to a guid, then the object is loaded with the
        // two-argument getByGuid, without an endDate.
        return mapper.toProtectedObjectDTO(protectedObjectService.getByGuid(task, protectedObjectService.findGuidByPath(task, path)));
    }

    @GET
    @Path("/{guid}/children")
    public List<ProtectedObjectDTO> listChildren(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid,
                                                 @QueryParam("startDate") Long startDate, @QueryParam("endDate") Long endDate,
                                                 @QueryParam("onlyDeleted") Boolean onlyDeleted, @QueryParam("offset") long offset,
                                                 @QueryParam("limit") long limit) {
        // offset and limit bind to 0 when absent. The dates and onlyDeleted are boxed and may
        // arrive as null.
        return mapper.toProtectedObjectDTOFromFullList(protectedObjectService.listChildren(task(taskGuid), guid,
                mapper.mapTimestamp(startDate), mapper.mapTimestamp(endDate), onlyDeleted, offset, limit));
    }

    @GET
    @Path("/{guid}/versions")
    public List<ProtectedObjectVersionDetails> getVersions(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        return mapper.toProtectedObjectVersionDetails(protectedObjectService.getAllVersions(task(taskGuid), guid));
    }

    @GET
    @Path("/{guid}/counts")
    public ProtectedObjectCountsDTO getCounts(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        // The service builds the counts DTO itself, and it is returned without mapping.
        return protectedObjectService.countRecursive(task(taskGuid), guid);
    }

    @GET
    @Path("/{guid}/preview")
    @Produces(MediaType.TEXT_PLAIN)
    public String getPreview(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        return protectedObjectService.getPreview(task(taskGuid), guid);
    }

    @GET
    @Path("/{guid}/original-path")
    @Produces(MediaType.TEXT_PLAIN)
    public String getOriginalPath(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        Task task = task(taskGuid);
        // The object is loaded first, then its directory path is resolved, the same pairing each
        // entry of getByExternalSourceId uses.
        return protectedObjectService.getOriginalObjectDirectoryPath(task, protectedObjectService.getByGuid(task, guid));
    }

    @GET
    @Path("/{guid}/series-master")
    public ProtectedObjectDTO getSeriesMaster(@PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid) {
        return mapper.toProtectedObjectDTO(protectedObjectService.getCalendarEventSeriesMaterObject(task(taskGuid), guid));
    }

    @GET
    @Path("/events/{eventGuid}/occurrences")
    public List<ProtectedObjectDTO> getOccurrences(@PathParam("taskGuid") String taskGuid, @PathParam("eventGuid") String eventGuid) {
        // The service's list of objects is mapped as a whole with the same list conversion that
        // listChildren uses.
        return mapper.toProtectedObjectDTOFromFullList(protectedObjectService.getEventOccurrence(task(taskGuid), eventGuid));
    }

    // ---- data verification

    @GET
    @Path("/{guid}/with-versions")
    public ResultWithPagination<List<ProtectedObjectForDataVerificationTaskDTO>> listWithVersions(
            @PathParam("taskGuid") String taskGuid, @PathParam("guid") String guid, @QueryParam("fileNameMask") String fileNameMask,
            @QueryParam("displayName") String displayName, @QueryParam("startDate") Long startDate, @QueryParam("endDate") Long endDate,
            @QueryParam("onlyDeleted") Boolean onlyDeleted, @QueryParam("offset") long offset, @QueryParam("limit") long limit,
            @QueryParam("versionModifiedFrom") Long versionModifiedFrom, @QueryParam("versionModifiedTo") Long versionModifiedTo,
            @QueryParam("keepVersionsFromTheSameBackupSession") boolean keepVersionsFromTheSameBackupSession) {
        // Twelve arguments go to the service in its own order. All four timestamps pass through
        // mapTimestamp, and a missing keepVersionsFromTheSameBackupSession binds to false.
        var result = protectedObjectService.listChildrenWithVersions(task(taskGuid), guid, fileNameMask, displayName,
                mapper.mapTimestamp(startDate), mapper.mapTimestamp(endDate), onlyDeleted, offset, limit,
                mapper.mapTimestamp(versionModifiedFrom), mapper.mapTimestamp(versionModifiedTo), keepVersionsFromTheSameBackupSession);
        // Only the result body is converted by the mapper. Offset, limit and total are copied from
        // the service result, so the paging values come from the service, not from the request.
        return new ResultWithPagination<>(mapper.toProtectedObjectForDataVerificationTaskDTOFromMap(result.getResult()),
                result.getOffset(), result.getLimit(), result.getTotal());
    }

    @PUT
    @Path("/versions/{versionGuid}/verification")
    public void setVerification(@PathParam("taskGuid") String taskGuid, @PathParam("versionGuid") String versionGuid,
                                @QueryParam("status") VerificationStatus status) {
        // status binds from the query string by enum constant name, so an unknown name fails
        // parameter conversion before this method runs.
        protectedObjectService.updateDataVerificationStatus(task(taskGuid), versionGuid, status);
    }

    // ---- delete and retention

    @GET
    @Path("/delete-batch")
    public DeleteTaskResponse getDeleteBatch(@PathParam("taskGuid") String taskGuid) {
        Task task = task(taskGuid);
        // The task type chooses the batch source: DELETE and RETENTION each have their own, and
        // any other type gets a 400.
        if (task.getType() == TaskType.DELETE) {
            return protectedObjectService.getDeleteTaskNextBatch(task);
        }
        if (task.getType() == TaskType.RETENTION) {
            // Boolean.TRUE.equals treats a null setting as false, so only an explicit true selects
            // getSPPRetentionTaskNextBatch.
            return Boolean.TRUE.equals(isSPP) ? protectedObjectService.getSPPRetentionTaskNextBatch(task)
                    : protectedObjectService.getRetentionTaskNextBatch(task);
        }
        throw new ApiException(400, Messages.TASK_WRONG_TYPE);
    }

    @POST
    @Path("/delete-batch")
    public void processDeleteBatch(@PathParam("taskGuid") String taskGuid, List<DeleteTaskProtectedObjectWithVersionDTO> batch) {
        // Posting results back has no type check here; DELETE and RETENTION batches both go to the
        // same service method.
        protectedObjectService.processDeleteTaskBatch(task(taskGuid), batch);
    }

    @GET
    @Path("/data-protector/next-session")
    public DeleteTaskDataProtectorResponse getDataProtectorNextSession(@PathParam("taskGuid") String taskGuid) {
        Task task = task(taskGuid);
        // This uses the same dispatch as getDeleteBatch, except that retention has a single source
        // here and microserver.spp is not consulted.
        if (task.getType() == TaskType.DELETE) {
            return protectedObjectService.getDeleteTaskDataProtectorNextSession(task);
        }
        if (task.getType() == TaskType.RETENTION) {
            return protectedObjectService.getRetentionTaskNextBatchForDataProtector(task);
        }
        throw new ApiException(400, Messages.TASK_WRONG_TYPE);
    }

    @POST
    @Path("/data-protector/session")
    public void processDataProtectorSession(@PathParam("taskGuid") String taskGuid, DeleteTaskDataProtectorSessionDTO session) {
        // As with the batch endpoint, both task types post their session to one service method
        // without a type check here.
        protectedObjectService.processDeleteTaskDataProtectorBatch(task(taskGuid), session);
    }

    /** Removes the directories a DELETE task emptied; answers how many. */
    @DELETE
    @Path("/directories")
    public long forceDeleteAllDirs(@PathParam("taskGuid") String taskGuid) {
        // The count is sent back as a bare JSON number.
        return protectedObjectService.forceDeleteAllDirs(task(taskGuid));
    }
}
