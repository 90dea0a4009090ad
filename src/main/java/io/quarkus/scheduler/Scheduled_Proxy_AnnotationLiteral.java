/*
 * Holds one set of Scheduled annotation member values as a plain object, so the instance can be
 * passed wherever a Scheduled annotation is expected without being read from an annotated element.
 */
package io.quarkus.scheduler;

import java.util.concurrent.TimeUnit;

import javax.enterprise.util.AnnotationLiteral;

/**
 * AnnotationLiteral supplies annotationType, equals, hashCode and toString by calling the member
 * accessors below, so two instances holding equal values compare equal, also against a real
 * Scheduled annotation.
 */
public class Scheduled_Proxy_AnnotationLiteral extends AnnotationLiteral<Scheduled> implements Scheduled {

    private final io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution;
    private final java.lang.String cron;
    private final long delay;
    private final java.util.concurrent.TimeUnit delayUnit;
    private final java.lang.String delayed;
    private final java.lang.String every;
    private final java.lang.String identity;

    /**
     * Stores each argument as given with no checks, so a null string or unit reaches the accessors
     * unchanged; cron, delayed, every and identity are all Strings, so swapped arguments still
     * compile and only show up as wrong values.
     */
    public Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution, java.lang.String cron, long delay, java.util.concurrent.TimeUnit delayUnit, java.lang.String delayed, java.lang.String every, java.lang.String identity) {
        this.concurrentExecution = concurrentExecution;
        this.cron = cron;
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.delayed = delayed;
        this.every = every;
        this.identity = identity;
    }

    public io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution() {
        return this.concurrentExecution;
    }

    public java.lang.String cron() {
        return this.cron;
    }

    public long delay() {
        return this.delay;
    }

    public java.util.concurrent.TimeUnit delayUnit() {
        return this.delayUnit;
    }

    public java.lang.String delayed() {
        return this.delayed;
    }

    public java.lang.String every() {
        return this.every;
    }

    public java.lang.String identity() {
        return this.identity;
    }

}
