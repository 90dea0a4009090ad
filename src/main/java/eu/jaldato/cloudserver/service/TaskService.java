/*
 * Drives each task through its life: addTask stores a new QUEUED task, getNextTask hands a queued
 * one to an agent as RUNNING, and updateTaskProgress and updateTaskState record what the agent
 * reports until a finished state calls finish. Progress, summary and error codes are kept on the
 * task row as JSON bytes written with the shared ObjectMapper and read back through the Mapper.
 * Most methods first reload the task by guid, and throwIfIsFinished refuses further work once the
 * stored state is finished. getNextTask, updateTaskProgress and cancelTask are synchronized on the
 * service, so those calls do not interleave.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.controller.ProtectedObjectController;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.logger.ProgressLogger;
import eu.jaldato.cloudserver.logger.StatusLogger;
import eu.jaldato.cloudserver.logger.TaskStateLogger;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher;
import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

/** Tasks: created by the backup product, taken by agents, reported on until they finish. */
@ApplicationScoped
@RequiredArgsConstructor
public class TaskService {

    private final StatusLogger statusLogger;
    private final ObjectMapper objectMapper;
    private final TaskCancellationWatcher taskCancellationWatcher;
    private final ProtectedObjectService protectedObjectService;
    private final OptionalPropertiesService optionalPropertiesService;
    private final TaskStateLogger taskStateLogger;
    private final ProgressLogger progressLogger;
    private final UserService userService;
    private final ProtectedObjectController protectedObjectController;
    private final ServiceService serviceService;
    private final TaskDAO taskDao;
    private final SiteService siteService;
    private final GroupService groupService;
    private final DBObjects dbObjects;
    private final DBMetadata dbMetadata;
    private final DAOManager daoManager;
    /** The same bean as protectedObjectService: the generated wiring hands it in twice. */
    private final ProtectedObjectService protectedObjectService2;
    private final Mapper mapper;
    private final ImportService importService;
    private final SPConfigService spConfigService;

    /**
     * Injected by field, so it may be null; Boolean.TRUE.equals below treats null like false.
     */
    @Inject
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    public Task addTask(CreateTaskRequest request) {
        Task task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setType(request.getType());
        task.setSubtype(request.getSubtype());
        task.setAgentGuid(request.getAgentGuid());
        task.setClientId(request.getClientId());
        task.setClientSecret(request.getClientSecret());
        task.setTenantId(request.getTenantId());
        // In SPP mode the container path is swapped for the guid of a config named after it; that
        // guid is a name-based UUID, so two tasks naming the same path share one config.
        task.setContainer(Boolean.TRUE.equals(isSPP) && request.getContainer() != null
                ? spConfigService.createForSPP(request.getContainer()).getGuid() : request.getContainer());
        task.setDatabaseName(request.getDatabaseName());
        task.setDatabasePrimaryKey(request.getDatabasePrimaryKey());
        task.setPath(request.getPath());
        // Boolean.TRUE.equals turns a missing flag into false instead of failing on unboxing.
        task.setForceFullBackup(Boolean.TRUE.equals(request.getForceFullBackup()));
        task.setGroupGuid(request.getGroupGuid());
        task.setImportUsers(Boolean.TRUE.equals(request.getImportUsers()));
        task.setImportSites(Boolean.TRUE.equals(request.getImportSites()));
        task.setImportGroups(Boolean.TRUE.equals(request.getImportGroups()));
        task.setIncludeInRestore(mapper.mapToByteArray(request.getIncludeInRestore()));
        task.setProtectedEntityGuid(request.getProtectedEntityGuid());
        task.setProtectedEntityType(request.getProtectedEntityType());
        task.setServiceFeature(request.getServiceFeature());
        // Every new task starts with zero counters, zero progress and the QUEUED state.
        task.setItemsCounter(0L);
        task.setTransferSize(0L);
        task.setProgress(0);
        task.setTaskStateType(TaskStateType.QUEUED);
        // Runs before the insert, so if storing the entity throws, no task row is left behind.
        addProtectedEntity(request);
        taskDao.insert(task);
        // Must follow the insert: updateTaskOptionalProperties looks the task up by guid and would
        // answer 404 before the row exists.
        if (request.getOptionalProperties() != null && !request.getOptionalProperties().isEmpty()) {
            updateTaskOptionalProperties(task.getGuid(), request.getOptionalProperties(), false);
        }
        taskStateLogger.log(TaskStateType.QUEUED, task);
        statusLogger.joblogInfo("Task " + task.getType() + " created", task);
        return task;
    }

