/*
 * Sets up the scheduler from three scheduled methods. For each method it builds one Scheduled
 * annotation literal, wraps it in a one-element schedule list and attaches that list to a
 * ScheduledMethodMetadata along with a method description and an invoker class name. The three
 * metadata objects are collected in order. SchedulerRecorder.createContext receives them with the
 * SchedulerConfig and the executor under "proxykey54", and its result is stored under
 * "proxykey81". deploy passes a 19-slot array, and slots 0 to 18 are all used.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.Scheduled$ConcurrentExecution;
import io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral;
import io.quarkus.scheduler.runtime.ScheduledMethodMetadata;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class SchedulerProcessor$build_265248617 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SchedulerProcessor.build");
        Object[] results = new Object[19];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.SchedulerConfig;
        // The outer list has capacity 3 for the three metadata entries added at the end.
        results[17] = new ArrayList<>(3);
        results[5] = new ScheduledMethodMetadata();
        results[3] = new ArrayList<>(1);
        // Each literal uses PROCEED for concurrent execution and TimeUnit.MINUTES. The braced
        // strings refer to configuration properties, and the last argument is the timer's name.
        // This one, "ProgressLogTimer", takes both timing strings from properties.
        results[2] = new Scheduled_Proxy_AnnotationLiteral(
                Scheduled$ConcurrentExecution.PROCEED,
                "",
                0L,
                TimeUnit.MINUTES,
                "{microserver.progresslog.progress.delayed}",
                "{microserver.progresslog.progress.interval}",
                "ProgressLogTimer");
        ((Collection) results[3]).add(results[2]);
        results[4] = results[3];
        ((ScheduledMethodMetadata) results[5]).setMethodDescription("eu.jaldato.cloudserver.logger.ProgressLogger#log");
        ((ScheduledMethodMetadata) results[5]).setSchedules((List) results[4]);
        ((ScheduledMethodMetadata) results[5]).setInvokerClassName("eu.jaldato.cloudserver.logger.ProgressLogger_ScheduledInvoker_log_12ea03bc5b8507adb6ae826880fd94ccf31fa619");
        results[6] = results[5];
        results[10] = new ScheduledMethodMetadata();
        results[8] = new ArrayList<>(1);
        // Unlike the other two, "AgentLifeTimer" uses the literal "10m" for both timing strings
        // instead of property references, so changing it requires editing this code.
        results[7] = new Scheduled_Proxy_AnnotationLiteral(
                Scheduled$ConcurrentExecution.PROCEED,
                "",
                0L,
                TimeUnit.MINUTES,
                "10m",
                "10m",
                "AgentLifeTimer");
        ((Collection) results[8]).add(results[7]);
        results[9] = results[8];
        ((ScheduledMethodMetadata) results[10]).setMethodDescription("eu.jaldato.cloudserver.timer.AgentLifeTimer#action");
        ((ScheduledMethodMetadata) results[10]).setSchedules((List) results[9]);
        ((ScheduledMethodMetadata) results[10]).setInvokerClassName("eu.jaldato.cloudserver.timer.AgentLifeTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
        results[11] = results[10];
        results[15] = new ScheduledMethodMetadata();
        results[13] = new ArrayList<>(1);
        // "StatusLogTimer" reads both timing strings from statuslog properties, following the same
        // pattern as the progress log timer.
        results[12] = new Scheduled_Proxy_AnnotationLiteral(
                Scheduled$ConcurrentExecution.PROCEED,
                "",
                0L,
                TimeUnit.MINUTES,
                "{microserver.statuslog.progress.delayed}",
                "{microserver.statuslog.progress.interval}",
                "StatusLogTimer");
        ((Collection) results[13]).add(results[12]);
        results[14] = results[13];
        ((ScheduledMethodMetadata) results[15]).setMethodDescription("eu.jaldato.cloudserver.logger.StatusLogger#action");
        ((ScheduledMethodMetadata) results[15]).setSchedules((List) results[14]);
        ((ScheduledMethodMetadata) results[15]).setInvokerClassName("eu.jaldato.cloudserver.logger.StatusLogger_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
        results[16] = results[15];
        ((Collection) results[17]).add(results[6]);
        ((Collection) results[17]).add(results[11]);
        ((Collection) results[17]).add(results[16]);
        results[18] = results[17];
        results[0] = new SchedulerRecorder();
        // The same "proxykey54" value is cast to Executor in the boot step and to ExecutorService
        // here, so the stored object must implement ExecutorService.
        startupContext.putValue("proxykey81",
                ((SchedulerRecorder) results[0]).createContext(
                        (SchedulerConfig) results[1],
                        (ExecutorService) startupContext.getValue("proxykey54"),
                        (List) results[18]));
    }
}
