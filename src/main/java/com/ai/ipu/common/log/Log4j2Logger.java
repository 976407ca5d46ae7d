/*
 * Wraps an SLF4J logger so that each message at info, debug, warn or error carries a prefix: a
 * process identifier and the logger's name, joined to the message by "@". The constructors choose
 * the underlying logger by class or by name. Each log method reads the prefix from a per-thread
 * cache, which calls getProcessId the first time a thread uses it. The prefix is the processId
 * field or, when that field is empty, the JVM runtime name from the management bean.
 */
package com.ai.ipu.common.log;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.string.StringUtil;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log4j2Logger implements ILogger {
    private Logger logger;
    private String processId;
    /**
     * Each thread works out the prefix once, on its first log call, and then reuses it. The
     * management bean is therefore not queried for every message, and the prefix stays fixed for
     * that thread from then on.
     */
    private ThreadLocal<String> cachedProcessId = new ThreadLocal<String>() {
        protected String initialValue() {
            return getProcessId();
        }
    };

    public Log4j2Logger(Class<?> clazz) {
        logger = LoggerFactory.getLogger(clazz);
    }

    public Log4j2Logger(String name) {
        logger = LoggerFactory.getLogger(name);
    }

    /**
     * 输出级别为info的信息
     *
     * @param message
     */
    public void info(String message) {
        // The guard avoids building the joined string when info is disabled, and the debug methods
        // do the same for debug.
        if (logger.isInfoEnabled()) {
            // Each line has the form "prefix@loggerName@message", where the prefix is the
            // process id, cached per thread.
            logger.info(cachedProcessId.get() + "@" + logger.getName() + "@" + message);
        }
    }

    /**
     * 输出级别为info的信息
     *
     * @param message
     * @param tr
     */
    public void info(String message, Throwable tr) {
        if (logger.isInfoEnabled()) {
            logger.info(cachedProcessId.get() + "@" + logger.getName() + "@" + message, tr);
        }
    }

    /**
     * 输出级别为debug的信息
     *
     * @param message
     */
    @Override
    public void debug(String message) {
        if (logger.isDebugEnabled()) {
            logger.debug(cachedProcessId.get() + "@" + logger.getName() + "@" + message);
        }
    }

    /**
     * 输出级别为debug的信息
     *
     * @param message
     * @param tr
     */
    public void debug(String message, Throwable tr) {
        if (logger.isDebugEnabled()) {
            logger.debug(cachedProcessId.get() + "@" + logger.getName() + "@" + message, tr);
        }
    }

    /**
     * 输出级别为warn的信息
     *
     * @param message
     */
    public void warn(String message) {
        // Neither warn nor error checks the level, so the string is always built here and SLF4J
        // does the filtering.
        logger.warn(cachedProcessId.get() + "@" + logger.getName() + "@" + message);
    }

    /**
     * 输出级别为warn的信息
     *
     * @param message
     * @param tr
     */
    public void warn(String message, Throwable tr) {
        logger.warn(cachedProcessId.get() + "@" + logger.getName() + "@" + message, tr);
    }

    /**
     * 输出级别为error的信息
     *
     * @param message
     */
    @Override
    public void error(String message) {
        logger.error(cachedProcessId.get() + "@" + logger.getName() + "@" + message);
    }


    /**
     * 输出级别为error的信息
     *
     * @param message
     * @param tr
     */
    @Override
    public void error(String message, Throwable tr) {
        logger.error(cachedProcessId.get() + "@" + logger.getName() + "@" + message, tr);
    }


    /**
     * 获取进程标识，未设置时取运行时名称
     *
     * @return
     */
    public String getProcessId() {
        // When processId is empty, genProcessId is called again on each call and its result is not
        // stored in the field.
        return StringUtil.isEmpty(processId) ? genProcessId() : processId;
    }

    public String genProcessId() {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        // The format of the runtime name depends on the JVM, and the name is returned unchanged.
        return runtimeMXBean.getName();

    }
}