    /** Stores the protected user, site or group of a request that carries its data (email or id, group). */
    private void addProtectedEntity(CreateTaskRequest request) {
        String guid = request.getProtectedEntityGuid();
        // Without both a type and a guid there is no entity to store.
        if (request.getProtectedEntityType() == null || guid == null) {
            return;
        }
        // Types not listed here store nothing.
        switch (request.getProtectedEntityType()) {
            case USER:
                if (request.getEmail() != null || request.getExternalSourceId() != null) {
                    userService.addUser(new User(guid, request.getEmail(), request.getExternalSourceId()));
                }
                break;
            case SITE:
                if (request.getGroupGuid() != null) {
                    siteService.addSite(new Site(guid, request.getGroupGuid()));
                }
                break;
            case GROUP:
                if (request.getExternalSourceId() != null) {
                    groupService.addGroup(new Group(guid, request.getExternalSourceId()));
                }
                break;
        }
    }

    /** Hands the oldest queued task meant for this agent (or for any) to it: assigned, running, started now. */
    public synchronized TaskDTO getNextTask(String guid) {
        // The task picked is the first one the DAO returns with a null agent guid or this agent's
        // guid; tasks bound to another agent are skipped.
        Optional<Task> next = taskDao.fetchByTaskStateType(TaskStateType.QUEUED).stream()
                .filter(task -> task.getAgentGuid() == null || task.getAgentGuid().equals(guid))
                .findFirst();
        // A null answer tells the agent there is no work for it.
        if (next.isEmpty()) {
            return null;
        }
        Task task = next.get();
        // Binds a task that had no agent to the caller, so no other agent can take it later.
        task.setAgentGuid(guid);
        task.setTaskStateType(TaskStateType.RUNNING);
        task.setStartTime(System.currentTimeMillis());
        taskDao.update(task);
        // An import task starts its import as soon as it is running.
        if (task.getType() == TaskType.IMPORT) {
            importService.startImport(task);
        }
        taskStateLogger.log(TaskStateType.RUNNING, task);
        statusLogger.joblog("Task started by agent " + guid, task);
        return toTaskDTO(task);
    }

    private TaskDTO toTaskDTO(Task task) {
        // The container name and path come from the feature's enum name, so a feature X gets name
        // "X" and path "/X".
        TaskDTO dto = mapper.toTaskDTO(task);
        ServiceFeatureDTO feature = dto.getServiceFeature();
        if (feature != null && feature.getServiceFeature() != null) {
            feature.setContainerName(serviceService.containerNameForFeature(feature.getServiceFeature()));
            feature.setContainerPath(serviceService.containerPathForFeature(feature.getServiceFeature()));
        }
        // Only tasks with a path that are not imports carry their optional properties to the
        // agent.
        if (task.getPath() != null && task.getType() != TaskType.IMPORT) {
            dto.setOptionalProperties(readProperties(optionalPropertiesService.get(task)));
        }
        return dto;
    }

    public synchronized Task updateTaskProgress(String taskGuid, ProgressRequest request) {
        Task task = getTaskByGuid(taskGuid);
        throwIfIsFinished(task);
        // Reuses the stored progress so fields the request does not carry, such as the delete
        // batch position, survive; progress, stage and folders are overwritten.
        TaskProgressDTO progress = Optional.ofNullable(unwrapTaskProgress(task)).orElseGet(TaskProgressDTO::new);
        progress.setProgress(request.getProgress());
        progress.setStage(request.getStage());
        progress.setFolders(request.getFolders());
        // Progress and stage are also copied to task columns of their own besides the JSON.
        task.setProgress(request.getProgress());
        task.setTaskStage(request.getStage());
        task.setTaskProgress(write(progress));
        taskDao.update(task);
        return task;
    }

