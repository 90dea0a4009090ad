/*
 * Answers browsing commands against the objects file of one mounted backup directory.
 * generateTaskFromContext builds an in-memory RESTORE task whose path and guest session dir are
 * the mounted directory. The other methods pass that task to ProtectedObjectService and DBObjects
 * to reach the file. Results become UI details through Mapper, each paired with one stored
 * version. Storage usage differs: it looks up an existing task by guest session dir instead of
 * using a built one.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.websocket.commands.util.CloudEntityContext;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;
import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/** Runs vProtect's browsing commands on the objects file of a mounted backup directory. */
@ApplicationScoped
@RequiredArgsConstructor
public class WebsocketCommandExecutorHelper {

    private final ProtectedObjectService protectedObjectService;
    private final SPConfigService spConfigService;
    @Getter
    private final DBObjects dbObjects;
    private final Mapper mapper;
    @Getter
    private final TaskService taskService;

    /** A running RESTORE task on the mounted directory; refused when no backup is there. */
    public Task generateTaskFromContext(CloudEntityContext cloudEntityContext) {
        // The task is built in memory and nothing here stores it; it must be complete before
        // getDbFilePath is asked where its file is.
        Task task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setType(TaskType.RESTORE);
        task.setPath(cloudEntityContext.getPath());
        task.setGuestSessionDir(cloudEntityContext.getPath());
        task.setProtectedEntityGuid(cloudEntityContext.getEntityId());
        task.setProtectedEntityType(cloudEntityContext.getEntityType() == null ? null
                : cloudEntityContext.getEntityType().getProtectedEntityType());
        task.setTaskStateType(TaskStateType.RUNNING);
        task.setStartTime(System.currentTimeMillis());
        // A null path stops the check before any file is touched. Otherwise the objects file must
        // exist as a regular file, or the call fails with 404.
        if (cloudEntityContext.getPath() == null || !new File(dbObjects.getDbFilePath(task)).isFile()) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        return task;
    }

    /**
     * The children of the object cloudEntityId; without one, of the container of the feature cloudEntityType names,
     * or of the root. Objects present at the source when isQuiesced is not false, deleted ones when it is; of the
     * type protectedObjectEntityType when given; created and modified within the dates given.
     */
    public ResultWithPagination<List<ProtectedObjectDetailsForUI>> getChildren(Task task, String cloudEntityId, String cloudEntityType,
                                                                               String protectedObjectEntityType, Timestamp createdFrom,
                                                                               Timestamp createdTo, Boolean isQuiesced, Long limit,
                                                                               Long offset, Timestamp modifiedFrom, Timestamp modifiedTo) {
        // The parent comes from cloudEntityId if given. Otherwise it is the container path "/NAME"
        // of the feature that cloudEntityType names, or the root "/" when no type is given. A type
        // that is not a ServiceFeature name makes valueOf throw IllegalArgumentException.
        String parent = cloudEntityId != null ? cloudEntityId
                : protectedObjectService.findGuidByPath(task, cloudEntityType == null ? "/" : containerPath(ServiceFeature.valueOf(cloudEntityType)));
        // Children are fetched unpaged, with offset and limit 0, and filtered in memory. The type
        // filter runs first, on the raw object; the date filter runs after mapping, because it
        // needs the mapped details.
        List<ProtectedObjectDetailsForUI> children = protectedObjectService
                .listChildren(task, parent, null, null, Boolean.FALSE.equals(isQuiesced), 0, 0).stream()
                .filter(full -> protectedObjectEntityType == null || protectedObjectEntityType.equals(full.getProtectedObject().getType()))
                .map(full -> details(task, full))
                .filter(details -> within(details.getCreated(), createdFrom, createdTo) && within(details.getModified(), modifiedFrom, modifiedTo))
                .collect(Collectors.toList());
        // Paging happens after filtering, so the total is the filtered count. Example: 25 matches
        // with offset 20 and limit 10 give 5 items and a total of 25. A null or non-positive limit
        // returns everything from the offset. A negative offset makes Stream.skip throw
        // IllegalArgumentException.
        long from = offset == null ? 0 : offset;
        long count = limit == null || limit <= 0 ? Long.MAX_VALUE : limit;
        // The reported limit echoes the request, or 0 when none was given.
        return new ResultWithPagination<>(children.stream().skip(from).limit(count).collect(Collectors.toList()),
                from, limit == null ? 0 : limit, children.size());
    }

    /**
     * Both bounds are inclusive and a null bound is open; a time of 100 lies within a range from
     * 100 to 200.
     */
    private static boolean within(long time, Timestamp from, Timestamp to) {
        return (from == null || time >= from.getTime()) && (to == null || time <= to.getTime());
    }

    public ProtectedObjectDetailsForUI getFile(Task activeTask, String path) {
        // Resolves the path to a guid, loads that object and maps it with a version attached.
        return details(activeTask, protectedObjectService.getByGuid(activeTask, protectedObjectService.findGuidByPath(activeTask, path)));
    }

    public String getPreview(Task task, String path) {
        return protectedObjectService.getPreview(task, protectedObjectService.findGuidByPath(task, path));
    }

    /** The versions stored for the mounted directory's entity: how many, and their bytes. */
    public StorageUsage getStorageUsage(CloudEntityContext cloudEntityContext) {
        // Takes the first task found for the mounted directory, not one built by
        // generateTaskFromContext. When there is none, it fails with 404 TASK_NOT_FOUND.
        Task task = taskService.findByGuestSessionDir(cloudEntityContext.getPath()).stream().findFirst()
                .orElseThrow(() -> new ApiException(404, Messages.TASK_NOT_FOUND));
        // A new ProtectedObjectDAO is opened on that task's database, and elements 0 and 1 of
        // usage() become the two StorageUsage values.
        long[] usage = new ProtectedObjectDAO(dbObjects.create(task)).usage();
        return new StorageUsage(usage[0], usage[1]);
    }

    /** The container folders of the features the entity type is backed up by, those a backup made. */
    public List<ProtectedObjectDetailsForUI> getContainerFolderForFeatures(Task activeTask, CloudEntityContext cloudEntityContext,
                                                                           VPProtectedEntityType vpProtectedEntityType, String vpProtectedEntityId) {
        // The explicit type wins over the context's. One of them must be non-null, because its
        // features are iterated.
        VPProtectedEntityType type = vpProtectedEntityType != null ? vpProtectedEntityType : cloudEntityContext.getEntityType();
        List<ProtectedObjectDetailsForUI> containers = new ArrayList<>();
        for (ServiceFeature feature : type.getFeatures()) {
            try {
                // An API error for one feature only leaves that container out; any other exception
                // aborts the whole list.
                String guid = protectedObjectService.findGuidByPath(activeTask, containerPath(feature));
                containers.add(details(activeTask, protectedObjectService.getByGuid(activeTask, guid)));
            } catch (ApiException e) {
                // that feature was not backed up
            }
        }
        return containers;
    }

    /** Where the agents put a feature's container directory (see ServiceService). */
    private static String containerPath(ServiceFeature feature) {
        return "/" + feature.name();
    }

    private ProtectedObjectDetailsForUI details(Task task, ProtectedObjectFull full) {
        // The first element of the version list is the one shown, and with no versions the details
        // carry a null version. Mapper receives both the original object and this rebuilt pair.
        List<ProtectedObjectVersion> versions = protectedObjectService.getAllVersions(task, full.getProtectedObject().getGuid());
        return mapper.toProtectedObjectDetailsForUI(full,
                new ProtectedObjectFull(full.getProtectedObject(), versions.isEmpty() ? null : versions.get(0)));
    }
}
