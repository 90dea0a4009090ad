/*
 * Keeps, per protected entity, a tree of directories and items with one version per backup that
 * stored the item, reached through the ProtectedObjectDAO that DAOManager gives for each task.
 * Backup calls add objects and versions under the task's single storage session and add each
 * version's size to the task's counters; browse and restore calls read an object as it stood at a
 * date. DELETE and retention tasks page through matching live versions, or storage sessions, with
 * a cursor kept in the task's progress, and the agent then reports what it removed, so versions
 * are marked deleted and emptied objects and sessions dropped. Writing calls first refuse a
 * finished task, and the methods that check and then insert are synchronized on this one
 * application-scoped instance.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.JsonNode;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.OptionalPropertiesDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskProtectedObjectWithVersionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.logger.StatusLogger;
import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jooq.Condition;
import org.jooq.impl.DSL;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The protected objects of a protected entity in its objects file: a tree of directories and items, each item
 * with a version per backup that changed it. Directories have no versions.
 */
@ApplicationScoped
@RequiredArgsConstructor
public class ProtectedObjectService {

    /**
     * Type value of directories; also handed to the DAO to tell directories from items.
     */
    public static final String DIRECTORY = "DIRECTORY";
    /** The optional property that sets the retention of a protected entity, in days. */
    public static final String RETENTION_DAYS = "retentionDays";
    /**
     * Most versions one delete or retention batch returns.
     */
    private static final int BATCH_SIZE = 100;
    /**
     * 86,400,000 ms; retention days are multiplied by it in long arithmetic.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private final UnprotectedObjectService unprotectedObjectService;
    private final TaskService taskService;
    private final DAOManager daoManager;
    private final ProtectedObjectTempDAO protectedObjectTempDao;
    private final Mapper mapper;
    private final StatusLogger statusLogger;
    private final SPConfigService spConfigService;

    /**
     * Only TRUE turns on the job log line in removeVersions; null counts as off.
     */
    @Inject
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    // ---- backup

    /**
     * Stores an object: a new one, or a new version of the one with the same external source id (or, without
     * one, the same name in the same directory). Directories get no versions.
     */
    public ProtectedObjectFull addDirectory(Task task, ProtectedObjectFull protectedObjectFull) {
        // An object with an external source id is matched by it even after a move or rename; one
        // without is matched by name under its parent.
        return addDirectory(task, protectedObjectFull, protectedObjectFull.getProtectedObject().getExternalSourceId() != null);
    }