    /** Stores the state an agent reports; a finished state ends the task and closes its files. */
    public Task updateTaskState(String taskGuid, TaskStateDTO state) {
        Task task = getTaskByGuid(taskGuid);
        throwIfIsFinished(task);
        TaskStateType type = state.getType();
        TaskStateSummaryDTO summary = state.getSummary();
        // A mutable copy, so a failure found below can add its own error code.
        List<TaskStateErrorCodeDTO> errorCodes = state.getErrorCodes() == null ? new ArrayList<>() : new ArrayList<>(state.getErrorCodes());
        // The file-based checks only apply to tasks that work on a path.
        if (isFinished(type) && task.getPath() != null) {
            // After a successful delete the directories are force-deleted; if anything is still in
            // the DB, the reported SUCCESS becomes FAILED with that error code added.
            if (task.getType() == TaskType.DELETE && type == TaskStateType.SUCCESS) {
                protectedObjectController.forceDeleteAllDirs(taskGuid);
                try {
                    protectedObjectService.throwIfSomethingLeftInDB(task);
                } catch (ApiException e) {
                    type = TaskStateType.FAILED;
                    errorCodes.add(new TaskStateErrorCodeDTO(e.getErrorCode(), null, null));
                }
            } else if (task.getType() == TaskType.BACKUP || task.getType() == TaskType.RETENTION) {
                summary = Optional.ofNullable(summary).orElseGet(TaskStateSummaryDTO::new);
                summary.setUsedSpConfigs(task.getType() == TaskType.BACKUP ? protectedObjectService.getUsedSPConfigsForLastVersions(task)
                        : protectedObjectService.getAllUsedSPConfigs(task));
            }
        }
        // Any finished state, successful or not, triggers the progress log.
        if (isFinished(type)) {
            progressLogger.log();
        }
        task.setTaskStateType(type);
        // A report without a stage keeps the stage already stored.
        if (state.getStage() != null) {
            task.setTaskStage(state.getStage());
        }
        // A null summary is written as null, clearing any earlier summary.
        task.setTaskStateSummary(write(summary));
        task.setTaskStateErrorCodes(write(errorCodes));
        if (isFinished(type)) {
            task.setEndTime(System.currentTimeMillis());
            // Only SUCCESS forces 100; other finished states keep the last reported progress.
            if (type == TaskStateType.SUCCESS) {
                task.setProgress(100);
            }
        }
        // The final state is stored and logged before finish closes the files and picks the log
        // level.
        taskDao.update(task);
        taskStateLogger.log(type, task);
        if (isFinished(type)) {
            finish(task);
        }
        return task;
    }

    private void finish(Task task) {
        // Import tasks end their import before their files are closed.
        if (task.getType() == TaskType.IMPORT) {
            importService.finishImport(task);
        }
        closeFiles(task);
        String message = "Task finished: " + task.getTaskStateType();
        // FAILED logs an error, any other finished state but SUCCESS a warning, and SUCCESS the
        // job summary.
        if (task.getTaskStateType() == TaskStateType.FAILED) {
            statusLogger.error(message, task);
        } else if (task.getTaskStateType() != TaskStateType.SUCCESS) {
            statusLogger.warn(message, task);
        } else {
            statusLogger.joblogSummary(message, task);
        }
    }

    /** A queued task is cancelled at once; a running one is asked to stop, and the watcher ends it if its agent does not. */
    public synchronized void cancelTask(Task task) {
        // Reloads by guid so the check uses the stored state, not the caller's copy of the task.
        task = getTaskByGuid(task.getGuid());
        throwIfIsFinished(task);
        // A queued task has no agent working on it, so it is cancelled through the normal state
        // path at once.
        if (task.getTaskStateType() == TaskStateType.QUEUED) {
            updateTaskState(task.getGuid(), new TaskStateDTO(TaskStateType.CANCELLED, null, null, null));
            return;
        }
        // A running task only moves to CANCELLING here; its agent or the watcher must bring it to
        // an end.
        task.setTaskStateType(TaskStateType.CANCELLING);
        taskDao.update(task);
        taskStateLogger.log(TaskStateType.CANCELLING, task);
        taskCancellationWatcher.register(task.getGuid());
    }

    public void delete(List<String> guids) {
        // Files and DAOs are released before each row is removed.
        for (Task task : getListByGuids(guids)) {
            closeFiles(task);
            taskDao.delete(task);
        }
    }

    public List<Task> getAllTasks() {
        return taskDao.findAll();
    }

    public List<Task> getListByGuids(List<String> guids) {
        return taskDao.fetchByGuid(guids.toArray(new String[0]));
    }

    public Task getTaskByGuid(String guid) {
        // A null guid is treated as not found, without asking the DAO.
        Task task = guid == null ? null : taskDao.findById(guid);
        if (task == null) {
            throw new ApiException(404, Messages.TASK_NOT_FOUND);
        }
        return task;
    }

    public boolean isFinished(Task task) {
        return isFinished(task.getTaskStateType());
    }

    public boolean isFinished(TaskStateType type) {
        // A task without a state counts as not finished.
        return type != null && type.isFinished();
    }

    /** Refuses a task that is finished by now. */
    public void throwIfIsFinished(Task task) {
        // Rereads the task, so a stale copy showing an earlier state cannot slip through; a
        // deleted task answers 404 instead.
        if (isFinished(getTaskByGuid(task.getGuid()))) {
            throw new ApiException(409, Messages.TASK_FINISHED);
        }
    }

