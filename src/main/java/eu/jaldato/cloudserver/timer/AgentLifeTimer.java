/*
 * Every ten minutes, after a ten-minute start delay, scans all tasks and checks the agent of each
 * task that has an agent, is not finished and is not queued. When that agent's last-seen time is
 * missing or older than the timeout, AgentService deactivates the agent and TaskService sets the
 * task to FAILED with the AGENT_LOST code.
 */
package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.scheduler.Scheduled;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;
import java.util.List;

/** Deactivates the agents of running tasks that were not seen for {@value #AGENT_TIMEOUT_MILLIS} ms, and fails those tasks. */
@ApplicationScoped
@RequiredArgsConstructor
public class AgentLifeTimer {

    public static final long AGENT_TIMEOUT_MILLIS = 10 * 60 * 1000L;

    private final TaskService taskService;
    private final AgentService agentService;

    @Scheduled(identity = "AgentLifeTimer", delayed = "10m", every = "10m")
    public void action() {
        // Example: at now = 1,000,000,000 ms the limit is 999,400,000. A last-seen time of
        // 999,300,000 is older, so the task fails; a last-seen time exactly at the limit survives
        // because the test is strict.
        long limit = System.currentTimeMillis() - AGENT_TIMEOUT_MILLIS;
        for (Task task : taskService.getAllTasks()) {
            if (task.getAgentGuid() == null || taskService.isFinished(task) || task.getTaskStateType() == TaskStateType.QUEUED) {
                continue;
            }
            Agent agent = agentService.getAgentByGuid(task.getAgentGuid());
            if (agent.getLastSeen() == null || agent.getLastSeen().getTime() < limit) {
                agentService.deactivateAgent(agent.getGuid());
                taskService.updateTaskState(task.getGuid(), new TaskStateDTO(TaskStateType.FAILED, null, null,
                        List.of(new TaskStateErrorCodeDTO(Messages.AGENT_LOST, null, null))));
            }
        }
    }
}
