/*
 * Keeps an in-memory result per IMPORT task guid between startImport and finishImport, adding the
 * users, groups and sites an agent sends while the task runs. Each add checks that the task
 * exists, is an IMPORT task with a started result, is not finished and asked for that kind.
 * finishImport removes the result and writes it with Jackson; until then the data lives only in
 * memory.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.Data;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Collects the users, sites and teams an agent posts under a running IMPORT task, and writes them as one JSON
 * file, {@value #IMPORT_FILE_NAME} in the task's path, when the task ends.
 */
@ApplicationScoped
@RequiredArgsConstructor
public class ImportService {

    public static final String IMPORT_FILE_NAME = "import.json";

    private final TaskService taskService;
    private final ObjectMapper objectMapper;

    /**
     * The ConcurrentHashMap covers the unsynchronized startImport; the lists inside are only
     * touched in synchronized methods.
     */
    private final Map<String, ImportResult> imports = new ConcurrentHashMap<>();

    public void startImport(Task task) {
        // A second start for the same task replaces the collected result with an empty one.
        imports.put(task.getGuid(), new ImportResult());
    }

    public synchronized void finishImport(Task task) {
        // Removing first makes a repeated finish, or one without a start, do nothing.
        ImportResult result = imports.remove(task.getGuid());
        if (result == null) {
            return;
        }
        try {
            File file = new File(task.getPath(), IMPORT_FILE_NAME);
            // Creates the task directory when missing; if it cannot be made, writing fails with
            // IOException, rethrown unchecked.
            file.getParentFile().mkdirs();
            objectMapper.writeValue(file, result);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void addUsers(List<UserDTO> users, String importId) {
        resultFor(importId, Task::getImportUsers).getUsers().addAll(users);
    }

    public synchronized void addGroups(List<GroupDTO> groups, String importId) {
        resultFor(importId, Task::getImportGroups).getGroups().addAll(groups);
    }

    public synchronized void addSites(List<SiteDTO> sites, String importId) {
        resultFor(importId, Task::getImportSites).getSites().addAll(sites);
    }

    /** The result of the running import, refused when the task does not import that kind. */
    private ImportResult resultFor(String importId, Function<Task, Boolean> importsKind) {
        Task task;
        try {
            task = taskService.getTaskByGuid(importId);
        } catch (ApiException e) {
            // An unknown task answers as an unknown import.
            throw new ApiException(404, Messages.IMPORT_NOT_FOUND);
        }
        ImportResult result = imports.get(importId);
        if (task.getType() != TaskType.IMPORT || result == null || taskService.isFinished(task)) {
            throw new ApiException(404, Messages.IMPORT_NOT_FOUND);
        }
        // The flag must be TRUE; null counts as not requested, so users sent to a task whose
        // importUsers is null get 400.
        if (!Boolean.TRUE.equals(importsKind.apply(task))) {
            throw new ApiException(400, Messages.IMPORT_KIND_NOT_REQUESTED);
        }
        return result;
    }

    @Data
    public static class ImportResult {
        private final List<UserDTO> users = new ArrayList<>();
        private final List<GroupDTO> groups = new ArrayList<>();
        private final List<SiteDTO> sites = new ArrayList<>();
    }
}