    /**
     * Same check, with a message added to the 409 error.
     */
    public void throwIfIsFinished(Task task, String message) {
        if (isFinished(getTaskByGuid(task.getGuid()))) {
            throw new ApiException(409, Messages.TASK_FINISHED, message);
        }
    }

    public boolean allFinished() {
        return taskDao.allFinished();
    }

    public void incrementItemsAndTransferCounter(Task task, long amount) {
        // Counts one item of the given size.
        incrementItemsAndTransferCounter(task, 1, amount);
    }

    public void incrementItemsAndTransferCounter(Task task, long items, long amount) {
        // The DAO increments the stored counters by guid; the Task object passed in keeps its old
        // values.
        taskDao.incrementItemsAndTransferCounter(task.getGuid(), items, amount);
    }

    /** Merges the properties into the entity's optional properties, or replaces them all when override is set. */
    public void updateTaskOptionalProperties(String taskGuid, Map<String, String> properties, boolean override) {
        Task task = getTaskByGuid(taskGuid);
        // With existing {a:1,b:2} and new {b:3}, merging gives {a:1,b:3}, while override gives
        // {b:3}.
        Map<String, String> merged = override ? new HashMap<>() : readProperties(optionalPropertiesService.get(task));
        merged.putAll(properties);
        try {
            optionalPropertiesService.update(task, objectMapper.writeValueAsString(merged));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, String> readProperties(String content) {
        try {
            // No stored properties reads as an empty map that callers can add to.
            return content == null ? new HashMap<>() : objectMapper.readValue(content, new TypeReference<HashMap<String, String>>() {
            });
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Marks the task as a full backup both by flag and by subtype.
     */
    public void convertToForceFullBackup(String taskGuid) {
        Task task = getTaskByGuid(taskGuid);
        task.setForceFullBackup(true);
        task.setSubtype(TaskSubType.FULL);
        taskDao.update(task);
    }

    /** Keeps where the delete or retention batches of the task go on. */
    public void updateLastReturnedGuidForDeleted(String taskGuid, String lastReturnedGuid) {
        Task task = getTaskByGuid(taskGuid);
        // Keeps the other progress fields and changes only the position of the next batch.
        TaskProgressDTO progress = Optional.ofNullable(unwrapTaskProgress(task)).orElseGet(TaskProgressDTO::new);
        progress.setLastReturnedGuidForDeleted(lastReturnedGuid);
        task.setTaskProgress(write(progress));
        taskDao.update(task);
    }

    /** The protected entity a task works for, or the task itself when it names none. */
    public String getContextGuid(Task task) {
        return task.getProtectedEntityGuid() != null ? task.getProtectedEntityGuid() : task.getGuid();
    }

    /** The running tasks that browse the backup mounted at that directory. */
    public List<Task> findByGuestSessionDir(String guestSessionDir) {
        // The finished tasks are dropped in memory after the fetch.
        return taskDao.fetchByGuestSessionDir(guestSessionDir).stream().filter(task -> !isFinished(task)).collect(Collectors.toList());
    }

    /**
     * A synthetic task is stored without the state logging and events addTask performs.
     */
    public void addSyntheticTask(Task task) {
        taskDao.insert(task);
    }

    public void removeSyntheticTask(Task task) {
        // Files are released before the row goes, as in delete.
        closeFiles(task);
        taskDao.deleteById(task.getGuid());
    }

    /** Ends the task's use of its objects and metadata files and drops its DAOs. */
    private void closeFiles(Task task) {
        // Only tasks with a path hold objects and metadata files; their DAOs are dropped either
        // way.
        if (task.getPath() != null) {
            dbObjects.close(task);
            dbMetadata.close(task);
        }
        daoManager.remove(task);
    }

    public TaskProgressDTO unwrapTaskProgress(Task task) {
        return mapper.mapToTaskProgressDTO(task.getTaskProgress());
    }

    public TaskStateSummaryDTO unwrapTaskStateSummary(Task task) {
        return mapper.mapToTaskStateSummaryDTO(task.getTaskStateSummary());
    }

    public List<TaskStateErrorCodeDTO> unwrapTaskStateErrorCodes(Task task) {
        return mapper.mapToTaskStateErrorCodeDTOList(task.getTaskStateErrorCodes());
    }

    /**
     * Null stays null, so an absent value clears its column instead of storing a JSON null.
     */
    private byte[] write(Object value) {
        try {
            return value == null ? null : objectMapper.writeValueAsBytes(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
