/*
 * Wraps the single blocking-operation control stored under proxykey25 in a list and passes it to
 * BlockingOperationRecorder.control. Nothing is stored back in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
   public void deploy(StartupContext context) {
      context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
      Object[] values = new Object[3];
      this.deploy_0(context, values);
   }

   public void deploy_0(StartupContext context, Object[] values) {
      // A capacity of 1 matches the single control added below.
      values[1] = new ArrayList(1);
      List controls = (List)values[1];
      Object value = context.getValue("proxykey25");
      ((Collection)controls).add(value);
      values[2] = controls;
      values[0] = new BlockingOperationRecorder();
      controls = (List)values[2];
      BlockingOperationRecorder recorder = (BlockingOperationRecorder)values[0];
      recorder.control(controls);
   }
}
