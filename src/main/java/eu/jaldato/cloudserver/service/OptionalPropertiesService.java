package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.OptionalPropertiesDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;

/** The optional properties the agents keep for a protected entity (a JSON object), in its objects file. */
@ApplicationScoped
@RequiredArgsConstructor
public class OptionalPropertiesService {

    private final DAOManager daoManager;

    public String get(Task task) {
        return daoManager.getDAO(task, OptionalPropertiesDAO.class).get();
    }

    public void update(Task task, String content) {
        daoManager.getDAO(task, OptionalPropertiesDAO.class).put(content);
    }
}
