/*
 * Answers each decoded command on the session it came in on. onMessage finds a task for the
 * command's context, runs the command with the shared helper, and sends back either the result or
 * an error text under the command's id. taskFor reuses a task already registered for the context
 * path; otherwise it generates one, registers it with the task service as synthetic and records it
 * in syntheticTasks. onClose unregisters every recorded task and empties the list.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;
import eu.jaldato.cloudserver.websocket.commands.WebsocketResponse;
import eu.jaldato.cloudserver.websocket.commands.util.CloudEntityContext;
import lombok.RequiredArgsConstructor;
import org.jboss.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.websocket.CloseReason;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * vProtect's browsing of mounted backups: one JSON reply per command, on the session that sent it. A command runs on
 * the running task of its mounted directory, or on a synthetic one made for it and removed when the session closes.
 */
@ServerEndpoint(value = "/api/agent/websocket", decoders = WebsocketCommandDecoder.class, encoders = WebsocketResponseEncoder.class)
@ApplicationScoped
@RequiredArgsConstructor
public class WebsocketServerEndpoint {

    private static final Logger LOG = Logger.getLogger(WebsocketServerEndpoint.class);

    private final WebsocketCommandExecutorHelper helper;

    /**
     * Synthetic tasks registered by taskFor and awaiting removal in onClose; the copy-on-write
     * list lets onMessage append while onClose iterates, without a
     * ConcurrentModificationException.
     */
    private final List<Task> syntheticTasks = new CopyOnWriteArrayList<>();

    @OnOpen
    public void onOpen(Session session) {
        // nothing to keep: each reply goes on the session its command came in on
    }

    @OnMessage
    public void onMessage(WebsocketCommand message, Session session) {
        WebsocketResponse response;
        try {
            // taskFor runs inside the try, so a failed task lookup or generation also becomes an
            // error reply rather than leaving the command unanswered.
            response = new WebsocketResponse(message.getId(), message.execute(helper, taskFor(message.getContext())), null);
        } catch (ApiException e) {
            response = new WebsocketResponse(message.getId(), null, e.getMessage());
        } catch (RuntimeException e) {
            LOG.error("Command " + message.getCommand() + " failed", e);
            // toString keeps the exception class name with its message, which sets an unexpected
            // failure apart from an ApiException, whose plain message is sent without logging.
            response = new WebsocketResponse(message.getId(), null, e.toString());
        }
        session.getAsyncRemote().sendObject(response);
    }

    private Task taskFor(CloudEntityContext context) {
        // A task whose guest session dir equals the context path is reused as is, and only the
        // first match is taken.
        List<Task> tasks = helper.getTaskService().findByGuestSessionDir(context.getPath());
        if (!tasks.isEmpty()) {
            return tasks.get(0);
        }
        Task task = helper.generateTaskFromContext(context);
        helper.getTaskService().addSyntheticTask(task);
        syntheticTasks.add(task);
        return task;
    }

    @OnClose
    public void onClose(CloseReason reason) {
        for (Task task : syntheticTasks) {
            helper.getTaskService().removeSyntheticTask(task);
        }
        syntheticTasks.clear();
    }

    @OnError
    public void onError(Session session, Throwable throwable) {
        LOG.warn("WebSocket error", throwable);
        if (session != null && session.isOpen()) {
            // No command is known here, so the reply's id is null.
            session.getAsyncRemote().sendObject(new WebsocketResponse(null, null, throwable.getMessage()));
        }
    }
}