    /**
     * Synchronized so one call's find-then-insert cannot interleave with another's and store the
     * same object twice.
     */
    private synchronized ProtectedObjectFull addDirectory(Task task, ProtectedObjectFull protectedObjectFull, boolean byExternalSourceId) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        ProtectedObject requested = protectedObjectFull.getProtectedObject();
        // A named parent must exist, else 404; a null parent skips the check.
        if (requested.getParentGuid() != null) {
            findObject(dao, requested.getParentGuid());
        }
        // Deleted objects never match, so an item that returns after deletion at the source
        // becomes a new object with its own history.
        ProtectedObject object = byExternalSourceId
                ? dao.byExternalSourceId(requested.getExternalSourceId()).stream().filter(notDeleted()).findFirst().orElse(null)
                : dao.findChild(requested.getParentGuid(), requested.getName());
        if (object == null) {
            // The requested pojo itself is stored, with a fresh guid overriding any sent and the
            // deleted flag cleared.
            object = requested;
            object.setGuid(UUID.randomUUID().toString());
            object.setDeleted(false);
            dao.insert(object);
        } else if (!requested.getName().equals(object.getName()) || !Objects.equals(requested.getParentGuid(), object.getParentGuid())) {
            object.setName(requested.getName());
            object.setParentGuid(requested.getParentGuid());
            dao.update(object);
        }
        ProtectedObjectVersion version = protectedObjectFull.getVersion();
        // Directories and requests without a version store nothing and answer with the last stored
        // version, which is null for a directory.
        if (DIRECTORY.equals(object.getType()) || version == null) {
            version = dao.lastVersion(object.getGuid(), null);
        } else {
            // Each new version is tied to the task's storage session and its storage config, and
            // timed by the server.
            StorageSession session = storageSession(task, dao);
            version.setGuid(UUID.randomUUID().toString());
            version.setProtectedObjectGuid(object.getGuid());
            version.setBackupTime(now());
            version.setStorageSessionGuid(session.getGuid());
            version.setSpConfigGuid(session.getSpConfigGuid());
            version.setDeleted(false);
            dao.insert(version);
            // Adds one item and the version's size in bytes, a null size counting as 0.
            taskService.incrementItemsAndTransferCounter(task, version.getFileSize() == null ? 0 : version.getFileSize());
        }
        // Protecting an item ends its entry in the unprotected list; the probe passed to delete
        // carries only the external source id.
        if (object.getExternalSourceId() != null) {
            UnprotectedObject unprotected = new UnprotectedObject();
            unprotected.setExternalSourceId(object.getExternalSourceId());
            unprotectedObjectService.delete(task, List.of(unprotected));
        }
        return new ProtectedObjectFull(object, version);
    }

    /** The task's storage session, begun with its first version, on the storage config the task names. */
    private StorageSession storageSession(Task task, ProtectedObjectDAO dao) {
        // One session per task, made with the task's first version; its storage config comes from
        // the container the task names, or is null without one.
        StorageSession session = dao.sessionOfTask(task.getGuid());
        if (session == null) {
            String spConfigGuid = task.getContainer() == null ? null : spConfigService.getByGuid(task, task.getContainer()).getGuid();
            session = new StorageSession(UUID.randomUUID().toString(), task.getGuid(), spConfigGuid, now());
            dao.insert(session);
        }
        return session;
    }

    /** The container directory of a feature (the task's when controller is null) under the entity's root, found by its name. */
    public ProtectedObjectFull createContainerDirectory(Task task, String externalSourceId, String externalSourceProtectorController) {
        // A named controller must be a ServiceFeature constant, else valueOf throws
        // IllegalArgumentException; null falls back to the task's own feature.
        ServiceFeature feature = externalSourceProtectorController != null
                ? ServiceFeature.valueOf(externalSourceProtectorController) : task.getServiceFeature();
        ProtectedObject container = new ProtectedObject();
        // The parent is the root, made here on first use with the task's context guid as its
        // protector.
        container.setParentGuid(getRootDirectory(task, taskService.getContextGuid(task)).getProtectedObject().getGuid());
        container.setName(feature.name());
        container.setType(DIRECTORY);
        container.setExternalSourceId(externalSourceId);
        // Looked up by name under the root, not by external id, so each feature has one container:
        // "MAIL" always resolves to /MAIL.
        return addDirectory(task, new ProtectedObjectFull(container, null), false);
    }

    /** The root directory of the entity's tree, made the first time it is asked for. */
    public synchronized ProtectedObjectFull getRootDirectory(Task task, String protectorGuid) {
        ProtectedObjectDAO dao = dao(task);
        List<ProtectedObject> roots = dao.roots();
        // An existing root is returned even for a finished task; only making a new one checks the
        // task.
        if (!roots.isEmpty()) {
            return new ProtectedObjectFull(roots.get(0), null);
        }
        taskService.throwIfIsFinished(task);
        // The root has a null parent and an empty name; findGuidByPath starts from it and the path
        // builder stops at it.
        ProtectedObject root = new ProtectedObject(UUID.randomUUID().toString(), null, "", DIRECTORY, protectorGuid, null, false, null);
        dao.insert(root);
        return new ProtectedObjectFull(root, null);
    }

    /** Stages the metadata of a file whose data is being uploaded. */
    public ProtectedObjectTemp addTemp(Task task, ProtectedObjectTemp protectedObjectTemp) {
        taskService.throwIfIsFinished(task);
        // Staging is kept in the in-memory database under a new guid, timed now, until commitTemp
        // or rollbackTemp ends it.
        protectedObjectTemp.setGuid(UUID.randomUUID().toString());
        protectedObjectTemp.setBackupTime(now());
        protectedObjectTempDao.insert(protectedObjectTemp);
        return protectedObjectTemp;
    }

    /** Stores the staged files whose data is uploaded, and drops their staging. */
    public void commitTemp(Task task, SubmitFileMetadataRequest request) {
        // Guids are committed in order; an unknown one throws 404 and stops the loop, leaving
        // earlier ones committed and later ones staged.
        for (String guid : request.getGuids()) {
            ProtectedObjectTemp temp = findTemp(guid);
            addDirectory(task, mapper.toProtectedObjectFull(temp));
            // The staging row is dropped only after the object is stored, so a failed store leaves
            // it staged.
            protectedObjectTempDao.deleteById(guid);
        }
    }

    public void rollbackTemp(String guid) {
        protectedObjectTempDao.delete(findTemp(guid));
    }

    private ProtectedObjectTemp findTemp(String guid) {
        ProtectedObjectTemp temp = protectedObjectTempDao.findById(guid);
        if (temp == null) {
            throw new ApiException(404, Messages.TEMP_NOT_FOUND);
        }
        return temp;
    }

    public void putPreviewByExternalSourceId(Task task, String externalSourceId, String preview) {
        taskService.throwIfIsFinished(task);
        // Only the current, not deleted object with that external id gets the preview.
        ProtectedObjectFull full = getNotDeletedByExternalSourceId(task, externalSourceId);
        if (full == null) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        dao(task).putPreview(full.getProtectedObject().getGuid(), preview);
    }

    /** Changes the object's name or external id, and its last version's display name or metadata. */
    public ProtectedObjectFull patch(Task task, String guid, ProtectedObjectPatchRequest pper) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        ProtectedObject object = findObject(dao, guid);
        // Null request fields leave the value unchanged; the object is written back even when
        // nothing changed.
        if (pper.getName() != null) {
            object.setName(pper.getName());
        }
        if (pper.getExternalSourceId() != null) {
            object.setExternalSourceId(pper.getExternalSourceId());
        }
        dao.update(object);
        // Display name and metadata belong to versions, so only the latest one changes; a
        // directory has none and comes back with null.
        ProtectedObjectVersion version = dao.lastVersion(guid, null);
        if (version != null) {
            if (pper.getDisplayName() != null) {
                version.setDisplayName(pper.getDisplayName());
            }
            if (pper.getMetadata() != null) {
                version.setMetadata(mapper.mapToByteArray(pper.getMetadata()));
            }
            dao.update(version);
        }
        return new ProtectedObjectFull(object, version);
    }

    public void move(Task task, String guid, String newDirectoryPath) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        ProtectedObject object = findObject(dao, guid);
        // The target path resolves as in findGuidByPath, so an unknown path throws 404 before
        // anything changes.
        object.setParentGuid(findGuidByPath(task, newDirectoryPath));
        dao.update(object);
    }

    /**
     * Marks the object, and all below it, deleted at the source; when their versions' data is gone too, the items
     * are left without any live version and removed.
     */
    public void delete(Task task, String guid, boolean setRemoteVersionStatusToDeleted) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        // setRemoteVersionStatusToDeleted also marks the versions deleted and removes the items,
        // for data already gone from storage.
        markDeleted(dao, findObject(dao, guid), now(), setRemoteVersionStatusToDeleted);
    }

    public void deleteByExternalSourceId(Task task, String externalSourceId) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        Timestamp now = now();
        // Each not deleted match is marked with one shared time; their versions stay live.
        dao.byExternalSourceId(externalSourceId).stream().filter(notDeleted()).forEach(object -> markDeleted(dao, object, now, false));
    }

    private void markDeleted(ProtectedObjectDAO dao, ProtectedObject object, Timestamp time, boolean versionsToo) {
        // An object already deleted keeps its first deletion time; its subtree is still walked.
        if (!Boolean.TRUE.equals(object.getDeleted())) {
            object.setDeleted(true);
            object.setDeletionTime(time);
            dao.update(object);
        }
        if (versionsToo) {
            dao.markVersionsDeleted(dao.versions(object.getGuid()).stream().map(ProtectedObjectVersion::getGuid).collect(Collectors.toList()));
        }
        // Children are handled, depth first by recursion, before the object itself is removed.
        for (ProtectedObject child : dao.children(object.getGuid())) {
            markDeleted(dao, child, time, versionsToo);
        }
        // Only items are removed; emptied directories stay until forceDeleteAllDirs.
        if (versionsToo && !DIRECTORY.equals(object.getType())) {
            dao.remove(object.getGuid());
        }
    }

    // ---- restore and browse

    public ProtectedObjectFull getByGuid(Task task, String guid) {
        // A null endDate reads the latest version.
        return getByGuid(task, guid, null);
    }

    /** The object as it stood at endDate (now when null): 404 when it had no version by then. */
    public ProtectedObjectFull getByGuid(Task task, String guid, Timestamp endDate) {
        ProtectedObjectDAO dao = dao(task);
        ProtectedObject object = findObject(dao, guid);
        // A directory has no version and is still returned.
        ProtectedObjectVersion version = dao.lastVersion(guid, endDate);
        if (version == null && !DIRECTORY.equals(object.getType())) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        return new ProtectedObjectFull(object, version);
    }

    /** The guid of the not deleted object at a path such as {@code /ONEDRIVE/Documents/a.docx}; {@code /} is the root. */
    public String findGuidByPath(Task task, String fullPath) {
        ProtectedObjectDAO dao = dao(task);
        List<ProtectedObject> roots = dao.roots();
        ProtectedObject current = roots.isEmpty() ? null : roots.get(0);
        // Empty parts are skipped: "/ONEDRIVE/Docs" splits into "", "ONEDRIVE" and "Docs", and "/"
        // or "" stays at the root. Once a name is not found, current stays null and the end throws
        // 404.
        for (String name : fullPath.split("/")) {
            if (current != null && !name.isEmpty()) {
                current = dao.findChild(current.getGuid(), name);
            }
        }
        if (current == null) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        return current.getGuid();
    }

    public List<ProtectedObjectFull> getByExternalSourceId(Task task, String externalSourceId) {
        ProtectedObjectDAO dao = dao(task);
        // Deleted objects are included, each with its latest version.
        return dao.byExternalSourceId(externalSourceId).stream().map(object -> full(dao, object)).collect(Collectors.toList());
    }

    /** The not deleted object with that external source id, or null. */
    public ProtectedObjectFull getNotDeletedByExternalSourceId(Task task, String externalSourceId) {
        ProtectedObjectDAO dao = dao(task);
        return dao.byExternalSourceId(externalSourceId).stream().filter(notDeleted()).findFirst().map(object -> full(dao, object)).orElse(null);
    }

    /**
     * The directory's children as they stood at endDate (now when null): items backed up by then (and since
     * startDate when given), and directories; deleted ones only, or none of them, as onlyDeleted asks.
     */
    public List<ProtectedObjectFull> listChildren(Task task, String guid, Timestamp startDate, Timestamp endDate, Boolean onlyDeleted,
                                                  long offset, long limit) {
        ProtectedObjectDAO dao = dao(task);
        findObject(dao, guid);
        List<ProtectedObjectFull> children = new ArrayList<>();
        for (ProtectedObject child : dao.children(guid)) {
            // onlyDeleted TRUE keeps just the children deleted by endDate, null or false just the
            // others; an object deleted at time 10 and read at endDate 5 counts as live.
            if (Boolean.TRUE.equals(onlyDeleted) != deletedAt(child, endDate)) {
                continue;
            }
            ProtectedObjectVersion version = dao.lastVersion(child.getGuid(), endDate);
            // Directories are always kept; an item needs a version by endDate, backed up no
            // earlier than startDate when given. Filtering runs in memory before paging, so every
            // child is read.
            if (DIRECTORY.equals(child.getType()) || version != null && (startDate == null || !version.getBackupTime().before(startDate))) {
                children.add(new ProtectedObjectFull(child, version));
            }
        }
        return page(children, offset, limit);
    }

    private static boolean deletedAt(ProtectedObject object, Timestamp date) {
        // A deleted object with no deletion time counts as deleted only when no date is given.
        return Boolean.TRUE.equals(object.getDeleted())
                && (date == null || object.getDeletionTime() != null && !object.getDeletionTime().after(date));
    }

    public List<ProtectedObjectVersion> getAllVersions(Task task, String protectedObjectGuid) {
        ProtectedObjectDAO dao = dao(task);
        findObject(dao, protectedObjectGuid);
        return dao.versions(protectedObjectGuid);
    }

    /** The not deleted directories and items below a directory, their stored versions and their current size. */
    public ProtectedObjectCountsDTO countRecursive(Task task, String guid) {
        ProtectedObjectDAO dao = dao(task);
        findObject(dao, guid);
        ProtectedObjectCountsDTO counts = new ProtectedObjectCountsDTO();
        // Walks the subtree with a stack instead of recursion; a deleted child is skipped with
        // everything below it.
        Deque<String> directories = new ArrayDeque<>(List.of(guid));
        while (!directories.isEmpty()) {
            for (ProtectedObject child : dao.children(directories.pop())) {
                if (Boolean.TRUE.equals(child.getDeleted())) {
                    continue;
                }
                if (DIRECTORY.equals(child.getType())) {
                    counts.setDirectories(counts.getDirectories() + 1);
                    directories.push(child.getGuid());
                } else {
                    // Versions count all live ones but size only the latest: versions of 10, 20
                    // and 30 bytes, 30 being last, give 1 file, 3 versions and 30 bytes.
                    ProtectedObjectVersion last = dao.lastVersion(child.getGuid(), null);
                    counts.setFiles(counts.getFiles() + 1);
                    counts.setVersions(counts.getVersions() + dao.countLiveVersions(child.getGuid()));
                    counts.setSize(counts.getSize() + (last == null || last.getFileSize() == null ? 0 : last.getFileSize()));
                }
            }
        }
        return counts;
    }

    public String getPreview(Task task, String guid) {
        String preview = dao(task).getPreview(guid);
        if (preview == null) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        return preview;
    }

    /** The path of the directory the object is in. */
    public String getOriginalObjectDirectoryPath(Task task, ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectDAO dao = dao(task);
        Deque<String> names = new ArrayDeque<>();
        // Climbs from the parent up and stops below the root; push puts the top name first, so
        // root, ONEDRIVE, Docs, a.docx gives /ONEDRIVE/Docs, and an item directly under the root
        // gives /.
        for (ProtectedObject directory = parentOf(dao, protectedObjectFull.getProtectedObject()); directory != null
                && directory.getParentGuid() != null; directory = parentOf(dao, directory)) {
            names.push(directory.getName());
        }
        return "/" + String.join("/", names);
    }

    private static ProtectedObject parentOf(ProtectedObjectDAO dao, ProtectedObject object) {
        return object.getParentGuid() == null ? null : dao.findObject(object.getParentGuid());
    }

    /** The series master of a calendar event occurrence. */
    public ProtectedObjectFull getCalendarEventSeriesMaterObject(Task task, String guid) {
        ProtectedObject occurrence = findObject(dao(task), guid);
        // The occurrence's series master id is looked up as an external source id among not
        // deleted objects; a missing link or master gives 404.
        ProtectedObjectFull master = occurrence.getSeriesMasterId() == null ? null
                : getNotDeletedByExternalSourceId(task, occurrence.getSeriesMasterId());
        if (master == null) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        return master;
    }

    /** The occurrences of a calendar event series, by the guid of its master. */
    public List<ProtectedObjectFull> getEventOccurrence(Task task, String eventGuid) {
        ProtectedObjectDAO dao = dao(task);
        ProtectedObject master = findObject(dao, eventGuid);
        // Occurrences are found by the master's external id, so a master without one has an empty
        // list.
        if (master.getExternalSourceId() == null) {
            return List.of();
        }
        return dao.bySeriesMasterId(master.getExternalSourceId()).stream().map(object -> full(dao, object)).collect(Collectors.toList());
    }

    // ---- delete and retention

    /** The next versions a DELETE task removes: all of them. */
    public DeleteTaskResponse getDeleteTaskNextBatch(Task task) {
        // With no condition every live version is offered.
        return nextBatch(task, DSL.noCondition());
    }

    /** The next versions past the entity's retention, keeping each object's last version. */
    public DeleteTaskResponse getRetentionTaskNextBatch(Task task) {
        return nextBatch(task, retentionCondition(task, false));
    }

    /** As getRetentionTaskNextBatch, but the last version of an object deleted before the retention date goes too. */
    public DeleteTaskResponse getSPPRetentionTaskNextBatch(Task task) {
        return nextBatch(task, retentionCondition(task, true));
    }

    private Condition retentionCondition(Task task, boolean sppRule) {
        ProtectedObjectDAO dao = dao(task);
        // Retention comes from the optional properties JSON; without it, or without retentionDays,
        // falseCondition matches nothing and the first batch already reports done.
        JsonNode properties = mapper.mapToJsonNode(bytes(daoManager.getDAO(task, OptionalPropertiesDAO.class).get()));
        if (properties == null || !properties.hasNonNull(RETENTION_DAYS)) {
            return DSL.falseCondition();
        }
        // 30 days gives now minus 2,592,000,000 ms.
        Timestamp retentionDate = new Timestamp(System.currentTimeMillis() - properties.get(RETENTION_DAYS).asLong() * DAY_MILLIS);
        Condition superseded = dao.isLastVersion().not();
        // A version must predate the retention date and not be its object's last; the SPP rule
        // also takes a last version whose object was deleted before that date.
        return dao.backedUpBefore(retentionDate).and(sppRule ? superseded.or(dao.objectDeletedBefore(retentionDate)) : superseded);
    }

    private static byte[] bytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    private DeleteTaskResponse nextBatch(Task task, Condition condition) {
        taskService.throwIfIsFinished(task);
        // Keyset paging: at most 100 versions after the guid returned last. The cursor moves as
        // soon as a batch is handed out, not when the agent reports it.
        List<ProtectedObjectVersion> versions = dao(task).liveVersionsAfter(lastReturnedGuid(task), condition, BATCH_SIZE);
        if (!versions.isEmpty()) {
            taskService.updateLastReturnedGuidForDeleted(task.getGuid(), versions.get(versions.size() - 1).getGuid());
        }
        // An empty batch sets the done flag.
        return new DeleteTaskResponse(versions.stream().map(version -> new DeleteTaskProtectedObjectWithVersionDTO(
                version.getProtectedObjectGuid(), version.getGuid(), version.getStorageSessionGuid(), version.getSpConfigGuid()))
                .collect(Collectors.toList()), versions.isEmpty());
    }

    private String lastReturnedGuid(Task task) {
        // Rereads the stored task, so the cursor saved by the previous call is seen rather than
        // the copy passed in.
        TaskProgressDTO progress = taskService.unwrapTaskProgress(taskService.getTaskByGuid(task.getGuid()));
        return progress == null ? null : progress.getLastReturnedGuidForDeleted();
    }

    /** Notes the versions whose data the agent removed; objects left without any are removed. */
    public void processDeleteTaskBatch(Task task, List<DeleteTaskProtectedObjectWithVersionDTO> batch) {
        removeVersions(task, batch.stream().map(DeleteTaskProtectedObjectWithVersionDTO::getVersionGuid).collect(Collectors.toList()));
    }

    /** The next storage session with versions a DELETE task removes. */
    public DeleteTaskDataProtectorResponse getDeleteTaskDataProtectorNextSession(Task task) {
        return nextSession(task, DSL.noCondition());
    }

    /** The next storage session with versions past the entity's retention. */
    public DeleteTaskDataProtectorResponse getRetentionTaskNextBatchForDataProtector(Task task) {
        return nextSession(task, retentionCondition(task, false));
    }

    private DeleteTaskDataProtectorResponse nextSession(Task task, Condition condition) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        // The cursor is the same progress field nextBatch uses, holding a session guid here; no
        // further session means done.
        StorageSession session = dao.nextSessionWith(lastReturnedGuid(task), condition);
        if (session == null) {
            return new DeleteTaskDataProtectorResponse(null, null, true);
        }
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), session.getGuid());
        // The session goes out with the guids of its live versions that match the condition.
        return new DeleteTaskDataProtectorResponse(mapper.toStorageSessionDTO(session),
                new DeleteTaskDataProtectorSessionDTO(session.getGuid(), dao.liveVersionGuidsOfSession(session.getGuid(), condition)), false);
    }

    public void processDeleteTaskDataProtectorBatch(Task task, DeleteTaskDataProtectorSessionDTO deleteTaskDataProtectorResponse) {
        removeVersions(task, deleteTaskDataProtectorResponse.getVersionGuids());
    }

    private synchronized void removeVersions(Task task, Collection<String> versionGuids) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        // Object and session guids are gathered before the versions are marked; a guid without a
        // version is still passed to the mark but adds nothing here.
        Set<String> objects = new LinkedHashSet<>();
        Set<String> sessions = new LinkedHashSet<>();
        for (String guid : versionGuids) {
            ProtectedObjectVersion version = dao.findVersion(guid);
            if (version != null) {
                objects.add(version.getProtectedObjectGuid());
                sessions.add(version.getStorageSessionGuid());
            }
        }
        dao.markVersionsDeleted(new ArrayList<>(versionGuids));
        // Objects with no live version left are removed, then sessions left empty.
        objects.stream().filter(guid -> dao.countLiveVersions(guid) == 0).forEach(dao::remove);
        sessions.forEach(dao::removeSessionIfEmpty);
        if (Boolean.TRUE.equals(isSPP)) {
            // The logged count is the number of guids received, known or not.
            statusLogger.joblogInfo("Removed " + versionGuids.size() + " versions from the storage", task);
        }
    }

    /** Removes the directories left empty, and answers how many. */
    public synchronized long forceDeleteAllDirs(Task task) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        long total = 0;
        // Repeats until a pass removes nothing, since removing a directory can leave its parent
        // empty, so nested empty directories may take several passes.
        for (int removed = dao.removeEmptyDirectories(DIRECTORY); removed > 0; removed = dao.removeEmptyDirectories(DIRECTORY)) {
            total += removed;
        }
        return total;
    }

    /** Refuses the end of a DELETE task that left items behind. */
    public void throwIfSomethingLeftInDB(Task task) {
        // Any item left gives 409; directories do not count.
        if (dao(task).countObjectsNotOfType(DIRECTORY) > 0) {
            throw new ApiException(409, Messages.OBJECTS_LEFT);
        }
    }

    /** The storage configs that hold data of any version. */
    public List<String> getAllUsedSPConfigs(Task task) {
        return dao(task).spConfigGuids(DSL.noCondition());
    }

    /** The storage configs that hold the last versions of the objects not deleted. */
    public List<String> getUsedSPConfigsForLastVersions(Task task) {
        ProtectedObjectDAO dao = dao(task);
        // Only last versions of objects not deleted.
        return dao.spConfigGuids(dao.isLastVersion().and(dao.objectNotDeleted()));
    }

    // ---- data verification

    /**
     * The items of a directory with the versions a verification checks: by name mask and display name, deleted
     * ones only or none, versions backed up between startDate and endDate and modified between the other two;
     * one version per storage session unless keepVersionsFromTheSameBackupSession.
     */
    public ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> listChildrenWithVersions(
            Task task, String guid, String fileNameMask, String displayName, Timestamp startDate, Timestamp endDate, Boolean onlyDeleted,
            long offset, long limit, Timestamp versionModifiedFrom, Timestamp versionModifiedTo, boolean keepVersionsFromTheSameBackupSession) {
        ProtectedObjectDAO dao = dao(task);
        findObject(dao, guid);
        // The mask is quoted with \Q...\E, a literal \E inside it escaped, then * becomes .* and ?
        // becomes .; matching is full and ignores case, so "*.DOCX" matches "report.docx" but not
        // "report.docx.bak".
        Pattern mask = fileNameMask == null ? null : Pattern.compile(
                ("\\Q" + fileNameMask.replace("\\E", "\\E\\\\E\\Q") + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"), Pattern.CASE_INSENSITIVE);
        List<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> entries = new ArrayList<>();
        for (ProtectedObject child : dao.children(guid)) {
            // Directories are skipped; onlyDeleted compares with the current deleted flag, not a
            // date; the display name must contain the filter, ignoring case.
            if (DIRECTORY.equals(child.getType()) || Boolean.TRUE.equals(onlyDeleted) != Boolean.TRUE.equals(child.getDeleted())
                    || mask != null && !mask.matcher(child.getName()).matches()
                    || displayName != null && !mapper.displayName(full(dao, child)).toLowerCase().contains(displayName.toLowerCase())) {
                continue;
            }
            Map<String, ProtectedObjectVersion> versions = new LinkedHashMap<>();
            for (ProtectedObjectVersion version : dao.versions(child.getGuid())) {
                if (!Boolean.TRUE.equals(version.getDeleted()) && within(version.getBackupTime(), startDate, endDate)
                        && within(version.getModificationTime(), versionModifiedFrom, versionModifiedTo)) {
                    // Keyed by session, a later version from the same session replaces the earlier
                    // one but keeps its place, leaving one per session; keyed by version guid, all
                    // stay.
                    versions.put(keepVersionsFromTheSameBackupSession ? version.getGuid() : version.getStorageSessionGuid(), version);
                }
            }
            // Items with no matching version are left out, and total counts the matching items
            // before paging.
            if (!versions.isEmpty()) {
                entries.add(Map.entry(child, versions.values().stream()
                        .map(version -> Pair.of(version, dao.findSession(version.getStorageSessionGuid()))).collect(Collectors.toList())));
            }
        }
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> result = new LinkedHashMap<>();
        page(entries, offset, limit).forEach(entry -> result.put(entry.getKey(), entry.getValue()));
        return new ResultWithPagination<>(result, offset, limit, entries.size());
    }

    private static boolean within(Timestamp time, Timestamp from, Timestamp to) {
        // Null bounds are open; with a bound set, a null time fails. Both ends are inclusive.
        return (from == null || time != null && !time.before(from)) && (to == null || time != null && !time.after(to));
    }

    public void updateDataVerificationStatus(Task task, String versionGuid, VerificationStatus status) {
        taskService.throwIfIsFinished(task);
        ProtectedObjectDAO dao = dao(task);
        ProtectedObjectVersion version = dao.findVersion(versionGuid);
        // An unknown version gives 404.
        if (version == null) {
            throw new ApiException(404, Messages.VERSION_NOT_FOUND);
        }
        version.setVerificationStatus(status);
        dao.update(version);
    }

    // ---- helpers

    private ProtectedObjectDAO dao(Task task) {
        // The DAO is per task and class, kept by DAOManager.
        return daoManager.getDAO(task, ProtectedObjectDAO.class);
    }

    private static ProtectedObject findObject(ProtectedObjectDAO dao, String guid) {
        // A null guid gives 404 without a lookup.
        ProtectedObject object = guid == null ? null : dao.findObject(guid);
        if (object == null) {
            throw new ApiException(404, Messages.OBJECT_NOT_FOUND);
        }
        return object;
    }

    private static ProtectedObjectFull full(ProtectedObjectDAO dao, ProtectedObject object) {
        return new ProtectedObjectFull(object, dao.lastVersion(object.getGuid(), null));
    }

    private static Predicate<ProtectedObject> notDeleted() {
        return object -> !Boolean.TRUE.equals(object.getDeleted());
    }

    private static <T> List<T> page(List<T> list, long offset, long limit) {
        // A limit of 0 or less means no limit: offset 2 and limit 0 on five entries give the last
        // three.
        return list.stream().skip(offset).limit(limit > 0 ? limit : Long.MAX_VALUE).collect(Collectors.toList());
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
