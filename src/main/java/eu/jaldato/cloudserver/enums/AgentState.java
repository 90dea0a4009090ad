/*
 * Lists the agent states; with only two, any agent that is not IDLE is INACTIVE.
 */
package eu.jaldato.cloudserver.enums;

public enum AgentState {
    IDLE, INACTIVE
}
