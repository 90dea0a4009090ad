/*
 * Runs ProgressLogger.log when the scheduler fires. The argument is ignored; the bean is found by
 * the identifier ProgressLogger_Bean reports, and the proxy returned forwards the call.
 */
package eu.jaldato.cloudserver.logger;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InstanceHandle;
import io.quarkus.scheduler.runtime.ScheduledInvoker;

public class ProgressLogger_ScheduledInvoker_log_12ea03bc5b8507adb6ae826880fd94ccf31fa619 implements ScheduledInvoker {

    public void invokeBean(Object o) throws Exception {
        ArcContainer container = Arc.container();
        InstanceHandle<ProgressLogger> beanInstance = container.instance(container.bean("131caa2de9ca43915486465b4a37e6f415874e07"));
        ((ProgressLogger) beanInstance.get()).log();
    }

}
